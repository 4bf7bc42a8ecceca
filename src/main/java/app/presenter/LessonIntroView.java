package app.presenter;

import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;

/**
 * hideLoading is called after every intro request, whether it succeeded or failed.
 */
public interface LessonIntroView {

    void showLessonIntro(LessonDetailIntroEntity entity, BaseLessonInfo lessonInfo);

    void hideLoading();
}
