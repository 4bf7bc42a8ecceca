package app.presenter;

import com.brarovia.newyunketang.model.entity.BaseEntity;

/**
 * Holds a result callback plus hideLoading to clear the loading state.
 */
public interface CollectView {
    void showCollectResult(BaseEntity entity);

    void hideLoading();
}
