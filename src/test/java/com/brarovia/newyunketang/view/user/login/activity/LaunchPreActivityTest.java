/*
 * Exercises LaunchPreActivity, the entry screen, in three start states. With no user it forwards
 * to LaunchMainActivity for agency 812 and saves that school's host in HostPreferences. With a
 * user saved by an earlier login it goes to MainActivity, even after the in-memory user is
 * cleared. With permissions denied it toasts and finishes after a second; with them granted it
 * moves on to the login screen.
 */
package com.brarovia.newyunketang.view.user.login.activity;

import static com.brarovia.newyunketang.view.user.login.fragment.LaunchLoginFragmentTest.idle;
import static com.brarovia.newyunketang.view.user.login.fragment.LaunchLoginFragmentTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.brarovia.newyunketang.Screens;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.yunxixueyuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.brarovia.newyunketang.ScreensRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.common.HostPreferences;
import app.common.UserManager;

/** App start and launch: permissions, then MainActivity for a kept user, else the login of school 812. */
@RunWith(ScreensRunner.class)
public class LaunchPreActivityTest {

    @Test
    public void withoutUserTheLauncherOpensTheLoginOfSchool812() throws Exception {
        Screens.start();
        Robolectric.buildActivity(LaunchPreActivity.class).setup();
        LaunchMainActivity login = (LaunchMainActivity) Screens.next();
        assertEquals(812, login.getSchoolAuthInfo().getAgencyId().intValue());
        assertEquals("云希学院", ((TextView) login.findViewById(R.id.school_name)).getText().toString());
        // Reading the key straight from the preferences shows the launcher stored the school's
        // host before opening login.
        assertEquals("app.service.example", HostPreferences.getInstance().preferences.getString("com.brarovia.newyunketang.SP_HOST_PRE", null));
    }

    @Test
    public void aUserKeptFromTheLastStartGoesStraightToMain() throws Exception {
        Screens.start();
        assertTrue(Screens.login("13800000001", "123456") instanceof MainActivity);
        // Clearing only the in-memory field makes the launcher restore the user from storage, as
        // on a fresh process start.
        UserManager.getInstance().currentUser = null;
        Robolectric.buildActivity(LaunchPreActivity.class).setup();
        assertTrue(Screens.next() instanceof MainActivity);
        assertEquals(1001L, UserManager.getInstance().getCurrentUser().getUid().longValue());
    }

    @Test
    public void deniedPermissionsCloseWithTheMessageAndGrantedOnesGoOnAtOnce() throws Exception {
        Screens.start();
        Application app = RuntimeEnvironment.getApplication();
        // Denying the app's permission list makes the launcher request them when it is created.
        shadowOf(app).denyPermissions(Screens.PERMISSIONS);
        LaunchPreActivity launcher = Robolectric.buildActivity(LaunchPreActivity.class).setup().get();
        String[] asked = shadowOf(launcher).getLastRequestedPermission().requestedPermissions;
        // All nine permissions are asked for in one request.
        assertEquals(9, asked.length);
        int[] results = new int[asked.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        // Robolectric shows no system dialog, so the result is delivered by hand with request code
        // 100.
        launcher.onRequestPermissionsResult(100, asked, results);
        assertEquals("云课堂请求权限失败，应用即将退出。如需继续使用，请授予云课堂所需权限。", toast());
        // Finishing happens after a delay; one second of looper time lets it run.
        idle(1000);
        assertTrue(launcher.isFinishing());

        launcher = Robolectric.buildActivity(LaunchPreActivity.class).setup().get();
        // Permissions are granted on the shadow as well as in the result array, so both agree when
        // the launcher continues.
        shadowOf(app).grantPermissions(asked);
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        launcher.onRequestPermissionsResult(100, asked, results);
        assertTrue(Screens.next() instanceof LaunchMainActivity);
    }
}
