/*
 * Sends a registration request with the given fields on the IO scheduler and reports the
 * RegisterEntity to RegisterView on the Android main thread. dismissLoading runs whether the
 * request succeeds or fails, and a failure also sets NetworkModule.useBackupHost.
 */
package app.presenter;

import app.di.network.NetworkModule;
import app.net.api.ApiService;
import com.brarovia.newyunketang.model.entity.RegisterEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RegisterPresenter implements RegisterPresenterContract {
    public RegisterView view;
    public ApiService api;

    public RegisterPresenter(RegisterView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    public static RegisterView getView(RegisterPresenter presenter) {
        return presenter.view;
    }

    public void register(String username, String password, String verificationCode,
                         String invitationCode, String phoneNumber, String device) {
        // Arguments reach ApiService.register in the order received: username, password,
        // verificationCode, invitationCode, phoneNumber, device; swapping two strings would not be
        // caught by the compiler.
        api.register(username, password, verificationCode, invitationCode, phoneNumber, device)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RegisterEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RegisterEntity entity) {
                        getView(RegisterPresenter.this).showRegisterResult(entity);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Rx never calls onComplete after onError, so it is called here to dismiss
                        // loading on failure; the throwable is neither logged nor shown.
                        onComplete();
                        NetworkModule.useBackupHost = true;
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoading();
                    }
                });
    }
}
