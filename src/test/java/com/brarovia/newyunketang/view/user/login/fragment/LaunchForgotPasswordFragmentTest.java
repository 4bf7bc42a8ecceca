/*
 * Tests the password reset page opened from the login screen's forgot link. setUp starts the
 * backend, reaches the login screen through the launcher and opens the page. A valid SMS code with
 * matching passwords resets the password and returns to login, where the new password signs in. An
 * unregistered phone, mismatched passwords and an empty confirmation are refused, and the eye
 * toggle reveals the password.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import static com.brarovia.newyunketang.view.user.login.fragment.LaunchLoginFragmentTest.click;
import static com.brarovia.newyunketang.view.user.login.fragment.LaunchLoginFragmentTest.loginScreen;
import static com.brarovia.newyunketang.view.user.login.fragment.LaunchLoginFragmentTest.toast;
import static com.brarovia.newyunketang.view.user.login.fragment.LaunchLoginFragmentTest.toastSays;
import static com.brarovia.newyunketang.view.user.login.fragment.LaunchLoginFragmentTest.type;
import static com.brarovia.newyunketang.view.user.login.fragment.LaunchRegisterFragmentTest.smsCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.method.HideReturnsTransformationMethod;
import android.widget.EditText;

import com.brarovia.newyunketang.Screens;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.yunxixueyuan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.brarovia.newyunketang.ScreensRunner;

import java.util.concurrent.Callable;

/** Password reset from the login screen with an SMS code. */
@RunWith(ScreensRunner.class)
public class LaunchForgotPasswordFragmentTest {

    Activity screen;

    @Before
    public void setUp() throws Exception {
        Screens.start();
        screen = loginScreen();
        // Each test starts on the reset page.
        click(screen.findViewById(R.id.forgot_password));
    }

    @Test
    public void resetPasswordThenLoginWithTheNewOne() throws Exception {
        type(screen, R.id.user_name, "13800000002");
        click(screen.findViewById(R.id.get_sms_code));
        type(screen, R.id.sms_code, smsCode("13800000002"));
        type(screen, R.id.password, "new456");
        type(screen, R.id.confirm_password, "new456");
        assertTrue(screen.findViewById(R.id.ok).isEnabled());
        click(screen.findViewById(R.id.ok));
        // The login page is back once its register switch can be found in the window again.
        assertTrue(Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.findViewById(R.id.switch_register) != null;
            }
        }));
        type(screen, R.id.user_name, "13800000002");
        type(screen, R.id.password, "new456");
        click(screen.findViewById(R.id.login));
        // Signing in with the new password shows the reset reached the backend.
        assertTrue(Screens.next() instanceof MainActivity);
    }

    @Test
    public void unknownPhoneOrDifferentPasswordsShowTheMessage() throws Exception {
        type(screen, R.id.user_name, "13900000008");
        click(screen.findViewById(R.id.get_sms_code));
        // The backend refuses to send a code to an unregistered phone.
        assertTrue(toastSays("该手机号未注册"));
        type(screen, R.id.sms_code, "123456");
        type(screen, R.id.password, "new456");
        type(screen, R.id.confirm_password, "new457");
        click(screen.findViewById(R.id.ok));
        // The mismatch is caught locally, so the toast is read at once without waiting.
        assertEquals("两次输入的密码不一致", toast());
        click(screen.findViewById(R.id.password_hid_show));
        // The toggle swaps the field to the transformation that shows its text.
        assertEquals(HideReturnsTransformationMethod.getInstance(), ((EditText) screen.findViewById(R.id.password)).getTransformationMethod());
        type(screen, R.id.confirm_password, "");
        // An empty confirmation field disables the confirm button.
        assertFalse(screen.findViewById(R.id.ok).isEnabled());
    }
}
