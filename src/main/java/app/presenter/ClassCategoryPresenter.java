package app.presenter;

import app.net.api.ApiService;

/**
 * Holds the API and view; ClassCategoryObserver reads the view and casts it to a fragment.
 */
public class ClassCategoryPresenter implements MemberContract {

    public ClassCategoryView view;
    public ApiService api;

    public ClassCategoryPresenter(ApiService api, ClassCategoryView view) {
        this.api = api;
        this.view = view;
    }

    public static ClassCategoryView getView(ClassCategoryPresenter presenter) {
        return presenter.view;
    }
}
