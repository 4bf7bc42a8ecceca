/*
 * Empty marker interface, with no methods, that DistributePresenter implements.
 */
package app.presenter;

public interface DistributeContract {
}
