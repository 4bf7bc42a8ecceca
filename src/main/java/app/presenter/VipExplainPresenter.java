package app.presenter;

import app.net.api.ApiService;

/**
 * Holds the view and repository that VipExplainObserver reads through public fields.
 */
public class VipExplainPresenter implements AuthContract{

    public VipExplainView view;
    public app.net.api.ApiService apiService;

    public VipExplainPresenter(VipExplainView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }
}
