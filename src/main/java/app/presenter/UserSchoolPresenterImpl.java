/*
 * Sends the value given as uid to api.activateCode together with the signed-in user's data, and
 * shows the BaseEntity reply through UserSchoolView on the main thread. hideLoading ends both
 * success and failure, and a failure sets NetworkModule.useBackupHost.
 */
package app.presenter;

import app.common.UserManager;
import app.di.network.NetworkModule;
import app.net.api.ApiService;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class UserSchoolPresenterImpl implements UserSchoolPresenter {
    private UserSchoolView view;
    private ApiService api;

    public UserSchoolPresenterImpl(UserSchoolView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    /**
     * The parameter named uid becomes the first argument of activateCode, separate from the user's
     * own uid read from UserManager.
     */
    public void loadUserSchool(String uid) {

        UserInfo userInfo = UserManager.getInstance().getCurrentUser();
        // With no current user the method returns before any request, so neither showResult nor
        // hideLoading is called.
        if (userInfo==null)
            return;
        // The code is sent with the current user's uid and aboutSchoolId.
        api.activateCode(uid,userInfo.getUid(),userInfo.getAboutSchoolId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Object entity) {
                        BaseEntity baseEntity = (BaseEntity) entity;
                        view.showResult(baseEntity);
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
