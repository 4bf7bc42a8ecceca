/*
 * Keeps a ResultView and ApiService; static getView lets ResultObserver reach the private view.
 */
package app.presenter;

import app.net.api.ApiService;

public class ResultPresenterImpl implements ReportContract {
    private ResultView view;
    private ApiService api;

    public ResultPresenterImpl(ResultView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    public static ResultView getView(ResultPresenterImpl presenter) {
        return presenter.view;
    }
}
