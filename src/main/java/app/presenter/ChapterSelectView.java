/*
 * Declares a result callback taking an entity and a list position, plus hideLoading.
 */
package app.presenter;

import com.brarovia.newyunketang.model.entity.BaseEntity;

public interface ChapterSelectView {
    void showSelectionResult(BaseEntity entity, int pos);

    void hideLoading();
}
