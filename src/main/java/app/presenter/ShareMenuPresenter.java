package app.presenter;

/**
 * ShareUrlObserver resets the share dialog through reset() once a share-URL request ends.
 */
public interface ShareMenuPresenter {
    void reset();
}
