package app.presenter;

import app.net.api.ApiService;

public class RecommendPresenterImpl implements RecommendPresenter {

    private RecommendView view;
    private ApiService api;

    public RecommendPresenterImpl(ApiService api, RecommendView view) {
        this.api = api;
        this.view = view;
    }

    /**
     * Static accessor that RecommendObserver uses to reach the private view.
     */
    public static RecommendView getView(RecommendPresenterImpl presenter) {
        return presenter.view;
    }
}
