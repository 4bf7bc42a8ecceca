package app.presenter;

import com.brarovia.newyunketang.model.entity.UploadHeadEntity;

/**
 * hideLoading runs after each upload attempt, whether it succeeded or failed.
 */
public interface UploadHeadView {
    void showUploadResult(UploadHeadEntity entity);

    void hideLoading();
}
