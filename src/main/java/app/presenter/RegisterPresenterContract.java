/*
 * Declares an interface with no methods; implementing it adds nothing.
 */
package app.presenter;

public interface RegisterPresenterContract {
}
