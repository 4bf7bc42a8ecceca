package app.presenter;

import com.brarovia.newyunketang.model.entity.SchoolEntity;

/**
 * Callbacks that SchoolPresenter uses: showSchool on success, and hideLoading after success or
 * error.
 */
public interface SchoolView {

    void showSchool(SchoolEntity result);
    void hideLoading();
}
