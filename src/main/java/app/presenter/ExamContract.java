/*
 * Empty interface declaring no methods, so it requires nothing of implementers.
 */
package app.presenter;

public interface ExamContract {


}
