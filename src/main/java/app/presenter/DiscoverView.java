/*
 * Marker interface with no methods; DiscoverObserver casts such views to the fragment.
 */
package app.presenter;

public interface DiscoverView {
}
