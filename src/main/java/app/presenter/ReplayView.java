/*
 * Declares the replay URL callback, taking an id string and an entity, plus hideLoading.
 */
package app.presenter;

import com.brarovia.newyunketang.model.entity.ReplayUrlEntity;

public interface ReplayView {

    void showReplayUrl(String videoId, ReplayUrlEntity entity);

    void hideLoading();
}
