/*
 * Holds a RecommendView and ApiService; RecommendObserver reads the private view via static
 * getView and casts it to RecommendLessonFragment.
 */
package app.presenter;

import app.net.api.ApiService;

public class RecommendPresenterImpl implements RecommendPresenter {

    private RecommendView view;
    public ApiService apiService;

    public RecommendPresenterImpl(ApiService apiService, RecommendView view) {
        this.apiService = apiService;
        this.view = view;
    }

    public static RecommendView getView(RecommendPresenterImpl presenter) {
        return presenter.view;
    }
}
