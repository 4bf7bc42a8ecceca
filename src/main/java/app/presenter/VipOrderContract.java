/*
 * Empty marker interface, with no methods, that VipOrderPresenter implements.
 */
package app.presenter;

public interface VipOrderContract {
}
