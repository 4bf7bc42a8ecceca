/*
 * Callbacks from ContentObserver: showEntity with the caller's id, then finishLoading.
 */
package app.presenter;

import com.brarovia.newyunketang.model.entity.BaseEntity;

public interface ContentView {

    void finishLoading();

    void showEntity(BaseEntity baseEntity, int entityId);
}
