/*
 * Keeps the VipOrderView and ApiService it is given; it issues no requests itself.
 */
package app.presenter;

import app.net.api.ApiService;

public class VipOrderPresenter implements VipOrderContract {

    public VipOrderView view;
    public ApiService api;

    public VipOrderPresenter(VipOrderView view, ApiService api) {
        this.view = view;
        this.api = api;
    }


}
