/*
 * Runs LaunchBindPhoneFragment inside a LaunchMainActivity host built from the login screen's
 * intent. bindPhone logs in, adds the fragment and checks that skip is visible. It then asks for
 * an SMS code for a new number, submits that code and waits for the success dialog. After two
 * seconds of looper time the host opens MainActivity and finishes, unless the fragment was removed
 * first, in which case the host stays open.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import static com.brarovia.newyunketang.view.user.login.fragment.LaunchLoginFragmentTest.click;
import static com.brarovia.newyunketang.view.user.login.fragment.LaunchLoginFragmentTest.idle;
import static com.brarovia.newyunketang.view.user.login.fragment.LaunchLoginFragmentTest.loginScreen;
import static com.brarovia.newyunketang.view.user.login.fragment.LaunchLoginFragmentTest.toastSays;
import static com.brarovia.newyunketang.view.user.login.fragment.LaunchRegisterFragmentTest.smsCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarovia.newyunketang.Screens;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.view.user.login.activity.LaunchMainActivity;
import com.brarovia.newyunketang.yunxixueyuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.brarovia.newyunketang.ScreensRunner;
import org.robolectric.shadows.ShadowDialog;

/** In the launch flow, LaunchBindPhoneFragment in the login host shows skip, binds the phone, then MainActivity. */
@RunWith(ScreensRunner.class)
public class LaunchBindPhoneFragmentTest {

    @Test
    public void bindPhoneInTheLoginHostThenMain() throws Exception {
        // The host comes back with the success dialog showing; the two-second idle covers the
        // delay before moving on.
        LaunchMainActivity host = bindPhone(new LaunchBindPhoneFragment());
        idle(2000);
        assertTrue(Screens.next() instanceof MainActivity);
        assertTrue(host.isFinishing());
    }

    @Test
    public void leavingWhileTheSuccessShowsOpensNothing() throws Exception {
        LaunchBindPhoneFragment fragment = new LaunchBindPhoneFragment();
        LaunchMainActivity host = bindPhone(fragment);
        // Removing the fragment before the delay runs must stop the host from leaving.
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        idle(2000);
        assertFalse(host.isFinishing());
    }

    /** Binds a new phone in the login host, up to the success dialog; returns the host. */
    static LaunchMainActivity bindPhone(LaunchBindPhoneFragment fragment) throws Exception {
        Screens.start();
        Activity login = loginScreen();
        Screens.login("13800000002", "abc123");
        // Reusing the login screen's intent gives the host the school data the launcher passed in.
        LaunchMainActivity host = Robolectric.buildActivity(LaunchMainActivity.class, login.getIntent()).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs pending main-looper work so the fragment's view and the skip button are in place.
        idle(0);
        assertEquals(View.VISIBLE, host.findViewById(R.id.skip).getVisibility());
        View screen = fragment.getView();
        ((EditText) screen.findViewById(R.id.user_name)).setText("13900000006");
        click(screen.findViewById(R.id.get_sms_code));
        // Waiting for this toast confirms the backend accepted the number before the code is read.
        assertTrue(toastSays("验证码已发送"));
        ((EditText) screen.findViewById(R.id.sms_code)).setText(smsCode("13900000006"));
        click(screen.findViewById(R.id.bind_phone_ok));
        // The success dialog follows an asynchronous reply, so poll for it.
        assertTrue(Screens.waitFor(new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null;
            }
        }));
        assertEquals("手机号绑定成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tips_msg)).getText().toString());
        return host;
    }
}
