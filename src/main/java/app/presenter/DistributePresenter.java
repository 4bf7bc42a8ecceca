/*
 * Holds a DistributeView and an ApiService; DistributeObserver reads the view through the static
 * getView to deliver results.
 */
package app.presenter;

import app.net.api.ApiService;

public class DistributePresenter implements DistributeContract {

    public DistributeView view;
    public ApiService apiService;

    public DistributePresenter(DistributeView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    public static DistributeView getView(DistributePresenter presenter) {
        return presenter.view;
    }


}
