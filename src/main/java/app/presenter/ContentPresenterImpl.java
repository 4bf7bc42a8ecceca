/*
 * Keeps the ContentView and ApiService; getView is the static route by which ContentObserver
 * reaches the private view.
 */
package app.presenter;

import app.net.api.ApiService;

public class ContentPresenterImpl implements PaymentContract {

    private ContentView view;
    public ApiService api;

    public ContentPresenterImpl(ApiService api, ContentView view) {
        this.api = api;
        this.view = view;
    }

    public static ContentView getView(ContentPresenterImpl presenter) {
        return presenter.view;
    }
}
