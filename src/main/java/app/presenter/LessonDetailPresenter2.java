/*
 * Requests a lesson through the repository's buyFreeCourse call and hands the SimpleEntity result
 * to the LessonDetailView. The request runs on the RxJava io scheduler and its callbacks run on
 * the Android main thread, so the view methods are called on the UI thread. Success calls
 * showDetail and then hideLoading; an error calls only hideLoading.
 */
package app.presenter;

import app.net.api.ApiService;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.entity.SimpleEntity;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class LessonDetailPresenter2 implements LessonDetailContract {
    public LessonDetailView view;
    public app.net.api.ApiService repository;

    public LessonDetailPresenter2(LessonDetailView view, ApiService repository) {
        this.view = view;
        this.repository = repository;
    }

    /**
     * lessonType must be non-null because getLessonType is called on it directly; lessonId and tag
     * are passed through unchanged.
     */
    public void loadLessonDetail(int lessonId, LessonType lessonType, String tag) {
        repository.buyFreeCourse(lessonId, lessonType.getLessonType(), tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        SimpleEntity result = (SimpleEntity) o;
                        view.showDetail(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors reuse onComplete, so the loading indicator clears whether or not
                        // a result arrived.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }
}
