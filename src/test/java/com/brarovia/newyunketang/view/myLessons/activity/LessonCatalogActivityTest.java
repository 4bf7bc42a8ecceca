/*
 * Opens the catalog for course 1 with video 1001 marked as bought and Wi-Fi set as the active
 * network. It waits for the second chapter heading, checks the rendered texts in order, then taps
 * one video to play and another to download. The play intent is read from the application's
 * shadow, so it must be started on the application rather than the catalog activity. The download
 * is checked through the local download store.
 */
package com.brarovia.newyunketang.view.myLessons.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brarovia.newyunketang.Screens;
import com.brarovia.newyunketang.view.home.activity.VideoPlayActivity;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.brarovia.video.dto.DownloadDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.brarovia.newyunketang.ScreensRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.Callable;

import app.store.DownloadDtoStore;

import server.BackendServer;

/** The lesson catalog lists a course's chapters and videos from the stand-in, plays one and queues a download. */
@RunWith(ScreensRunner.class)
public class LessonCatalogActivityTest {

    @Test
    public void catalogListsPlaysAndDownloads() throws Exception {
        Screens.start();
        // The purchase is recorded before login so the session that loads the catalog already sees
        // it.
        BackendServer.markBought(1001, "video", 1);
        Screens.login("13800000001", "123456");
        // Sets a connected Wi-Fi network as active for any connectivity check the screen makes.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonCatalogActivity.class)
                .putExtra("LessonCatalogActivity_TITLE", "英语口语入门").putExtra("LessonCatalogActivity_COURSE_ID", 1);
        final LessonCatalogActivity catalog = Robolectric.buildActivity(LessonCatalogActivity.class, intent).setup().get();
        // The catalog counts as loaded once the last chapter heading is on screen.
        assertTrue(Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Screens.texts(catalog).contains("第二章 购物");
            }
        }));
        // subList(1, 10) skips text 0 and takes nine: the title, chapter one, two video rows of
        // number, size and download label, then chapter two.
        assertEquals(Arrays.asList("英语口语入门", "第一章 问候", "1", "0.25MB", "下载", "1", "0.25MB", "下载", "第二章 购物"), Screens.texts(catalog).subList(1, 10));

        // Position 0 is the chapter heading, so position 1 is the first video row.
        catalog.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent play = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://media.host.example/files/v1001.m3u8", play.getStringExtra("videoPath"));

        // Position 2 is the second video row; its download button is expected to queue the .vep
        // file.
        catalog.recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.download).performClick();
        assertEquals("添加下载成功", ShadowToast.getTextOfLatestToast());
        DownloadDto queued = DownloadDtoStore.getInstance().getDownloadDto("http://media.host.example/files/v1002.vep");
        assertEquals("1.2 自我介绍", queued.getVideoName());
        // The entry is only queued, so it is not marked complete.
        assertFalse(queued.getCompete());
    }
}
