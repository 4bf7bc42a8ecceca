package app.presenter;

import com.brarovia.newyunketang.model.entity.LivePullUrlEntity;

/**
 * View for the live pull URL: one result callback plus hideLoading.
 */
public interface LivePullUrlView {

    void showPullUrl(LivePullUrlEntity result);
    void hideLoading();
}
