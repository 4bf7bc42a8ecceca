/*
 * Empty marker interface, with no methods, that CourseCatalogPresenter implements.
 */
package app.presenter;

public interface CourseCatalogContract {

}
