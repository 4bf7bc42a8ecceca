package app.presenter;

import app.net.api.ApiService;

public class WechatBindPresenter implements HistoryPresenter {

    public UserBindView view;
    public ApiService apiService;

    public WechatBindPresenter(UserBindView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    /**
     * Static accessor that WechatUserObserver uses to reach the view for showUser.
     */
    public static UserBindView getView(WechatBindPresenter presenter) {
        return presenter.view;
    }


}
