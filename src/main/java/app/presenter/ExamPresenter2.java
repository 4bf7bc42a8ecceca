package app.presenter;

import app.net.api.ApiService;

/**
 * Holds the view and repository that ExamObserver2 reads through public fields.
 */
public class ExamPresenter2 implements LoginContract {

    public CollectView view;
    public ApiService apiService;

    public ExamPresenter2(CollectView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }
}
