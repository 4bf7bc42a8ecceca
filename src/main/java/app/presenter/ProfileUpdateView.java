/*
 * Callbacks ProfileUpdatePresenter drives: onUpdateSuccess for each response, and onUpdateComplete
 * when the request ends.
 */
package app.presenter;

import com.brarovia.newyunketang.model.entity.BaseEntity;

public interface ProfileUpdateView {

    void onUpdateSuccess(BaseEntity entity);

    void onUpdateComplete();
}
