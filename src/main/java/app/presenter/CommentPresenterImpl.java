package app.presenter;

import app.net.api.ApiService;

public class CommentPresenterImpl implements CommentPresenter {
    private CommentView view;
    private ApiService api;

    public CommentPresenterImpl(ApiService api, CommentView view) {
        this.api = api;
        this.view = view;
    }

    /**
     * Static accessor that CommentObserver uses to reach the private view.
     */
    public static CommentView getView(CommentPresenterImpl presenter) {
        return presenter.view;
    }
}
