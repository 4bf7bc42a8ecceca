/*
 * Empty marker interface, with no methods, that MyLessonsPresenter implements.
 */
package app.presenter;

public interface MyLessonsContract {

}
