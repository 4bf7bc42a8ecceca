/*
 * Handles the login response by stamping the returned user data with the current time and passing
 * it to the LoginPresenter's view. On failure it clears loading, sets NetworkModule.useBackupHost
 * and shows the error message.
 */
package app.presenter;

import android.util.Log;

import app.di.network.NetworkModule;
import com.brarovia.newyunketang.model.entity.UserEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LoginObserver implements Observer<UserEntity> {

    public final LoginPresenter presenter;

    public LoginObserver(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        Log.e("LoginPresenter", "check login: 发起登录请求");
    }

    @Override
    public void onNext(UserEntity data) {
        Log.d("LoginPresenter", "onNext: " + data);
        // The timestamp is set before showUser, so the view sees it; a response without data is
        // passed on unstamped.
        if (data.getData() != null) {
            data.getData().setTime(System.currentTimeMillis());
        }
        presenter.view.showUser(data);
    }

    @Override
    public void onError(Throwable e) {
        Log.d("LoginPresenter", "onError: " + e.getMessage());
        onComplete();
        NetworkModule.useBackupHost = true;
        // e.getMessage() may be null, and it reaches the view as is.
        presenter.view.showMessage(e.getMessage());
    }

    @Override
    public void onComplete() {
        Log.d("LoginPresenter", "onComplete: ");
        presenter.view.hideLoading();
    }
}
