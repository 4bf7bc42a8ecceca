/*
 * Drives the collection and study-record screens with data created first through the API. The
 * collection test stores two collections of different types and expects one in each of the first
 * two tabs. It opens the recorded one as a video lesson, then removes it through a long-press
 * dialog and checks that the server list is empty too. The study-record test reports learning time
 * for one video and expects its lesson in the first tab.
 */
package com.brarovia.newyunketang.view.myCollect.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.brarovia.newyunketang.Screens;
import com.brarovia.newyunketang.view.myCollect.fragment.MyCollectFragment;
import com.brarovia.newyunketang.view.myCollect.fragment.StudyRecordFragment;
import com.brarovia.newyunketang.yunxixueyuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.brarovia.newyunketang.ScreensRunner;

import app.net.api.ApiService;
import d.v.AppHelper;

@RunWith(ScreensRunner.class)
public class MyCollectActivityTest {
    @Test
    public void collectionsListOpenAndCancel() throws Exception {
        Screens.start();
        Screens.login("13800000001", "123456");
        // The same API the screens use, called with blockingFirst so the data exists before the
        // screen loads.
        ApiService api = AppHelper.appComponent.getApi();
        // The second argument picks the kind: 2 is expected in the recorded tab and 6 in the live
        // tab.
        api.collectVideo(1, 2, 1).blockingFirst();
        api.collectVideo(1, 6, 201).blockingFirst();
        MyCollectActivity collects = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        MyCollectFragment records = (MyCollectFragment) collects.pagerAdapter.fragments[0];
        MyCollectFragment lives = (MyCollectFragment) collects.pagerAdapter.fragments[1];
        assertTrue(Screens.waitFor(() -> records.lessonList.size() == 1 && lives.lessonList.size() == 1));
        assertEquals("英语直播答疑", lives.lessonList.get(0).getVideo_title());

        // Tapping a recorded collection is expected to open the detail screen with lesson type
        // "video".
        records.recyclerView.getChildAt(0).performClick();
        Intent detail = shadowOf(collects).getNextStartedActivity();
        assertEquals("video", detail.getStringExtra("LessonDetailActivity_EXTRA_LESSON_TYPE"));
        // A long press, not a tap, brings up the cancel dialog.
        records.recyclerView.getChildAt(0).performLongClick();
        Screens.waitFor(() -> records.getChildFragmentManager().findFragmentByTag("cancelCollectDialog") != null);
        ((DialogFragment) records.getChildFragmentManager().findFragmentByTag("cancelCollectDialog")).getDialog().findViewById(R.id.ok).performClick();
        assertTrue(Screens.waitFor(() -> records.lessonList.isEmpty()));
        // The removal is also checked on the server side by asking for type-2 collections again.
        assertTrue(api.getCollectList(2, 1, 10).blockingFirst().getData().isEmpty());
    }

    @Test
    public void studyRecordsListLessonsLearnt() throws Exception {
        Screens.start();
        Screens.login("13800000001", "123456");
        ApiService api = AppHelper.appComponent.getApi();
        // Reports 60 for video 1001, stamped with the current time in seconds (milliseconds
        // divided by 1000).
        api.reportLearnTime(1001, 60, System.currentTimeMillis() / 1000, 1).blockingFirst();
        StudyRecordActivity study = Robolectric.buildActivity(StudyRecordActivity.class).setup().get();
        StudyRecordFragment records = (StudyRecordFragment) study.pagerAdapter.fragments[0];
        assertTrue(Screens.waitFor(() -> records.lessonList.size() == 1));
        assertTrue(Screens.texts(study).contains("英语口语入门"));
    }
}
