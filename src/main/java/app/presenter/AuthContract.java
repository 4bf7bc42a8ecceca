/*
 * Declares an interface with no methods, so implementing it adds no obligations.
 */
package app.presenter;

public interface AuthContract {
}
