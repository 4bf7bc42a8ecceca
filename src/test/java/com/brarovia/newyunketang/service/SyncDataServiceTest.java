package com.brarovia.newyunketang.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.brarovia.newyunketang.Screens;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.entity.CollectEntity;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.video.dto.LocalLessonDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.brarovia.newyunketang.ScreensRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import app.common.StudySyncManager;
import app.di.component.ComponentImpl;
import app.store.LocalLessonStore;
import d.v.AppHelper;
import server.BackendServer;

/** The sync service MainActivity starts brings local lessons' licences from the stand-in and reports study time to it. */
@RunWith(ScreensRunner.class)
public class SyncDataServiceTest {

    @Test
    public void syncUpdatesLocalLicencesAndReportsStudyTime() throws Exception {
        Screens.start();
        BackendServer.markBought(1001, "video", 1);
        // The row starts with an empty name, so the "英语口语入门" asserted below can only have come
        // from the sync.
        LocalLessonStore.getInstance().daoSession.insertOrReplace(new LocalLessonDto(1L, 1, "", "", 7, "", 0L, 0, 0, 0, "", 0, "", 0));
        MainActivity main = (MainActivity) Screens.login("13800000001", "123456");
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedService();
        // Login may start other services first; intents are taken in start order until the sync
        // service's own intent is found, and that intent must be among them.
        while (!started.getComponent().getClassName().equals(SyncDataService.class.getName())) {
            started = shadowOf(app).getNextStartedService();
        }
        // Robolectric records service starts but does not run them, so the service is created and
        // given its start command here (flags 0, start id 1).
        Robolectric.buildService(SyncDataService.class, started).create().startCommand(0, 1);
        // Three seconds of main-looper time let delayed posts in the service fire before polling
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // waitFor gives up after 10 s without failing; the assertions below report a sync that
        // never finished.
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return LocalLessonStore.getInstance().getLocalLessonByLessonId(1).getAuth() == 1;
            }
        });
        LocalLessonDto lesson = LocalLessonStore.getInstance().getLocalLessonByLessonId(1);
        assertEquals("英语口语入门", lesson.getLessonName());
        assertEquals(1, (int) lesson.getAuth());
        // The preferences file and the key share one name; a stored value above 0 means the
        // licence time was written.
        assertEquals(true, app.getSharedPreferences("com.brarovia.newyunketang.SP_SAVE_AUTH_TIME", Context.MODE_PRIVATE)
                .getLong("com.brarovia.newyunketang.SP_SAVE_AUTH_TIME", 0) > 0);

        // 65 s watched of video 1003 (lesson 1): the report reaches the stand-in, whose study log then lists the lesson.
        StudySyncManager.companion.getInstance().logStudyRecord(1003, 65000, LessonType.LESSON_TYPE_RECORD, main);
        final ComponentImpl component = (ComponentImpl) AppHelper.appComponent;
        final CollectEntity[] log = new CollectEntity[1];
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                log[0] = component.getApi().getRecentLog("video", 1, 10).blockingFirst();
                return !log[0].getData().isEmpty();
            }
        });
        assertEquals("英语口语入门", log[0].getData().get(0).getVideo_title());
    }
}
