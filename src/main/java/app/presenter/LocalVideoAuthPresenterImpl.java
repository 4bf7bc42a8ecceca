/*
 * Fetches playback authorisation for a downloaded video and shows it for the given DownloadTask.
 * The request runs on the io scheduler. On the main thread, a code-0 reply is stored in
 * CacheManager under a key built from language and record id, then passed to the view together
 * with the task. loadLocalVideoAuthInfoComplete runs on success and failure, and a failure also
 * sets NetworkModule.useBackupHost.
 */
package app.presenter;

import app.common.CacheManager;
import app.common.Logger;
import app.di.network.NetworkModule;
import app.net.api.ApiService;
import com.arialyy.aria.core.task.DownloadTask;
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class LocalVideoAuthPresenterImpl implements FeedbackContract {
    private LocalVideoAuthView view;
    private ApiService api;

    public LocalVideoAuthPresenterImpl(LocalVideoAuthView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    public void loadLocalVideoAuth(final DownloadTask task, final String lang, String userId, String recordId) {
        // The key joins lang, recordId and a fixed path string with no separator; lang "en" and
        // recordId "42" give "en42" followed by that path. userId is not part of the key.
        final String key = lang + recordId + "index.php?app=api&mod=Video&act=GetVideoInfo";

        api.getVideoAuth(lang, userId, recordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        Logger.info("onSubscribe");
                    }

                    @Override
                    public void onNext(Object entity) {
                        LocalVideoAuthEntity localVideoAuthEntity = (LocalVideoAuthEntity) entity;
                        Logger.info("解析成功");
                        // Only code-0 replies are cached, with a lifetime argument of 24*60*60 =
                        // 86400; other replies are still shown but not stored.
                        if (localVideoAuthEntity.getCode() == 0)
                            CacheManager.getInstance().put(key, localVideoAuthEntity, 24 * 60 * 60);

                        view.showLoadLocalVideoAuthInfo(task, localVideoAuthEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error("解析错误" + e.getLocalizedMessage());
                        onComplete();
                        NetworkModule.useBackupHost = true;
                    }

                    @Override
                    public void onComplete() {
                        Logger.info("onComplete");
                        view.loadLocalVideoAuthInfoComplete();
                    }
                });
    }

}
