/*
 * Declares an interface with no methods, adding no obligations.
 */
package app.presenter;

public interface LessonInfoContract {
}
