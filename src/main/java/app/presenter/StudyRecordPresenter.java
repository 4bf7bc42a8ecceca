/*
 * Holds the ApiService and StudyRecordView; StudyRecordObserver reads the view through the static
 * getView to show loaded records.
 */
package app.presenter;

import app.net.api.ApiService;

public class StudyRecordPresenter implements StudyRecordContract {

    public ApiService api;
    public StudyRecordView view;

    public StudyRecordPresenter(ApiService api, StudyRecordView view) {
        this.api = api;
        this.view = view;
    }

    public static StudyRecordView getView(StudyRecordPresenter presenter) {
        return presenter.view;
    }

}
