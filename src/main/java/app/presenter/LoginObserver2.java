/*
 * Handles a login response by stamping the returned user data with the current time and then
 * routing the result to LoginPresenter's view as a failure, a warning or a user. Each stage of the
 * request is logged. On an error it hides loading, sets the static NetworkModule.useBackupHost
 * flag and shows the exception message.
 */
package app.presenter;

import android.util.Log;

import com.brarovia.newyunketang.model.entity.UserEntity;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LoginObserver2 implements Observer {

    public final LoginPresenter presenter;
    public final String account;

    public LoginObserver2(LoginPresenter presenter, String account) {

        this.presenter = presenter;
        this.account = account;
    }

    @Override
    public void onSubscribe(Disposable d) {
        Log.e("LoginPresenter", "check login: 发起登录请求");
    }

    @Override
    public void onNext(Object o) {
        UserEntity entity = (UserEntity) o;
        Log.d("LoginPresenter", "onNext: " + entity);
        // The receipt time is recorded before branching, so showUser receives data stamped with
        // its time of arrival.
        if (entity.getData() != null) {
            entity.getData().setTime(System.currentTimeMillis());
        }
        if (entity.getCode() == 0) {
            // a "new" account type goes back to the view together with the entered account
            if (entity.getData() != null && "new".equals(entity.getData().getType())) {
                presenter.view.showLoginFailure(entity.getMsg(), account);
                return;
            }
        } else if (entity.getCode() == 500) {
            presenter.view.showWarning(entity.getMsg());
            return;
        }
        presenter.view.showUser(entity);
    }

    @Override
    public void onError(Throwable e) {
        Log.d("LoginPresenter", "onError: " + e.getMessage());
        onComplete();
        app.di.network.NetworkModule.useBackupHost = true;
        presenter.view.showMessage(e.getMessage());
    }

    @Override
    public void onComplete() {
        Log.d("LoginPresenter", "onComplete: ");
        presenter.view.hideLoading();
    }
}
