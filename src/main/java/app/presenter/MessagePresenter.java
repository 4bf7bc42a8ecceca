/*
 * Holds a MessageView and an ApiService in public fields that MessageObserver uses to reach the
 * fragment.
 */
package app.presenter;

import app.net.api.ApiService;

public class MessagePresenter implements MessageContract {

    public MessageView view;
    public app.net.api.ApiService repository;

    public MessagePresenter(MessageView view, ApiService repository) {
        this.view = view;
        this.repository = repository;
    }

}
