/*
 * Empty marker interface, with no methods, that LessonChapterPresenter implements.
 */
package app.presenter;

public interface LessonChapterContract {


}
