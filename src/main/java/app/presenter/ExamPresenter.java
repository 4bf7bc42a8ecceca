/*
 * Holds a MemberView and the ApiService; ExamObserver reads the view and casts it to
 * ExamMainFragment.
 */
package app.presenter;

import app.net.api.ApiService;

public class ExamPresenter implements ExamContract {
    public ApiService apiService;
    public MemberView view;

    public ExamPresenter(MemberView memberView, ApiService apiService) {
        this.view = memberView;
        this.apiService = apiService;
    }

    public static MemberView getView(ExamPresenter presenter) {
        return presenter.view;
    }
}
