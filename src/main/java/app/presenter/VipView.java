/*
 * Callbacks VipPresenter drives: showVip for each response, and hideLoading when the request ends.
 */
package app.presenter;

import com.brarovia.newyunketang.model.entity.VIPEntity;

public interface VipView {

    void showVip(VIPEntity data);

    void hideLoading();

}
