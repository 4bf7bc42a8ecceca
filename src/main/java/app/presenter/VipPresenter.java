/*
 * Sends a VIP id and amount through checkVip and shows the response in a VipView. The request
 * subscribes on the IO scheduler, since subscribeOn applies wherever it appears in the chain.
 * Results are observed on the main thread. Each response goes to showVip, and hideLoading runs
 * when the request ends, by success or failure.
 */
package app.presenter;

import app.net.api.ApiService;
import com.brarovia.newyunketang.model.entity.VIPEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class VipPresenter implements StudyPresenter {

    public VipView view;
    public ApiService api;

    public VipPresenter(VipView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    public static VipView getView(VipPresenter presenter) {
        return presenter.view;
    }

    public void buyVip(String vipId, String money) {
        api.checkVip(vipId, money)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        VIPEntity entity = (VIPEntity) o;
                        getView(VipPresenter.this).showVip(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava never calls onComplete after onError, so it is called here to
                        // hide loading on failure; nothing else is done with the error.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }
}
