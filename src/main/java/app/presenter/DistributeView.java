/*
 * Empty view type; DistributeObserver casts it to SetCenterFragment2 before calling any methods.
 */
package app.presenter;

public interface DistributeView {
}
