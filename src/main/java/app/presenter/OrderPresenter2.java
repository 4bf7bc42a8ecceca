/*
 * Holds an ApiService and an OrderView2 in public fields that OrderObserver reads to reach the
 * view.
 */
package app.presenter;

import app.net.api.ApiService;

public class OrderPresenter2 implements SchoolContract {

    public ApiService repository;
    public OrderView2 view;

    public OrderPresenter2(ApiService repository, OrderView2 view) {
        this.repository = repository;
        this.view = view;
    }
}
