/*
 * Callbacks LessonCategoryPresenter drives: showCategories for each response, and hideLoading when
 * the request ends.
 */
package app.presenter;

import com.brarovia.newyunketang.model.entity.LessonCategoryEntity;

public interface LessonCategoryView {

    void showCategories(LessonCategoryEntity categories);

    void hideLoading();
}
