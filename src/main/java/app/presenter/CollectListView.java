/*
 * Empty view interface; CollectListPresenter casts its instance to MyCollectFragment before
 * calling it.
 */
package app.presenter;

public interface CollectListView {


}
