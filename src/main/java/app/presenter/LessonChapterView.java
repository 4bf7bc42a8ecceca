/*
 * Empty view type; LessonChapterObserver casts it to LessonDetailListFragment before use.
 */
package app.presenter;

public interface LessonChapterView {


}
