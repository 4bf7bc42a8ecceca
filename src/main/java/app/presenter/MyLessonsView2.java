/*
 * Per-type result callbacks that MyLessonsPresenter2 picks by LessonType, plus hideLoading after
 * success or error.
 */
package app.presenter;

import com.brarovia.newyunketang.model.entity.MyLessonsEntity;

public interface MyLessonsView2 {

    void showVideoLessons(MyLessonsEntity entity);
    void showClassLessons(MyLessonsEntity entity);
    void showLiveLessons(MyLessonsEntity entity);
    void hideLoading();
}
