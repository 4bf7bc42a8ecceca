/*
 * Callbacks from WatermarkPresenterImpl: the watermark result, then hideLoading.
 */
package app.presenter;

import com.brarovia.newyunketang.model.entity.WatermarkEntity;

public interface WatermarkView {
    void showWatermark(WatermarkEntity entity);

    void hideLoading();
}
