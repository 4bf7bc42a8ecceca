package app.presenter;

import app.net.api.ApiService;

public class DiscoverPresenterImpl implements DiscoverPresenter {

    private DiscoverView view;
    private ApiService api;

    public DiscoverPresenterImpl(DiscoverView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    /**
     * Static accessor that DiscoverObserver uses to reach the private view.
     */
    public static DiscoverView getView(DiscoverPresenterImpl presenter) {
        return presenter.view;
    }

}
