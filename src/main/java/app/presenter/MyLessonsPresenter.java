/*
 * Loads a page of the user's own lessons of one LessonType and passes it to a MyLessonsView,
 * together with the caller's append flag. The request asks for ten items and subscribes on the IO
 * scheduler, since subscribeOn applies wherever it is placed. Results are delivered on the main
 * thread. hideLoading runs when the request ends, whether it succeeded or not.
 */
package app.presenter;

import app.net.api.ApiService;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.entity.MyLessonsEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MyLessonsPresenter implements MyLessonsContract {

    public ApiService api;
    public MyLessonsView view;

    public MyLessonsPresenter(ApiService api, MyLessonsView view) {
        this.api = api;
        this.view = view;
    }

    public static MyLessonsView getView(MyLessonsPresenter presenter) {
        return presenter.view;
    }

    public void loadMyLessons(LessonType type, int page, boolean append) {
        // type must not be null, because getLessonType is called on it before the request is
        // built.
        api.getMyCourses(type.getLessonType(), page, 10).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object item) {
                        MyLessonsEntity data = (MyLessonsEntity) item;
                        getView(MyLessonsPresenter.this).showLessons(data, append);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure here only ends loading: nothing is logged, and the backup-host
                        // flag is left unchanged.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }


}
