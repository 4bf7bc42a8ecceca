/*
 * Callbacks from LiveVideoPresenterImpl: the catalog with the caller's id, then hideLoading.
 */
package app.presenter;

import com.brarovia.newyunketang.model.entity.LiveVideosEntity;

public interface LiveVideosView {

    void showLiveVideos(Integer id, LiveVideosEntity liveVideosEntity);

    void hideLoading();
}
