/*
 * Declares an interface with no methods, so it adds no obligations.
 */
package app.presenter;

public interface LessonProgressContract {
}
