/*
 * Declares the registration result callback and dismissLoading, which is called when each request
 * ends.
 */
package app.presenter;

import com.brarovia.newyunketang.model.entity.RegisterEntity;

public interface RegisterView {
    void showRegisterResult(RegisterEntity entity);

    void dismissLoading();
}
