/*
 * Callbacks LessonPresenterImpl uses: showResult for replies, then hideLoading at the end.
 */
package app.presenter;

import com.brarovia.newyunketang.model.entity.BaseEntity;

public interface LessonView {

    void showResult(BaseEntity baseEntity);

    void hideLoading();

}
