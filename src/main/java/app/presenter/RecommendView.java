/*
 * Marker interface with no methods; RecommendObserver casts such views to the fragment.
 */
package app.presenter;

public interface RecommendView {
}
