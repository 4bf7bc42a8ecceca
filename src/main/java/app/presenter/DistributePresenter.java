package app.presenter;

import app.net.api.ApiService;

public class DistributePresenter implements DistributeContract {

    public DistributeView view;
    public ApiService api;

    public DistributePresenter(DistributeView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    /**
     * Static accessor that DistributeObserver uses before casting the view to SetCenterFragment2.
     */
    public static DistributeView getView(DistributePresenter presenter) {
        return presenter.view;
    }


}
