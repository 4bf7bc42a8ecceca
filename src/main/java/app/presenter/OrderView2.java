/*
 * Empty view interface; OrderObserver casts it to a fragment type to call methods.
 */
package app.presenter;

public interface OrderView2 {
}
