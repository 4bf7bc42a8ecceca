/*
 * Empty marker interface, with no methods, that BannerPresenter implements.
 */
package app.presenter;

public interface BannerContract {
}
