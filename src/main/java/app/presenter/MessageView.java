/*
 * Empty view interface; MessageObserver casts it to a fragment type to call methods.
 */
package app.presenter;

public interface MessageView {
}
