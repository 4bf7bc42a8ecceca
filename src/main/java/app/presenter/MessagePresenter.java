package app.presenter;

import app.net.api.ApiService;

/**
 * Holds the view and repository that MessageObserver reads through public fields.
 */
public class MessagePresenter implements MessageContract {

    public MessageView view;
    public app.net.api.ApiService apiService;

    public MessagePresenter(MessageView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

}
