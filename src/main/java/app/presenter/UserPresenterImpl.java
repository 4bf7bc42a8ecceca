/*
 * Fetches a user's profile by uid and token and shows the UserEntity through UserView. hideLoading
 * runs after success or failure, and a failure sets NetworkModule.useBackupHost.
 */
package app.presenter;

import app.di.network.NetworkModule;
import app.net.api.ApiService;
import com.brarovia.newyunketang.model.entity.UserEntity;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class UserPresenterImpl implements ScheduleContract {

    private UserView view;
    private ApiService api;

    public UserPresenterImpl(UserView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    public void updateUser(String uid, String token) {
        // observeOn precedes subscribeOn. The request still runs on the io scheduler because
        // subscribeOn applies to the source regardless of position, while results come back on the
        // main thread.
        api.getUserProfile(uid, token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Object entity) {
                        UserEntity userEntity = (UserEntity) entity;
                        // The reply is passed on without checking its code.
                        view.showUser(userEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onComplete();
                        NetworkModule.useBackupHost = true;
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }


}
