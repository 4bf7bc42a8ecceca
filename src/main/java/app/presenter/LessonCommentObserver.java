/*
 * Feeds lesson comments from a LessonCommentPresenter request to a LessonDetailCommentFragment.
 * Both callbacks cast the presenter's view, so it must be that fragment. Each result goes to
 * showComments. When the request ends, by success or failure, a running refresh is switched off,
 * and the comment adapter's load-more state is completed in every case.
 */
package app.presenter;

import com.brarovia.newyunketang.model.entity.LessonCommentEntity;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailCommentFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LessonCommentObserver implements Observer {
    public final LessonCommentPresenter presenter;

    public LessonCommentObserver(LessonCommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object item) {
        LessonCommentEntity entity = (LessonCommentEntity) item;
        ((LessonDetailCommentFragment) LessonCommentPresenter.getView(presenter)).showComments(entity);
    }

    @Override
    public void onError(Throwable e) {
        onComplete();
    }

    @Override
    public void onComplete() {
        LessonDetailCommentFragment fragment = (LessonDetailCommentFragment) presenter.view;
        if (fragment.refreshLayout.isRefreshing()) {
            fragment.refreshLayout.setRefreshing(false);
        }
        fragment.commentAdapter.loadMoreComplete();
    }
}
