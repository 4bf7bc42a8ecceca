/*
 * Sends the given params through api.changeName on the io scheduler and shows the BaseEntity reply
 * on the main thread via LessonView.showResult. hideLoading runs when the stream completes or
 * fails, and a failure also sets NetworkModule.useBackupHost.
 */
package app.presenter;

import app.di.network.NetworkModule;
import app.net.api.ApiService;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class LessonPresenterImpl implements LessonPresenter {

    private LessonView view;
    private ApiService api;

    public LessonPresenterImpl(LessonView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    /**
     * params goes unchanged to changeName, and the reply is shown as is, without checking its
     * code.
     */
    public void loadLesson( String params) {
        api.changeName(params)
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
                        // onComplete is called by hand so the loading state clears on errors too;
                        // the backup-host flag is set after that.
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
