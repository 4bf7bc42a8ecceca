package app.presenter;

import app.net.api.ApiService;

/**
 * Holds the repository and view that OrderObserver reads through public fields.
 */
public class OrderPresenter2 implements SchoolContract {

    public ApiService api;
    public OrderView2 view;

    public OrderPresenter2(ApiService api, OrderView2 view) {
        this.api = api;
        this.view = view;
    }
}
