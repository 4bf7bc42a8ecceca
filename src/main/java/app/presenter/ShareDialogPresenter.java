/*
 * Holds a view typed as ShareMenuPresenter and the ApiService; ShareUrlObserver reads the view
 * through getView and casts it to ShareDialog.
 */
package app.presenter;

import app.net.api.ApiService;

public class ShareDialogPresenter implements ExtendPresenter {
    public ShareMenuPresenter view;
    public ApiService api;

    public ShareDialogPresenter(ShareMenuPresenter view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    public static ShareMenuPresenter getView(ShareDialogPresenter presenter) {
        return presenter.view;
    }

}
