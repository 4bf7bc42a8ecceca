package com.brarovia.newyunketang.view.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brarovia.newyunketang.Screens;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailCommentFragment;
import com.brarovia.newyunketang.yunxixueyuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.brarovia.newyunketang.ScreensRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * ScreensRunner closes the detail and comment screens once the test ends.
 */
@RunWith(ScreensRunner.class)
public class CommentActivityTest {

    /** "写评价" on a lesson's comments opens the comment page; an empty comment is refused, a rated one is added. */
    @Test
    public void commentOnLesson() throws Exception {
        Screens.start();
        LessonDetailActivity detail = LessonDetailActivityTest.openRecommended((MainActivity) Screens.login("13800000001", "123456"), false, 0);
        detail.tabLayout.getTabAt(2).select();
        final LessonDetailCommentFragment comments = (LessonDetailCommentFragment) detail.pagerAdapter.getItem(2);
        assertTrue(Screens.waitFor(() -> comments.commentAdapter.getData().size() == 2));
        comments.getView().findViewById(R.id.write_comment).performClick();
        CommentActivity comment = (CommentActivity) Screens.next();

        // setRating alone does not update the label; the click that follows makes the view's
        // listener show the rating name, which is "一般" for 3 stars.
        comment.ratingStarView.setRating(3);
        comment.ratingStarView.performClick();
        assertEquals("一般", comment.ratingNameTV.getText().toString());
        Screens.waitFor(() -> true); // ButterKnife lets the next tap through
        comment.findViewById(R.id.send).performClick();
        assertEquals("请输入评论的内容", ShadowToast.getTextOfLatestToast());
        assertFalse(comment.isFinishing());

        // The condition holds at once, so this is one 50 ms main-looper idle, long enough for the
        // gate closed by the first send tap to reopen.
        Screens.waitFor(() -> true);
        comment.commentContentET.setText("讲得真好");
        comment.findViewById(R.id.send).performClick();
        assertTrue(Screens.waitFor(comment::isFinishing));
        LessonDetailCommentFragment.loadComments(comments, true);
        assertTrue(Screens.waitFor(() -> comments.commentAdapter.getData().size() == 3));
        // The newest comment comes first, and the count rising from 2 to 3 shows exactly one was
        // added.
        assertEquals("讲得真好", comments.commentAdapter.getData().get(0).getContent());
        assertEquals(3, comments.commentAdapter.getData().get(0).getScore(), 0);
    }
}
