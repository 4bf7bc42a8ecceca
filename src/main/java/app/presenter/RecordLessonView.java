/*
 * Callbacks from AllVideoPresenterImpl: the video list result, then hideLoading.
 */
package app.presenter;

import com.brarovia.newyunketang.model.entity.RecordLessonEntity;

public interface RecordLessonView {


    void showRecordLesson(RecordLessonEntity recordEntity);

    void hideLoading();
}
