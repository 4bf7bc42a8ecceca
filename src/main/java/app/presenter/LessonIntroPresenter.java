package app.presenter;

import app.net.api.ApiService;

/**
 * Holds the API and view; LessonIntroObserver calls showLessonIntro and hideLoading on this view.
 */
public class LessonIntroPresenter implements LessonIntroContract {
    public LessonIntroView view;
    public ApiService apiService;

    public LessonIntroPresenter(ApiService apiService, LessonIntroView view) {
        this.apiService = apiService;
        this.view = view;
    }

    public static LessonIntroView getView(LessonIntroPresenter presenter) {
        return presenter.view;
    }
}
