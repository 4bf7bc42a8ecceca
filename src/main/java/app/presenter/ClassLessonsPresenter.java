/*
 * Holds the ApiService and a ClassLessonsView; ClassLessonsObserver reads the view and casts it to
 * ClassLessonFragment.
 */
package app.presenter;

import app.net.api.ApiService;

public class ClassLessonsPresenter implements ClassLessonsPresenterContract {
    public ClassLessonsView view;
    public ApiService apiService;

    public ClassLessonsPresenter(ApiService apiService, ClassLessonsView view) {
        this.apiService = apiService;
        this.view = view;
    }

    public static ClassLessonsView getView(ClassLessonsPresenter presenter) {
        return presenter.view;
    }

}
