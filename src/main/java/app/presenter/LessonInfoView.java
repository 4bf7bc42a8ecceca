package app.presenter;

import com.brarovia.newyunketang.model.entity.LessonInfoEntity;

/**
 * hideLessonInfoLoading runs after every lesson info request, whether it succeeded or failed.
 */
public interface LessonInfoView {
    void showLessonInfo(LessonInfoEntity entity);

    void hideLessonInfoLoading();
}
