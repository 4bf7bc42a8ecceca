/*
 * Fetches a course's video catalog, caches good responses and shows them through a
 * CourseCatalogView. The request runs on the IO scheduler, because subscribeOn applies to the
 * subscription wherever it sits in the chain, and results arrive on the main thread. Every
 * response reaches showCatalog whatever its code, but only code 0 is cached, under a key built
 * from the course id. A failure hides the loading state, sets the shared backup-host flag and
 * reports the exception through Bugly's CrashReport.
 */
package app.presenter;

import app.common.CacheManager;
import app.di.network.NetworkModule;
import app.net.api.ApiService;
import com.brarovia.newyunketang.model.entity.LessonCatalogEntity;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CourseCatalogPresenter implements CourseCatalogContract {

    public CourseCatalogView view;
    public ApiService api;

    public CourseCatalogPresenter(CourseCatalogView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    public static CourseCatalogView getView(CourseCatalogPresenter presenter) {
        return presenter.view;
    }

    public void loadCatalog(int courseId, String token) {

        // cache key for this course's catalog
        String dataId = courseId + "index.php?app=api&mod=Video&act=getCourseVideo";
        api.getCourseCatalog(courseId, token).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        LessonCatalogEntity entity = (LessonCatalogEntity) o;
                        // cache successful responses for one day (seconds)
                        if (entity.getCode() == 0)
                            CacheManager.getInstance().put(dataId, entity, 86400);
                        getView(CourseCatalogPresenter.this).showCatalog(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava never follows onError with onComplete, so it is invoked by hand
                        // here to keep the loading indicator from staying up after a failure.
                        onComplete();
                        NetworkModule.useBackupHost = true;
                        CrashReport.postCatchedException(e);
                    }

                    @Override
                    public void onComplete() {
                        view.hideCatalogLoading();
                    }
                });
    }


}
