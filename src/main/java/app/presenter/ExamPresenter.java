package app.presenter;

import app.net.api.ApiService;

/**
 * The constructor takes the view first, then the API, unlike ChapterPresenter.
 */
public class ExamPresenter implements ExamContract {
    public ApiService api;
    public MemberView view;

    public ExamPresenter(MemberView memberView, ApiService api) {
        this.view = memberView;
        this.api = api;
    }

    public static MemberView getView(ExamPresenter presenter) {
        return presenter.view;
    }
}
