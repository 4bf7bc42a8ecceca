/*
 * Callbacks from UserPresenterImpl: showUser with the profile, then hideLoading.
 */
package app.presenter;

import com.brarovia.newyunketang.model.entity.UserEntity;

public interface UserView {

    void showUser(UserEntity userEntity);

    void hideLoading();
}
