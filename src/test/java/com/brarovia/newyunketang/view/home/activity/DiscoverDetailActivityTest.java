/*
 * Checks the discover detail screen reached from the study record list. openWatched stores a
 * watched lesson locally, opens StudyActivity, taps its only row and launches the screen that tap
 * starts. One test uses unowned lesson 3: buying starts the pay page and download shows a toast
 * refusal. The other enrols in free lesson 1 through the API first, then expects a catalog tap to
 * start playback of its HLS url.
 */
package com.brarovia.newyunketang.view.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.brarovia.newyunketang.Screens;
import com.brarovia.newyunketang.view.home.fragment.LessonCatalogFragment;
import com.brarovia.newyunketang.view.manage.activity.StudyActivity;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.brarovia.video.dto.ViewLessonDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.brarovia.newyunketang.ScreensRunner;
import org.robolectric.shadows.ShadowToast;

import app.store.ViewLessonStore;
import d.v.AppHelper;

@RunWith(ScreensRunner.class)
public class DiscoverDetailActivityTest {

    /** Opens a watched lesson's discover detail from 学习记录, as the user does. */
    static DiscoverDetailActivity openWatched(ViewLessonDto watched) throws Exception {
        // The study list builds its rows from this local store, so the lesson must be stored
        // before StudyActivity is built.
        ViewLessonStore.getInstance().daoSession.getViewLessonDtoDao().insertOrReplace(watched);
        final StudyActivity study = Robolectric.buildActivity(StudyActivity.class).setup().get();
        // The row is tapped only after exactly one entry has loaded; if an earlier row were still
        // stored, the wait would time out and child 0 might be a different lesson.
        Screens.waitFor(() -> study.localVideoAuthInfos.size() == 1);
        study.recyclerView.getChildAt(0).performClick();
        return (DiscoverDetailActivity) Screens.next();
    }

    /** A watched lesson opens its discover detail; unowned, buying goes to the pay page and download is refused. */
    @Test
    public void discoverDetail() throws Exception {
        Screens.start();
        Screens.login("13800000001", "123456");
        final DiscoverDetailActivity detail = openWatched(new ViewLessonDto(3, "Java 编程基础", 1, "", "", 1f, 2000));
        detail.tabLayout.getTabAt(2).select();
        assertTrue(Screens.waitFor(() -> Screens.texts(detail).containsAll(java.util.Arrays.asList(
                "Java 编程基础", "¥199.00", "零基础学习 Java。", "第一章 开始", "1.1 安装工具", "英语口语入门"))));
        detail.findViewById(R.id.go).performClick();
        // The pay intent is only read from the detail's shadow, not launched, so no pay screen
        // joins the open screens.
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(3, pay.getIntExtra("PayActivity_EXTRA_LESSON_ID", 0));
        // A single 50 ms main-looper idle reopens the tap gate closed by the buy tap, so the
        // download tap is not swallowed.
        Screens.waitFor(() -> true); // ButterKnife lets the next tap through
        detail.findViewById(R.id.download).performClick();
        assertEquals("当前课程未授权", ShadowToast.getTextOfLatestToast());
    }

    /** A catalog video of an enrolled lesson plays on its first tap. */
    @Test
    public void enrolledLessonPlaysOnTap() throws Exception {
        Screens.start();
        Screens.login("13800000001", "123456");
        AppHelper.appComponent.getApi().buyFreeCourse(1, "video", "").blockingFirst(); // 立即报名
        final DiscoverDetailActivity detail = openWatched(new ViewLessonDto(1, "英语口语入门", 1, "", "", 1f, 1000));
        detail.tabLayout.getTabAt(1).select();
        assertTrue(Screens.waitFor(() -> Screens.texts(detail).contains("1.1 打招呼")));
        LessonCatalogFragment catalog = null;
        // The catalog page is searched for among the activity's fragments; if more than one
        // matched, the last one would be used.
        for (Fragment page : detail.getSupportFragmentManager().getFragments()) {
            if (page instanceof LessonCatalogFragment) catalog = (LessonCatalogFragment) page;
        }
        catalog.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The player starts asynchronously, so the test polls instead of checking right after the
        // tap.
        assertTrue(Screens.waitFor(() -> detail.mediaPlayer != null && detail.mediaPlayer.isPlaying()));
        assertEquals("http://media.host.example/files/v1001.m3u8", detail.playUrl);
    }
}
