/*
 * Fetches the banner for the logged-in user and hands it to a BannerView. loadBanner reads the
 * current user's OAuth token pair and runs the request on the IO scheduler. Results are delivered
 * on the Android main thread. Each result goes to showBanner, and the end of the request, whether
 * it succeeds or fails, goes to hideBannerLoading.
 */
package app.presenter;

import app.common.UserManager;
import app.di.network.NetworkModule;
import app.net.api.ApiService;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.entity.BannerEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BannerPresenter implements BannerContract {
    public BannerView view;
    public ApiService api;

    public BannerPresenter(BannerView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    public static BannerView getView(BannerPresenter presenter) {
        return presenter.view;
    }

    public void loadBanner() {
        UserInfo info = UserManager.getInstance().getCurrentUser();
        // With no logged-in user, nothing is requested and hideBannerLoading is never called, so
        // the view must not wait on it in that case.
        if (info == null) {
            return;
        }
        api.getBanners(info.getOauth_token_secret(), info.getOauth_token())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        BannerEntity entity = (BannerEntity) o;
                        getView(BannerPresenter.this).showBanner(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava calls either onError or onComplete, never both. Calling
                        // onComplete here makes the loading indicator hide on failure as well.
                        onComplete();
                        NetworkModule.useBackupHost = true;
                    }

                    @Override
                    public void onComplete() {
                        view.hideBannerLoading();
                    }
                });
    }
}
