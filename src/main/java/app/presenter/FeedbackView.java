/*
 * Declares the feedback result callback and hideLoading, which FeedbackPresenter calls when a
 * request ends.
 */
package app.presenter;

import com.brarovia.newyunketang.model.entity.BaseEntity;

public interface FeedbackView {
    void showFeedbackResult(BaseEntity entity);

    void hideLoading();
}
