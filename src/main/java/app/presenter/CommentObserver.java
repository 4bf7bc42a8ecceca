package app.presenter;

import com.brarovia.newyunketang.model.entity.SendLessonCommentEntity;

/**
 * Reports the result of sending a comment to the view of the CommentPresenterImpl.
 */
public class CommentObserver implements i.a.i_2 {
    private final CommentPresenterImpl presenter;

    public CommentObserver(CommentPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(i.a.m.b disposable) {

    }

    @Override
    public void onNext(Object entity) {
        SendLessonCommentEntity commentEntity = (SendLessonCommentEntity) entity;

        CommentPresenterImpl.getView(presenter).showCommentResult(commentEntity);
    }

    @Override
    public void onError(Throwable e) {
        // Routing failure through onComplete means finishSending runs whether or not a result
        // arrived.
        onComplete();
    }

    @Override
    public void onComplete() {
        CommentPresenterImpl.getView(presenter).finishSending();

    }
}
