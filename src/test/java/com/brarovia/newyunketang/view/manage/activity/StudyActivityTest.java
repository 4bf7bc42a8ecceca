/*
 * Checks the study-history screen with two watched lessons stored locally. They differ in the last
 * constructor argument, 1000 and 2000, and the one with 2000 (id 3) is expected first. Tapping a
 * row is expected to open the lesson detail screen.
 */
package com.brarovia.newyunketang.view.manage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brarovia.newyunketang.Screens;
import com.brarovia.newyunketang.view.home.activity.DiscoverDetailActivity;
import com.brarovia.video.dto.ViewLessonDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.brarovia.newyunketang.ScreensRunner;

import app.store.ViewLessonStore;

@RunWith(ScreensRunner.class)
public class StudyActivityTest {
    @Test
    public void watchedLessonsNewestFirstOpenTheirDetail() throws Exception {
        Screens.start();
        Screens.login("13800000001", "123456");
        ViewLessonStore.getInstance().daoSession.getViewLessonDtoDao().insertOrReplace(new ViewLessonDto(1, "英语口语入门", 1, "", "", 1f, 1000));
        ViewLessonStore.getInstance().daoSession.getViewLessonDtoDao().insertOrReplace(new ViewLessonDto(3, "Java 编程基础", 1, "", "", 1f, 2000));
        StudyActivity study = Robolectric.buildActivity(StudyActivity.class).setup().get();
        assertTrue(Screens.waitFor(() -> study.localVideoAuthInfos.size() == 2));
        assertEquals(3, study.localVideoAuthInfos.get(0).getId().intValue());
        assertEquals(1, study.localVideoAuthInfos.get(1).getId().intValue());

        // Row 1 holds lesson 1, the entry with the lower value.
        study.recyclerView.getChildAt(1).performClick();
        Intent[] detail = new Intent[1];
        // A one-slot array lets the lambda keep the started intent, because locals captured by a
        // lambda must be effectively final. Polling covers an intent that is not started at once.
        assertTrue(Screens.waitFor(() -> (detail[0] = shadowOf(study).getNextStartedActivity()) != null));
        assertEquals(DiscoverDetailActivity.class.getName(), detail[0].getComponent().getClassName());
    }
}
