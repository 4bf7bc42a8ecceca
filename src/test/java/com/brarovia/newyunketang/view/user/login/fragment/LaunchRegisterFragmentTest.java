/*
 * Tests registration from the login screen. setUp opens the register page. smsCode, which other
 * login tests reuse, polls the backend until it has recorded a code for the phone and returns it.
 * A new number with its code, a password and the ticked protocol becomes the current user in the
 * launcher's default school and opens MainActivity. A short number, an already registered one, the
 * 60-second resend lock and an unticked protocol are checked as well.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import static com.brarovia.newyunketang.view.user.login.fragment.LaunchLoginFragmentTest.click;
import static com.brarovia.newyunketang.view.user.login.fragment.LaunchLoginFragmentTest.idle;
import static com.brarovia.newyunketang.view.user.login.fragment.LaunchLoginFragmentTest.loginScreen;
import static com.brarovia.newyunketang.view.user.login.fragment.LaunchLoginFragmentTest.toast;
import static com.brarovia.newyunketang.view.user.login.fragment.LaunchLoginFragmentTest.toastSays;
import static com.brarovia.newyunketang.view.user.login.fragment.LaunchLoginFragmentTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.brarovia.newyunketang.Screens;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.yunxixueyuan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.brarovia.newyunketang.ScreensRunner;

import java.util.concurrent.Callable;

import app.common.UserManager;
import server.BackendServer;

/** Registration from the login screen with an SMS code and its 60 s countdown. */
@RunWith(ScreensRunner.class)
public class LaunchRegisterFragmentTest {

    Activity screen;

    @Before
    public void setUp() throws Exception {
        Screens.start();
        screen = loginScreen();
        click(screen.findViewById(R.id.switch_register));
    }

    /** Waits for the SMS code the stand-in sent to the phone. */
    public static String smsCode(final String phone) throws Exception {
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polled because the code exists only once the send request has reached the
                // backend.
                return BackendServer.smsCode(phone) != null;
            }
        });
        // Read again after the wait, so a wait that times out yields null.
        return BackendServer.smsCode(phone);
    }

    @Test
    public void registerWithTheSmsCodeCreatesTheUserAndOpensMain() throws Exception {
        type(screen, R.id.user_name, "13900000009");
        click(screen.findViewById(R.id.get_sms_code));
        type(screen, R.id.sms_code, smsCode("13900000009"));
        type(screen, R.id.password, "pw1234");
        // Without this tick a register tap only toasts, as the other test shows.
        click(screen.findViewById(R.id.user_protocol));
        assertTrue(screen.findViewById(R.id.register).isEnabled());
        click(screen.findViewById(R.id.register));
        assertTrue(Screens.next() instanceof MainActivity);
        assertEquals("13900000009", UserManager.getInstance().getCurrentUser().getPhone());
        assertEquals("云希学院", UserManager.getInstance().getCurrentUser().getAboutSchoolInfo().getAgency_name());
    }

    @Test
    public void smsButtonCountsDownSixtySecondsAndInputIsChecked() throws Exception {
        TextView getCode = screen.findViewById(R.id.get_sms_code);
        type(screen, R.id.user_name, "139");
        click(getCode);
        // A three-digit number fails the local phone check, and the toast appears at once.
        assertEquals("请输入正确的手机号码", toast());
        type(screen, R.id.user_name, "13800000001");
        click(getCode);
        // The countdown starts on the tap, before the backend answers that the number is taken.
        assertEquals("60秒后重新获取", getCode.getText().toString());
        assertFalse(getCode.isEnabled());
        assertTrue(toastSays("该手机号已注册"));
        // 61 seconds of fake time covers the whole 60-second countdown with one to spare, so the
        // button is enabled again.
        idle(61000);
        assertEquals("重新获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());
        type(screen, R.id.sms_code, "1");
        type(screen, R.id.password, "pw1234");
        click(screen.findViewById(R.id.register));
        // The protocol check runs locally, so its toast is read without waiting.
        assertEquals("请阅读并同意用户协议和隐私政策", toast());
    }
}
