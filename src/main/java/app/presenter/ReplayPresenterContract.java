package app.presenter;

/**
 * Empty marker; ReplayPresenter implements it without gaining any obligations.
 */
public interface ReplayPresenterContract {
}
