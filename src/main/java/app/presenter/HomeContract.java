/*
 * Declares an interface with no methods; implementing it requires nothing.
 */
package app.presenter;

public interface HomeContract {
}
