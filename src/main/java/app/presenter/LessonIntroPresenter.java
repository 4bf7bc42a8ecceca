package app.presenter;

import app.net.api.ApiService;

/**
 * Holds the API and view; LessonIntroObserver calls showLessonIntro and hideLoading5 on this view.
 */
public class LessonIntroPresenter implements LessonIntroContract {
    public LessonIntroView view;
    public ApiService api;

    public LessonIntroPresenter(ApiService api, LessonIntroView view) {
        this.api = api;
        this.view = view;
    }

    public static LessonIntroView getView(LessonIntroPresenter presenter) {
        return presenter.view;
    }
}
