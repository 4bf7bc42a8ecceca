/*
 * Loads a page of lessons for a category by mapping the lesson type to a numeric code and calling
 * the repository's collectVideo with the category, code and page. The request runs on the io
 * scheduler and results arrive on the main thread for LessonListView: showResult for each item,
 * then hideLoading. On failure hideLoading runs and the static NetworkModule.useBackupHost flag is
 * set to true.
 */
package app.presenter;

import app.net.api.ApiService;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.entity.SimpleEntity;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class LessonListPresenter implements LessonListContract {

    public LessonListView view;
    public app.net.api.ApiService repository;

    public LessonListPresenter(LessonListView view, ApiService repository) {
        this.view = view;
        this.repository = repository;
    }

    /**
     * category and page are forwarded unchanged, with no range checks on either.
     */
    public void loadLessons(int category, int page, LessonType type) {

        int t;
        // LESSON_TYPE_LIVE maps to 6, LESSON_TYPE_CLASS to 7, and LESSON_TYPE_RECORD or any other type to 2. A
        // null type throws here.
        switch (type) {
            case LESSON_TYPE_LIVE:
                t = 6;
                break;
            case LESSON_TYPE_CLASS:
                t = 7;
                break;
            case LESSON_TYPE_RECORD:
            default:
                t = 2;
                break;
        }


        // Example: loadLessons(3, 1, LESSON_TYPE_CLASS) sends collectVideo(3, 7, 1).
        repository.collectVideo(category, t, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        SimpleEntity result = (SimpleEntity) o;
                        view.showResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors reuse onComplete so the loading indicator clears on both paths
                        // before the backup-host flag is raised.
                        onComplete();

                        app.di.network.NetworkModule.useBackupHost = true;
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });

    }
}
