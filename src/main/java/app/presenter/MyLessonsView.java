/*
 * Callbacks MyLessonsPresenter drives: showLessons with the caller's append flag, and hideLoading
 * when the request ends.
 */
package app.presenter;

import com.brarovia.newyunketang.model.entity.MyLessonsEntity;

public interface MyLessonsView {

    void showLessons(MyLessonsEntity data, boolean append);

    void hideLoading();

}
