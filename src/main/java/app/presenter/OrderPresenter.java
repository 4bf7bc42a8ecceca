/*
 * Holds an OrderView and the ApiService as public fields for the order observers.
 */
package app.presenter;

import app.net.api.ApiService;

public class OrderPresenter implements OrderPresenterContract {
    public OrderView view;
    public ApiService api;


    public OrderPresenter(OrderView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

}
