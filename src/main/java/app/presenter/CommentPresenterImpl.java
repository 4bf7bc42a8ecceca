/*
 * Holds the CommentView and ApiService; the static getView exposes the private view to
 * CommentObserver, which drives the view.
 */
package app.presenter;

import app.net.api.ApiService;

public class CommentPresenterImpl implements CommentPresenter {
    private CommentView view;
    public ApiService apiService;

    public CommentPresenterImpl(ApiService apiService, CommentView view) {
        this.apiService = apiService;
        this.view = view;
    }

    public static CommentView getView(CommentPresenterImpl presenter) {
        return presenter.view;
    }
}
