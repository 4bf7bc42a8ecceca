/*
 * View callbacks to show a LivesEntity and to end the loading state.
 */
package app.presenter;

import com.brarovia.newyunketang.model.entity.LivesEntity;

public interface LivesView {
    void showLives(LivesEntity livesEntity);

    void hideLoading();
}
