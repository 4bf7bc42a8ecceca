/*
 * Seeds a local lesson and a video record before login. It then opens the local-video list under
 * main tab 1 and refreshes it. It waits until the lesson title appears after the "下载管理" heading
 * and checks that the lesson shows as unauthorised. Finally it opens the detail screen and taps a
 * video, which is expected to be refused with a toast instead of playing.
 */
package com.brarovia.newyunketang.view.myLessons.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarovia.newyunketang.Screens;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.view.myLessons.fragment.LocalMovieFragment;
import com.brarovia.newyunketang.view.myLessons.fragment.MyLessonFragment;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.dto.LocalVideoDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.brarovia.newyunketang.ScreensRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import app.store.LocalLessonStore;
import app.store.LocalVideoStore;

/** An imported lesson refreshes its licence from the stand-in; its video plays only behind that licence. */
@RunWith(ScreensRunner.class)
public class LocalVideoDetailActivityTest {

    @Test
    public void storedLessonRefreshesItsLicenceAndPlaysOnlyWhenLicensed() throws Exception {
        Screens.start();
        // Lesson 1 is stored with an empty title; the title shown later is expected to come from
        // the refresh.
        LocalLessonStore.getInstance().daoSession.insertOrReplace(new LocalLessonDto(1L, 1, "", "", 7, "", 0L, 0, 0, 0, "", 0, "", 0));
        // The third argument ties this video to lesson 1.
        LocalVideoStore.getInstance().daoSession.insertOrReplace(new LocalVideoDto("/sdcard/1.2 自我介绍.vep", "1.2 自我介绍.vep", 1, 0, false));
        final MainActivity main = (MainActivity) Screens.login("13800000001", "123456");
        main.switchTab(1);
        final LocalMovieFragment local = (LocalMovieFragment) ((MyLessonFragment) main.tabPagerAdapter.tabs.get(1).fragment).fragments.get(0);
        // Forces a refresh so the stored lesson is reloaded with its title and licence state.
        local.swipeRefreshLayout.autoRefresh();
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<String> texts = Screens.texts(main);
                // Only texts after the heading count, so the same title elsewhere on the main
                // screen cannot satisfy the wait.
                return texts.subList(texts.indexOf("下载管理"), texts.size()).contains("英语口语入门");
            }
        });
        List<String> texts = Screens.texts(main);
        // The lesson title must directly follow the heading.
        assertEquals(Arrays.asList("下载管理", "英语口语入门"), texts.subList(texts.indexOf("下载管理"), texts.indexOf("下载管理") + 2));
        assertTrue(texts.contains("未授权"));
        local.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        LocalVideoDetailActivity detail = (LocalVideoDetailActivity) Screens.next();
        assertEquals("英语口语入门", detail.titleTV.getText().toString());
        // Tapping a video of the unlicensed lesson must show the toast rather than start playback.
        detail.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("当前课程未授权", ShadowToast.getTextOfLatestToast());
    }
}
