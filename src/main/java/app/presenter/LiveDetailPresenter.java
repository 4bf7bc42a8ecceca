/*
 * Holds the view and API service in public fields that LiveDetailObserver reaches; it issues no
 * request itself.
 */
package app.presenter;

import app.net.api.ApiService;

public class LiveDetailPresenter implements LiveDetailContract {
    public LiveDetailView view;
    public app.net.api.ApiService apiService;

    public LiveDetailPresenter(LiveDetailView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }
}
