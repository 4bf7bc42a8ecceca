package app.presenter;

import app.net.api.ApiService;

public class AccountPresenterImpl implements InvoiceContract {

    public ProfileContract view;
    public ApiService api;

    public AccountPresenterImpl(ApiService api, ProfileContract view) {
        this.api = api;
        this.view = view;
    }

    /**
     * Static accessor that lets callers outside this class reach the view.
     */
    public static ProfileContract getView(AccountPresenterImpl presenter) {
        return presenter.view;
    }

}
