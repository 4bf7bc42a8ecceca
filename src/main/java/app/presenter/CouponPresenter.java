/*
 * Holds the API service and view in public fields, which CouponCodeObserver reads to reach the
 * view.
 */
package app.presenter;

import app.net.api.ApiService;

public class CouponPresenter implements CouponContract {

    public CouponView view;
    public app.net.api.ApiService apiService;

    public CouponPresenter(ApiService apiService, CouponView view) {
        this.apiService = apiService;
        this.view = view;
    }
}
