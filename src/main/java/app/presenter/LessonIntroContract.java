/*
 * Declares an interface with no methods; implementers owe nothing.
 */
package app.presenter;

public interface LessonIntroContract {
}
