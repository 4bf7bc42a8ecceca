package com.brarovia.newyunketang.view.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brarovia.newyunketang.Screens;
import com.brarovia.video.dto.OnlineVideoPlayStateDto;
import com.brarovia.newyunketang.view.home.fragment.HomeFragment;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailListFragment;
import com.brarovia.newyunketang.view.home.fragment.RecommendLessonFragment;
import com.brarovia.newyunketang.yunxixueyuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.brarovia.newyunketang.ScreensRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import app.store.OnlineVideoPlayStateStore;

@RunWith(ScreensRunner.class)
public class LessonDetailActivityTest {

    /** Opens a lesson of Home's recommended record or class list, as the user taps it. */
    static LessonDetailActivity openRecommended(MainActivity main, boolean classes, int position) throws Exception {
        final RecommendLessonFragment recommend = (RecommendLessonFragment) ((HomeFragment) main.tabPagerAdapter.getItem(0)).fragments.get(0);
        Screens.waitFor(() -> recommend.recordList.size() == 2 && recommend.classList.size() == 1);
        (classes ? recommend.classRecycler : recommend.recordRecycler).findViewHolderForAdapterPosition(position).itemView.performClick();
        return (LessonDetailActivity) Screens.next();
    }

    /** J14: a free lesson shows its intro, chapters and comments; collect toggles; enrolling makes it free to learn. */
    @Test
    public void freeLessonCollectAndEnrol() throws Exception {
        Screens.start();
        final LessonDetailActivity detail = openRecommended((MainActivity) Screens.login("13800000001", "123456"), false, 0);
        assertTrue(Screens.waitFor(() -> Screens.texts(detail).containsAll(Arrays.asList(
                "英语口语入门", "从日常对话开始练习英语口语。", "第一章 问候", "1.1 打招呼", "内容很实用。", "立即报名"))));

        detail.findViewById(R.id.collect).performClick();
        assertTrue(Screens.waitFor(() -> detail.collectTV.isSelected()));
        detail.findViewById(R.id.collect).performClick();
        assertTrue(Screens.waitFor(() -> !detail.collectTV.isSelected()));

        detail.findViewById(R.id.pay_lean).performClick();
        assertTrue(Screens.waitFor(() -> "立即学习".equals(detail.payLeanTV.getText().toString())));
        detail.findViewById(R.id.pay_lean).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, detail.tabLayout.getSelectedTabPosition());
    }

    /** A paid lesson goes to the pay page; a class lesson lists its sub-lessons. */
    @Test
    public void paidLessonAndClassLessons() throws Exception {
        Screens.start();
        MainActivity main = (MainActivity) Screens.login("13800000001", "123456");
        final LessonDetailActivity paid = openRecommended(main, false, 1);
        assertTrue(Screens.waitFor(() -> paid.introInfo != null));
        paid.findViewById(R.id.pay_lean).performClick();
        ShadowActivity.IntentForResult pay = shadowOf(paid).getNextStartedActivityForResult();
        assertEquals(PayActivity2.class.getName(), pay.intent.getComponent().getClassName());
        assertEquals(101, pay.requestCode);
        assertEquals(3, pay.intent.getIntExtra("PayActivity2_EXTRA_LESSON_ID", 0));
        assertEquals("video", pay.intent.getStringExtra("PayActivity2_EXTRA_LESSON_TYPE"));
        assertFalse(paid.collectTV.isSelected());

        final LessonDetailActivity classes = openRecommended(main, true, 0);
        classes.tabLayout.getTabAt(1).select();
        assertTrue(Screens.waitFor(() -> Screens.texts(classes).containsAll(Arrays.asList("英语全能班", "共4门课程", "英语直播答疑"))));
    }

    /** J15: a free trial video plays online: ExoPlayer gets the lesson's HLS url, speed and pause apply, the position is kept on switching. */
    @Test
    public void playOnlineVideo() throws Exception {
        Screens.start();
        final LessonDetailActivity detail = openRecommended((MainActivity) Screens.login("13800000001", "123456"), false, 0);
        detail.tabLayout.getTabAt(1).select();
        final LessonDetailListFragment list = detail.findListFragment();
        assertTrue(Screens.waitFor(() -> list.chapterItems.size() >= 3));
        list.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(Screens.waitFor(() -> detail.exoPlayer != null));
        assertEquals("http://media.host.example/files/v1001.m3u8", detail.exoPlayer.getCurrentMediaItem().playbackProperties.uri.toString());
        assertTrue(detail.exoPlayer.getPlayWhenReady());
        assertEquals("1.1 打招呼", detail.videoTitleTV.getText().toString());
        detail.speedCB.setChecked(true);
        detail.speedPopup.performItemClick(4);
        assertEquals(1.5f, detail.exoPlayer.getPlaybackParameters().speed, 0);
        detail.playPauseCB.performClick();
        assertFalse(detail.exoPlayer.getPlayWhenReady());

        list.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Screens.waitFor(() -> OnlineVideoPlayStateStore.getInstance().getLatestByLessonId(1) != null);
        OnlineVideoPlayStateDto kept = OnlineVideoPlayStateStore.getInstance().getLatestByLessonId(1);
        assertEquals("http://media.host.example/files/v1001.m3u8", kept.getPath());
        assertEquals("英语口语入门", kept.getLessonName());
    }
}
