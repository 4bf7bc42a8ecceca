/*
 * Robolectric tests for the main screen. Each test calls Screens.start, logs in with Screens.login
 * and then drives MainActivity directly. One test checks the tab texts, the started sync service,
 * a local switch-tab broadcast and the two-press back exit. The other opens the activity with a
 * VIEW intent for a file Uri, once before login and once after. The toast helper reads either a
 * custom toast view or a plain toast text, so the assertions match either kind.
 */
package com.brarovia.newyunketang.view.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brarovia.newyunketang.Screens;
import com.brarovia.newyunketang.service.SyncDataService;
import com.brarovia.newyunketang.view.user.login.activity.LaunchSearchSchoolActivity;
import com.brarovia.newyunketang.yunxixueyuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.brarovia.newyunketang.ScreensRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(ScreensRunner.class)
public class MainActivityTest {

    /** The text of the latest toast, plain or the app's own (ToastHelper's tips_msg). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // A toast whose custom view holds R.id.tips_msg yields that TextView; a null toast, a
        // toast without a view or a view lacking that id leaves tips null.
        TextView tips = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.tips_msg);
        // When no tips view was found, this falls back to Robolectric's recorded text of the
        // latest plain toast.
        return tips != null ? tips.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** After login the tabs show, the sync service starts, a switch-tab broadcast and back twice work. */
    @Test
    public void mainTabs() throws Exception {
        Screens.start();
        final MainActivity main = (MainActivity) Screens.login("13800000001", "123456");
        // The title and the three tab labels must all appear, and the next line requires the exam
        // label to be absent from the same texts.
        assertTrue(Screens.texts(main).containsAll(java.util.Arrays.asList("云希学院", "首页", "我的课程", "我的")));
        assertFalse(Screens.texts(main).contains("考试"));
        assertEquals(0, main.tabLayout.getSelectedTabPosition());
        // The next queued service intent after login must name SyncDataService.
        Intent sync = shadowOf(main).getNextStartedService();
        assertEquals(SyncDataService.class.getName(), sync.getComponent().getClassName());

        // The broadcast goes through LocalBroadcastManager and may be delivered later, so the
        // selection is awaited before it is asserted.
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("MainActivity_ACTION_SWITCH_TAB")
                .putExtra("MainActivity_EXTRA_SWITCH_TAB_INDEX", 2));
        Screens.waitFor(() -> main.tabLayout.getSelectedTabPosition() == 2);
        assertEquals(2, main.tabLayout.getSelectedTabPosition());

        // The first back press must leave the activity running and show the exit hint, built from
        // the app launch name string; only the second press finishes it.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("再按一次返回退出" + main.getString(R.string.app_launch_name), toast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** A file opened with the app keeps its Uri when logged in, and asks for login otherwise. */
    @Test
    public void openWithFile() throws Exception {
        Screens.start();
        Uri file = Uri.parse("file:///sdcard/lesson.vep");
        // Finished in onCreate, Android goes straight to onDestroy: only create runs.
        MainActivity stranger = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, file)).create().get();
        // Without a login, creation alone finishes the activity and queues
        // LaunchSearchSchoolActivity.
        assertTrue(stranger.isFinishing());
        assertEquals(LaunchSearchSchoolActivity.class.getName(),
                shadowOf(stranger).getNextStartedActivity().getComponent().getClassName());

        Screens.login("13800000001", "123456");
        // After login the same VIEW intent runs the full setup lifecycle, and the activity keeps
        // the file Uri.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, file)).setup().get();
        assertFalse(main.isFinishing());
        assertEquals(file, main.getIntentUri());
    }
}
