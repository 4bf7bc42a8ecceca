/*
 * Marker interface with no methods; LiveAuthPresenterImpl implements it.
 */
package app.presenter;

public interface LiveAuthPresenter {
}
