/*
 * Holds a DiscoverView and ApiService; DiscoverObserver reads the private view through static
 * getView and casts it to DiscoverLessonFragment.
 */
package app.presenter;

import app.net.api.ApiService;

public class DiscoverPresenterImpl implements DiscoverPresenter {

    private DiscoverView view;
    public ApiService apiService;

    public DiscoverPresenterImpl(DiscoverView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    public static DiscoverView getView(DiscoverPresenterImpl presenter) {
        return presenter.view;
    }

}
