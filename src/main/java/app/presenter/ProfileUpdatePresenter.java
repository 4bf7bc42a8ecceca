/*
 * Sends a mobile number and code through the bindPhone request and reports back to a
 * ProfileUpdateView. The call runs on the IO scheduler, and results are handled on the main
 * thread. Each response goes to onUpdateSuccess whatever its content. onUpdateComplete runs when
 * the request ends, by success or failure, and a failure also sets the shared backup-host flag.
 */
package app.presenter;

import app.di.network.NetworkModule;
import app.net.api.ApiService;
import com.brarovia.newyunketang.model.entity.BaseEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ProfileUpdatePresenter implements ProfileUpdateContract {

    public ProfileUpdateView view;
    public ApiService api;

    public ProfileUpdatePresenter(ProfileUpdateView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    public static ProfileUpdateView getView(ProfileUpdatePresenter presenter) {
        return presenter.view;
    }

    public void updateProfile(String mobile, String code) {
        api.bindPhone(mobile, code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        BaseEntity entity = (BaseEntity) o;
                        getView(ProfileUpdatePresenter.this).onUpdateSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onComplete is called by hand because RxJava does not call it after
                        // onError, so the view hears about the end of every request.
                        onComplete();
                        NetworkModule.useBackupHost = true;
                    }

                    @Override
                    public void onComplete() {
                        view.onUpdateComplete();
                    }
                });
    }
}
