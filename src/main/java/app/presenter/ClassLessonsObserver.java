/*
 * Passes loaded class lessons to the presenter's view, cast to ClassLessonFragment. When the
 * request ends, with success or failure, it stops any running pull-to-refresh and marks the
 * adapter's load-more as complete.
 */
package app.presenter;

import android.util.Log;

import com.brarovia.newyunketang.model.entity.ClassLessonsEntity;
import com.brarovia.newyunketang.view.home.fragment.ClassLessonFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ClassLessonsObserver implements Observer<ClassLessonsEntity> {
    public final ClassLessonsPresenter presenter;

    public ClassLessonsObserver(ClassLessonsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(ClassLessonsEntity result) {
        ((ClassLessonFragment) ClassLessonsPresenter.getView(presenter)).onLessonsLoaded(result);
    }

    @Override
    public void onError(Throwable e) {
        Log.e("ClassLessonsObserver", "Failed to load class lessons", e);
        onComplete();
    }

    @Override
    public void onComplete() {
        ClassLessonFragment fragment = (ClassLessonFragment) presenter.view;
        // Checked first so finishRefresh runs only during an active refresh; loadMoreComplete
        // below runs in every case.
        if (fragment.refreshLayout.isRefreshing()) {
            fragment.refreshLayout.finishRefresh();
        }
        fragment.lessonAdapter.loadMoreComplete();
    }
}
