/*
 * Callbacks CommentObserver uses: the send result, then finishSending when done.
 */
package app.presenter;

import com.brarovia.newyunketang.model.entity.SendLessonCommentEntity;

public interface CommentView {
    void showCommentResult(SendLessonCommentEntity entity);

    void finishSending();
}
