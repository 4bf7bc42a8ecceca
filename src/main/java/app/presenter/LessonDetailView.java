/*
 * Callbacks that LessonDetailPresenter2 uses: showDetail on success, and hideLoading after success
 * or error.
 */
package app.presenter;

import com.brarovia.newyunketang.model.entity.SimpleEntity;

public interface LessonDetailView {

    void showDetail(SimpleEntity entity);
    void hideLoading();
}
