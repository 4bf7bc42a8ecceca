package com.brarovia.newyunketang.view.myLessons.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brarovia.newyunketang.Screens;
import com.brarovia.newyunketang.view.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.brarovia.newyunketang.ScreensRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import server.BackendServer;

/** The My lessons tab lists the user's record lessons and lives from the stand-in, beside local videos. */
@RunWith(ScreensRunner.class)
public class MyLessonFragmentTest {

    @Test
    public void myLessonsTabListsOwnedLessonsAndLives() throws Exception {
        Screens.start();
        BackendServer.markBought(1001, "video", 1);
        BackendServer.markBought(1001, "live", 201);
        final MainActivity main = (MainActivity) Screens.login("13800000001", "123456");
        main.switchTab(1);
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<String> texts = Screens.texts(main);
                return texts.subList(texts.indexOf("下载管理"), texts.size()).containsAll(Arrays.asList("英语口语入门", "公开课英语直播答疑"));
            }
        });
        // The tab's own part of the window: its four pages after the tab titles and the download button.
        List<String> texts = Screens.texts(main);
        int tab = texts.indexOf("下载管理");
        assertEquals(Arrays.asList("本地视频", "录播课", "直播课", "班级课"), texts.subList(tab - 4, tab));
        List<String> pages = texts.subList(tab, texts.indexOf("我的"));
        assertTrue(pages.toString(), pages.containsAll(Arrays.asList("还没有导入本地视频", "英语口语入门", "公开课英语直播答疑", "暂无数据")));
        assertFalse(pages.contains("英语语法精讲"));
    }
}
