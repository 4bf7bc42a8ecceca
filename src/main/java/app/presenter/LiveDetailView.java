/*
 * Empty view interface; LiveDetailObserver casts it to a fragment type to call methods.
 */
package app.presenter;

public interface LiveDetailView {

}
