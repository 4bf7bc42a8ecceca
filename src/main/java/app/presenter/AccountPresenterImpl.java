package app.presenter;

import app.net.api.ApiService;

public class AccountPresenterImpl implements InvoiceContract {

    public ProfileContract view;
    public ApiService apiService;

    public AccountPresenterImpl(ApiService apiService, ProfileContract view) {
        this.apiService = apiService;
        this.view = view;
    }

    /**
     * Static accessor that lets callers outside this class reach the view.
     */
    public static ProfileContract getView(AccountPresenterImpl presenter) {
        return presenter.view;
    }

}
