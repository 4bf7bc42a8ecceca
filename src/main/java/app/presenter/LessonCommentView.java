/*
 * Empty view type; LessonCommentObserver casts it to LessonDetailCommentFragment before use.
 */
package app.presenter;

public interface LessonCommentView {

}
