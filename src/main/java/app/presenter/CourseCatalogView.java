/*
 * Callbacks CourseCatalogPresenter drives: showCatalog for each response, and hideCatalogLoading
 * when the request ends.
 */
package app.presenter;

import com.brarovia.newyunketang.model.entity.LessonCatalogEntity;

public interface CourseCatalogView {
    void showCatalog(LessonCatalogEntity data);

    void hideCatalogLoading();
}
