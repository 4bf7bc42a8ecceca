/*
 * Holds the ApiService and a ClassCategoryView; ClassCategoryObserver reads the view through
 * getView or the public field and casts it.
 */
package app.presenter;

import app.net.api.ApiService;

public class ClassCategoryPresenter implements MemberContract {

    public ClassCategoryView view;
    public ApiService apiService;

    public ClassCategoryPresenter(ApiService apiService, ClassCategoryView view) {
        this.apiService = apiService;
        this.view = view;
    }

    public static ClassCategoryView getView(ClassCategoryPresenter presenter) {
        return presenter.view;
    }
}
