/*
 * Loads the lesson categories for an item and passes them to a LessonCategoryView. loadCategories
 * calls getVideoGroup with a fixed first argument of 1 and the given item id. The request runs on
 * the IO scheduler, and results are handled on the main thread. Each response goes to
 * showCategories, and hideLoading runs when the request ends, whether it succeeded or failed.
 */
package app.presenter;

import app.di.network.NetworkModule;
import app.net.api.ApiService;
import com.brarovia.newyunketang.model.entity.LessonCategoryEntity;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LessonCategoryPresenter implements LessonCategoryContract {

    public LessonCategoryView view;
    public ApiService api;

    public LessonCategoryPresenter(LessonCategoryView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    public static LessonCategoryView getView(LessonCategoryPresenter presenter) {
        return presenter.view;
    }

    public void loadCategories(long item_id) {
        api.getVideoGroup(1, item_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        LessonCategoryEntity entity = (LessonCategoryEntity) o;
                        getView(LessonCategoryPresenter.this).showCategories(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava never calls both onError and onComplete, so onComplete is called
                        // here to hide the loading state on failure. The method then sets the
                        // shared backup-host flag and logs the error.
                        onComplete();
                        NetworkModule.useBackupHost = true;
                        Log.e("LessonCategoryPresenter", "Failed to load categories", e);
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

}
