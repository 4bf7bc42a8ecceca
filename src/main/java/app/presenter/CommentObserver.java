/*
 * Observer for a comment-send request: it forwards the parsed SendLessonCommentEntity to the
 * CommentView held by CommentPresenterImpl, and calls finishSending when the stream ends,
 * including on error.
 */
package app.presenter;

import com.brarovia.newyunketang.model.entity.SendLessonCommentEntity;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CommentObserver implements Observer {
    private final CommentPresenterImpl presenter;

    public CommentObserver(CommentPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(Object entity) {
        SendLessonCommentEntity commentEntity = (SendLessonCommentEntity) entity;

        // The view is read through the static accessor because the presenter's field is private.
        CommentPresenterImpl.getView(presenter).showCommentResult(commentEntity);
    }

    @Override
    public void onError(Throwable e) {
        onComplete();
    }

    @Override
    public void onComplete() {
        CommentPresenterImpl.getView(presenter).finishSending();

    }
}
