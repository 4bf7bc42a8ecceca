/*
 * Declares an interface with no methods; it requires nothing.
 */
package app.presenter;

public interface ClassLessonsView {
}
