package app.presenter;

/**
 * Empty; FeedbackPresenter implements it as a type tag only.
 */
public interface FeedbackPresenterContract {
}
