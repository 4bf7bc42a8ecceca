/*
 * Holds a CourseNoteView and the ApiService; LessonDetailObserver reads the view and casts it to
 * LessonDetailListFragment.
 */
package app.presenter;

import app.net.api.ApiService;

public class LessonDetailPresenter implements LessonPlayContract {
    public CourseNoteView view;
    public ApiService apiService;

    public LessonDetailPresenter(ApiService apiService, CourseNoteView view) {
        this.apiService = apiService;
        this.view = view;
    }

    public static CourseNoteView getView(LessonDetailPresenter presenter) {
        return presenter.view;
    }
}
