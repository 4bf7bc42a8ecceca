/*
 * Holds the LessonCommentView and ApiService; LessonCommentObserver reaches the view through the
 * static getView to show comments.
 */
package app.presenter;

import app.net.api.ApiService;

public class LessonCommentPresenter implements LessonCommentContract {

    public LessonCommentView view;
    public ApiService api;

    public LessonCommentPresenter(LessonCommentView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    public static LessonCommentView getView(LessonCommentPresenter presenter) {
        return presenter.view;
    }


}
