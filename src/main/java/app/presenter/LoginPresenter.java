package app.presenter;

import app.net.api.ApiService;

/**
 * Holds the view and repository that LoginObserver2 reads through public fields.
 */
public class LoginPresenter implements CourseContract {
    public LoginView view;
    public app.net.api.ApiService apiService;

    public LoginPresenter(LoginView view, ApiService apiService) {

        this.view = view;
        this.apiService = apiService;
    }

}
