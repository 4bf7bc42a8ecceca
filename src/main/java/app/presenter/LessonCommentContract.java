/*
 * Empty marker interface, with no methods, that LessonCommentPresenter implements.
 */
package app.presenter;

public interface LessonCommentContract {

 }
