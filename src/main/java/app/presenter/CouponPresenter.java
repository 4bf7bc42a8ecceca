package app.presenter;

import app.net.api.ApiService;

/**
 * Holds the repository and view that CouponCodeObserver reads through public fields.
 */
public class CouponPresenter implements CouponContract {

    public CouponView view;
    public app.net.api.ApiService repository;

    public CouponPresenter(ApiService repository, CouponView view) {
        this.repository = repository;
        this.view = view;
    }
}
