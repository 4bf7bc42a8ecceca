package app.presenter;

import app.net.api.ApiService;

public class ContentPresenterImpl implements PaymentContract {

    private ContentView view;
    public ApiService apiService;

    public ContentPresenterImpl(ApiService apiService, ContentView view) {
        this.apiService = apiService;
        this.view = view;
    }

    /**
     * Static accessor that ContentObserver uses to reach the private view.
     */
    public static ContentView getView(ContentPresenterImpl presenter) {
        return presenter.view;
    }
}
