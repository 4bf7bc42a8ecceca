package app.presenter;

import app.net.api.ApiService;

/**
 * Holds the API and view; ClassLessonsObserver casts this view to ClassLessonFragment.
 */
public class ClassLessonsPresenter implements ClassLessonsPresenterContract {
    public ClassLessonsView view;
    public ApiService api;

    public ClassLessonsPresenter(ApiService api, ClassLessonsView view) {
        this.api = api;
        this.view = view;
    }

    public static ClassLessonsView getView(ClassLessonsPresenter presenter) {
        return presenter.view;
    }

}
