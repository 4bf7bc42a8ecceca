/*
 * Checks that the offline login control appears only after three failed logins with the backend
 * stopped. Each round resets toasts, taps login, waits for the failure toast and lets one second
 * pass. The offline form then shows the device's ANDROID_ID, and a code typed there is refused
 * without storing an auth code.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import static com.brarovia.newyunketang.view.user.login.fragment.LaunchLoginFragmentTest.click;
import static com.brarovia.newyunketang.view.user.login.fragment.LaunchLoginFragmentTest.loginScreen;
import static com.brarovia.newyunketang.view.user.login.fragment.LaunchLoginFragmentTest.toastSays;
import static com.brarovia.newyunketang.view.user.login.fragment.LaunchLoginFragmentTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.brarovia.newyunketang.Screens;
import com.brarovia.newyunketang.yunxixueyuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.brarovia.newyunketang.ScreensRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.common.AuthCodePreferences;
import server.BackendServer;

/** After the third failed login the offline login shows; the licence check refuses the auth code. */
@RunWith(ScreensRunner.class)
public class LaunchOutLineLoginFragmentTest {

    @Test
    public void offlineLoginAppearsAfterThreeFailuresAndTheCodeIsRefused() throws Exception {
        Screens.start();
        // A fixed ANDROID_ID gives the offline form's device field a known value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        Activity login = loginScreen();
        type(login, R.id.user_name, "13800000001");
        type(login, R.id.password, "123456");
        // With the backend stopped, each login fails on the network rather than on the password.
        BackendServer.stop();
        for (int i = 0; i < 3; i++) {
            assertEquals(View.GONE, login.findViewById(R.id.outline_login).getVisibility());
            // Resetting makes the check see this round's toast, not the identical one left from
            // the round before.
            ShadowToast.reset();
            click(login.findViewById(R.id.login));
            assertTrue(toastSays("登录失败，请稍后再试"));
            // Lets delayed work from the failure run before the next attempt.
            LaunchLoginFragmentTest.idle(1000);
        }
        assertEquals(View.VISIBLE, login.findViewById(R.id.outline_login).getVisibility());
        click(login.findViewById(R.id.outline_login));
        assertEquals("a1b2c3d4", ((TextView) login.findViewById(R.id.mac)).getText().toString());
        type(login, R.id.outline_password, "any-code");
        click(login.findViewById(R.id.login));
        assertTrue(toastSays("离线密码错误,请重新输入"));
        // A refused code leaves no auth code stored.
        assertFalse(AuthCodePreferences.getInstance().hasAuthCode());
    }
}
