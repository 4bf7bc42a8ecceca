package app.presenter;

import com.brarovia.newyunketang.model.entity.UserEntity;

/**
 * hideLoading ends every login request; showMessage receives the error text, which may be null.
 */
public interface LoginView {
    void showUser(UserEntity entity);

    void hideLoading();

    void showLoginFailure(String message, String level);

    void showMessage(String message);

    void showWarning(String message);
}
