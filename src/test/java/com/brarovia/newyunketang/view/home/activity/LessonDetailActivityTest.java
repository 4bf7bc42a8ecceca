package com.brarovia.newyunketang.view.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.brarovia.newyunketang.Screens;
import com.brarovia.newyunketang.service.SyncDataService;
import com.brarovia.newyunketang.view.home.fragment.HomeFragment;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailListFragment;
import com.brarovia.newyunketang.view.home.fragment.RecommendLessonFragment;
import com.brarovia.newyunketang.view.myCollect.activity.StudyRecordActivity;
import com.chad.library.adapter.base.entity.IExpandable;
import com.brarovia.newyunketang.yunxixueyuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.brarovia.newyunketang.ScreensRunner;
import org.robolectric.shadows.ShadowActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;

import app.net.api.ApiService;
import app.store.OnlineVideoPlayStateStore;
import d.v.AppHelper;

@RunWith(ScreensRunner.class)
public class LessonDetailActivityTest {

    /** Opens a lesson of Home's recommended record or class list, as the user taps it. */
    static LessonDetailActivity openRecommended(MainActivity main, boolean classes, int position) throws Exception {
        return open(main, classes, position).get();
    }

    /** The same, keeping the screen's lifecycle so that the user can leave it. */
    static ActivityController<LessonDetailActivity> open(MainActivity main, boolean classes, int position) throws Exception {
        final RecommendLessonFragment recommend = (RecommendLessonFragment) ((HomeFragment) main.tabPagerAdapter.getItem(0)).fragments.get(0);
        Screens.waitFor(() -> recommend.recordList.size() == 2 && recommend.classList.size() == 1);
        (classes ? recommend.classRecycler : recommend.recordRecycler).findViewHolderForAdapterPosition(position).itemView.performClick();
        return Robolectric.buildActivity(LessonDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /** A finger tap at the given fraction of the view's width. */
    static void tap(View view, float x) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() * x, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, view.getWidth() * x, view.getHeight() / 2f, 0));
    }

    /** Lets the app's clock run on (the player plays with it) until the condition holds, for at most 20 s of it. */
    static boolean watch(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        return condition.call();
    }

    /**
     * A free lesson shows its intro, chapters and comments; collect toggles; enrolling makes it free to learn;
     * the second chapter opens on a tap and its video plays, the bar showing its length, at the speed chosen before.
     */
    @Test
    public void freeLessonCollectAndEnrol() throws Exception {
        Screens.start();
        MainActivity main = (MainActivity) Screens.login("13800000001", "123456");
        final LessonDetailActivity detail = openRecommended(main, false, 0);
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

        // opened again, enrolled: the second chapter opens on a tap and its video goes to the player
        final LessonDetailActivity enrolled = openRecommended(main, false, 0);
        enrolled.tabLayout.getTabAt(1).select();
        final LessonDetailListFragment list = enrolled.findListFragment();
        assertTrue(Screens.waitFor(() -> list.chapterItems.size() == 4 && ((IExpandable) list.chapterItems.get(3)).getSubItems() != null));
        list.recyclerView.scrollToPosition(3);
        Screens.waitFor(() -> list.recyclerView.findViewHolderForAdapterPosition(3) != null);
        list.recyclerView.findViewHolderForAdapterPosition(3).itemView.performClick();
        list.recyclerView.scrollToPosition(4);
        assertTrue(Screens.waitFor(() -> Screens.texts(enrolled).contains("2.1 问价格")));
        enrolled.speedCB.setChecked(true);
        enrolled.speedPopup.performItemClick(4);
        list.recyclerView.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertTrue(watch(() -> enrolled.exoPlayer != null && enrolled.exoPlayer.isPlaying() && enrolled.seekBar.getMax() == 10000));
        assertEquals("http://media.host.example/files/v1003.m3u8", enrolled.exoPlayer.getCurrentMediaItem().playbackProperties.uri.toString());
        assertEquals("2.1 问价格", enrolled.videoTitleTV.getText().toString());
        assertEquals("00:10", enrolled.totalTimeTV.getText().toString());
        assertEquals("1.5X", enrolled.speedCB.getText().toString());
        assertEquals(1.5f, enrolled.exoPlayer.getPlaybackParameters().speed, 0);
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

    /**
     * A free trial video plays online: ExoPlayer gets the lesson's HLS url and the bar its length; speed applies,
     * a drag seeks; leaving keeps the position and 继续播放 resumes there; played on to its end, the study time is
     * reported and 学习记录 lists the lesson.
     */
    @Test
    public void playOnlineVideo() throws Exception {
        Screens.start();
        MainActivity main = (MainActivity) Screens.login("13800000001", "123456");
        Robolectric.buildService(SyncDataService.class).create(); // started by the app at login
        ActivityController<LessonDetailActivity> screen = open(main, false, 0);
        final LessonDetailActivity detail = screen.get();
        detail.tabLayout.getTabAt(1).select();
        final LessonDetailListFragment list = detail.findListFragment();
        assertTrue(Screens.waitFor(() -> list.chapterItems.size() >= 3));
        list.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(Screens.waitFor(() -> detail.seekBar.getMax() == 10000));
        assertEquals("00:10", detail.totalTimeTV.getText().toString());
        assertEquals("http://media.host.example/files/v1001.m3u8", detail.exoPlayer.getCurrentMediaItem().playbackProperties.uri.toString());
        assertEquals("1.1 打招呼", detail.videoTitleTV.getText().toString());
        detail.speedCB.setChecked(true);
        detail.speedPopup.performItemClick(4);
        assertEquals(1.5f, detail.exoPlayer.getPlaybackParameters().speed, 0);

        tap(detail.surfaceContainer, 0.5f); // shows the controls
        assertTrue(Screens.waitFor(() -> detail.seekBar.isShown()));
        tap(detail.seekBar, 0.5f);
        assertEquals(5000, detail.exoPlayer.getCurrentPosition());
        screen.pause().stop().destroy();
        final long kept = OnlineVideoPlayStateStore.getInstance().getLatestByLessonId(1).getLastSeek();
        assertTrue(kept >= 5000 && kept < 10000);

        screen = open(main, false, 0);
        final LessonDetailActivity again = screen.get();
        assertTrue(Screens.waitFor(() -> again.findListFragment().chapterItems.size() >= 3));
        again.findViewById(R.id.go_on_play).performClick();
        assertTrue(Screens.waitFor(() -> again.exoPlayer != null && again.exoPlayer.isPlaying()));
        assertTrue(again.exoPlayer.getCurrentPosition() >= kept);
        assertTrue(watch(() -> again.currentSeek >= 10000));
        screen.pause().stop().destroy();
        final ApiService api = AppHelper.appComponent.getApi();
        assertTrue(Screens.waitFor(() -> !api.getRecentLog("video", 1, 10).blockingFirst().getData().isEmpty()));

        StudyRecordActivity records = Robolectric.buildActivity(StudyRecordActivity.class).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.texts(records).contains("英语口语入门")));
    }
}
