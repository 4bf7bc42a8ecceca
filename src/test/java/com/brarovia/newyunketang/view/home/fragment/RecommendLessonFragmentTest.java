/*
 * A Robolectric test of the recommend page, the first inner page of the home tab's HomeFragment.
 * After login it waits until the expected lesson titles are on screen and three banners are
 * loaded. It then clicks banners: one opens WebActivity with its URL, and another opens a lesson
 * detail. It also checks that the more-classes button switches HomeFragment's inner tabs, and that
 * a pull refresh refills a cleared record list.
 */
package com.brarovia.newyunketang.view.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.brarovia.newyunketang.Screens;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.view.home.activity.WebActivity;
import com.brarovia.newyunketang.yunxixueyuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.brarovia.newyunketang.ScreensRunner;

import java.util.Arrays;

@RunWith(ScreensRunner.class)
public class RecommendLessonFragmentTest {

    /** Home shows the stand-in's banners and recommended lessons; banners open a web page or a lesson. */
    @Test
    public void recommendAndBanner() throws Exception {
        Screens.start();
        final MainActivity main = (MainActivity) Screens.login("13800000001", "123456");
        // Pager item 0 is the HomeFragment; its fragments list holds the inner pages, and index 0
        // is the recommend page.
        final RecommendLessonFragment recommend = (RecommendLessonFragment) ((HomeFragment) main.tabPagerAdapter.getItem(0)).fragments.get(0);
        // The wait ends only when all four titles are on screen and the banner list has exactly
        // three entries.
        assertTrue(Screens.waitFor(() -> Screens.texts(main).containsAll(Arrays.asList("英语口语入门", "Java 编程基础", "英语全能班", "公开课英语直播答疑"))
                && recommend.bannerList.size() == 3));
        assertEquals(2, recommend.liveList.size());
        assertEquals(3, recommend.bannerList.size());

        ViewGroup pages = recommend.banner.getViewPager();
        // Which banner is clicked depends on the ViewPager's child order: child 1 opens the web
        // page, child 0 the lesson.
        pages.getChildAt(1).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://media.host.example/files/act.html", web.getStringExtra("WebBannerActivity_EXTRA_URL"));

        pages.getChildAt(0).performClick();
        // The lesson banner's activity is taken with Screens.next, and its texts are read once the
        // lesson has loaded.
        Activity detail = Screens.next();
        assertTrue(detail instanceof LessonDetailActivity);
        assertEquals("video", detail.getIntent().getStringExtra("LessonDetailActivity_EXTRA_LESSON_TYPE"));
        Screens.waitFor(() -> Screens.texts(detail).contains("英语口语入门"));
        assertTrue(Screens.texts(detail).contains("英语口语入门"));

        recommend.getView().findViewById(R.id.more_class).performClick();
        // more_class selects tab 2 of HomeFragment's own tab bar, the class lesson page.
        assertEquals(2, ((HomeFragment) main.tabPagerAdapter.getItem(0)).tabLayout.getSelectedTabPosition());

        // Clearing recordList first lets the wait tell data refilled by autoRefresh apart from the
        // data already loaded.
        recommend.recordList.clear();
        recommend.refreshLayout.autoRefresh();
        assertTrue(Screens.waitFor(() -> recommend.recordList.size() == 2));
    }
}
