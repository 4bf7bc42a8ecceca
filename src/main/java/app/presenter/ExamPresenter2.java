/*
 * Holds a CollectView and an ApiService in public fields that ExamObserver2 reads to reach the
 * view.
 */
package app.presenter;

import app.net.api.ApiService;

public class ExamPresenter2 implements LoginContract {

    public CollectView view;
    public ApiService repository;

    public ExamPresenter2(CollectView view, ApiService repository) {
        this.view = view;
        this.repository = repository;
    }
}
