/*
 * Holds the ApiService and LessonChapterView; LessonChapterObserver reads the view through the
 * static getView when a chapter list arrives.
 */
package app.presenter;

import app.net.api.ApiService;

public class LessonChapterPresenter implements LessonChapterContract {

    public ApiService apiService;
    public LessonChapterView view;

    public LessonChapterPresenter(ApiService apiService, LessonChapterView view) {
        this.apiService = apiService;
        this.view = view;
    }

    public static LessonChapterView getView(LessonChapterPresenter presenter) {
        return presenter.view;
    }


}
