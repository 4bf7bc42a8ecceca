/*
 * Holds a UserBindView and an ApiService; WechatUserObserver reads the view through the static
 * getView to show the bound user.
 */
package app.presenter;

import app.net.api.ApiService;

public class WechatBindPresenter implements HistoryPresenter {

    public UserBindView view;
    public ApiService api;

    public WechatBindPresenter(UserBindView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    public static UserBindView getView(WechatBindPresenter presenter) {
        return presenter.view;
    }


}
