package app.presenter;

import com.brarovia.newyunketang.model.entity.SchoolAuthEntity;

/**
 * Holds a result callback plus hideLoading to clear the loading state.
 */
public interface SchoolAuthView {

    void showSchoolAuth(SchoolAuthEntity entity);

    void hideLoading();
}
