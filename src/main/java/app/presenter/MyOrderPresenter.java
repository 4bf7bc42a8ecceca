/*
 * Holds the ApiService and a MyOrderView; MyOrderObserver casts the view to MyOrderFragment.
 */
package app.presenter;

import app.net.api.ApiService;

public class MyOrderPresenter implements MyOrderPresenterContract {
    public ApiService api;
    public MyOrderView view;

    public MyOrderPresenter(ApiService api, MyOrderView view) {
        this.api = api;
        this.view = view;
    }

    public static MyOrderView getView(MyOrderPresenter presenter) {
        return presenter.view;
    }

}
