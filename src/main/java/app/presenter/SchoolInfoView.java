/*
 * Callbacks from AboutSchoolPresenterImpl: the school info, then onLoadFinished.
 */
package app.presenter;

import com.brarovia.newyunketang.model.entity.AboutSchoolEntity;

public interface SchoolInfoView {
    void showSchoolInfo(AboutSchoolEntity aboutAgencyEntity);

    void onLoadFinished();
}
