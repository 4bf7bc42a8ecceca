/*
 * Empty marker interface, with no methods, that CollectListPresenter implements.
 */
package app.presenter;

public interface CollectListContract {


}
