/*
 * Empty marker interface, with no methods, that ProfileUpdatePresenter implements.
 */
package app.presenter;

public interface ProfileUpdateContract {

}
