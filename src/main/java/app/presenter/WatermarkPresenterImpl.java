/*
 * Loads the watermark for a teacher within an agency and shows the WatermarkEntity through
 * WatermarkView. The request is made on the io scheduler and delivered on the main thread.
 * hideLoading runs after success or failure, and a failure is logged and sets
 * NetworkModule.useBackupHost.
 */
package app.presenter;

import app.common.Logger;
import app.di.network.NetworkModule;
import app.net.api.ApiService;
import com.brarovia.newyunketang.model.entity.WatermarkEntity;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class WatermarkPresenterImpl implements WatermarkPresenter {
    private WatermarkView view;
    private ApiService api;

    public WatermarkPresenterImpl(WatermarkView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    public void loadWatermark(final long teacherId, final long agencyId) {
        // Both ids go to the server as given, and the reply is shown without checking its code.
        api.getTeacherWatermark(teacherId, agencyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Object entity) {
                        WatermarkEntity watermarkEntity = (WatermarkEntity) entity;
                        view.showWatermark(watermarkEntity);
                    }

                    @Override
                    public void onError(Throwable e) {

                        // onError calls onComplete before logging, so hideLoading runs even on
                        // failure.
                        onComplete();
                        Logger.info("getTeacherwatermar:" + e.getLocalizedMessage());
                        NetworkModule.useBackupHost = true;
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }
}
