package app.presenter;

import app.net.api.ApiService;

/**
 * Holds the API and a WechatBindView; getView is a static field accessor.
 */
public class ChapterPresenter implements UserSettingsContract {
    public WechatBindView view;
    public ApiService apiService;

    public ChapterPresenter(ApiService apiService, WechatBindView view) {
        this.apiService = apiService;
        this.view = view;
    }

    public static WechatBindView getView(ChapterPresenter presenter) {
        return presenter.view;
    }
}
