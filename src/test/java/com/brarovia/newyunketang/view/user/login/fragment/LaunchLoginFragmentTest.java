/*
 * Holds the shared UI helpers that the other login tests import statically, and tests password
 * login. toast() reads the latest toast, whether it uses the app's own layout or plain text, and
 * toastSays polls until that text appears. loginScreen runs the launcher and returns the screen it
 * opens, while click and idle drive the main looper. The tests cover a right password, empty and
 * wrong input, a padded user name, and a re-login after logout with the form prefilled.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brarovia.newyunketang.Screens;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.view.user.login.activity.LaunchPreActivity;
import com.brarovia.newyunketang.yunxixueyuan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.brarovia.newyunketang.ScreensRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import app.common.UserManager;

/** Password login on the login screen the launcher opens (school 812), and the offline login behind it. */
@RunWith(ScreensRunner.class)
public class LaunchLoginFragmentTest {

    @Before
    public void setUp() throws Exception {
        Screens.start();
    }

    /** The text of the newest toast, whether a plain one or the app's own error toast. */
    public static String toast() {
        // Returns null when no toast has been shown since the last reset.
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A custom view holding tips_msg marks the app's own toast; otherwise the plain toast text
        // is used.
        TextView tips = toast.getView() == null ? null : (TextView) toast.getView().findViewById(R.id.tips_msg);
        return tips != null ? tips.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the newest toast says the text. */
    public static boolean toastSays(final String text) throws Exception {
        return Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Calling equals on text means a null toast compares false instead of throwing.
                return text.equals(toast());
            }
        });
    }

    public static Activity loginScreen() throws Exception {
        // With no user stored, the launcher forwards to the login screen, and Screens.next returns
        // that started activity.
        Robolectric.buildActivity(LaunchPreActivity.class).setup();
        return Screens.next();
    }

    /** Taps a view and lets the main looper run (ButterKnife takes the next tap only after that). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper's clock run on. */
    public static void idle(long millis) {
        // Advances the fake clock by the given time and runs every delayed post that falls due
        // within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * setText sends no key events, but text watchers still fire, so buttons enable or disable as
     * they would after typing.
     */
    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void rightPasswordStoresUserSchoolAndVipAndOpensMain() throws Exception {
        Activity main = Screens.login("13800000001", "123456");
        assertTrue(main instanceof MainActivity);
        UserInfo user = UserManager.getInstance().getCurrentUser();
        assertEquals(1001L, user.getUid().longValue());
        assertEquals("云希学院", user.getAboutSchoolInfo().getAgency_name());
        // Vip details are stored, yet this account is not a member.
        assertTrue(user.getVipDetailInfo() != null);
        assertFalse(UserManager.getInstance().isVip());
    }

    @Test
    public void emptyOrWrongInputShowsTheMessageAndStaysLoggedOut() throws Exception {
        Activity login = loginScreen();
        type(login, R.id.user_name, "");
        type(login, R.id.password, "");
        assertFalse(login.findViewById(R.id.login).isEnabled());
        // The button is disabled, but performClick still reaches the handler, which reports the
        // first missing field.
        click(login.findViewById(R.id.login));
        assertEquals("请输入用户名", toast());
        type(login, R.id.user_name, "13800000001");
        click(login.findViewById(R.id.login));
        assertEquals("请输入密码", toast());
        type(login, R.id.password, "wrong");
        click(login.findViewById(R.id.login));
        // A wrong password is judged by the backend, so the toast is awaited.
        assertTrue(toastSays("用户名或密码错误"));
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    @Test
    public void spacesAroundTheNameAreTrimmedOnConfirm() throws Exception {
        Activity login = loginScreen();
        type(login, R.id.user_name, " 13800000002 ");
        type(login, R.id.password, "abc123");
        click(login.findViewById(R.id.login));
        // This account's login shows a dialog first, and its ok button carries on to MainActivity.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        assertTrue(Screens.next() instanceof MainActivity);
    }

    @Test
    public void afterLogoutTheLoginScreenIsFilledFromTheStoredUserAndItsSchool() throws Exception {
        // logout receives the MainActivity that login returned and opens the login screen.
        UserManager.getInstance().logout(Screens.login("13800000002", "abc123"));
        Activity login = Screens.next();
        assertEquals("13800000002", ((EditText) login.findViewById(R.id.user_name)).getText().toString());
        assertEquals("云希学院", ((TextView) login.findViewById(R.id.school_name)).getText().toString());
        // Tapping login with nothing typed succeeds because the form is filled from the stored
        // user.
        click(login.findViewById(R.id.login));
        assertTrue(Screens.next() instanceof MainActivity);
        assertEquals(1002L, UserManager.getInstance().getCurrentUser().getUid().longValue());
    }
}
