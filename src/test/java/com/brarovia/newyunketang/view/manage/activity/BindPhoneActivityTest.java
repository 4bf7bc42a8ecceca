/*
 * Drives the phone-binding screen with the login tests' type, click and toastSays helpers.
 * Requesting a code starts the 60-second resend label at once, and a wrong code shows an error
 * while the screen stays open. The code the backend issued for the new number then binds it and
 * finishes the screen.
 */
package com.brarovia.newyunketang.view.manage.activity;

import static com.brarovia.newyunketang.view.user.login.fragment.LaunchLoginFragmentTest.click;
import static com.brarovia.newyunketang.view.user.login.fragment.LaunchLoginFragmentTest.toastSays;
import static com.brarovia.newyunketang.view.user.login.fragment.LaunchLoginFragmentTest.type;
import static com.brarovia.newyunketang.view.user.login.fragment.LaunchRegisterFragmentTest.smsCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.brarovia.newyunketang.Screens;
import com.brarovia.newyunketang.yunxixueyuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.brarovia.newyunketang.ScreensRunner;
import org.robolectric.RuntimeEnvironment;

/** A logged-in user binds a new phone with the SMS code (BindPhoneActivity, opened from the profile screen). */
@RunWith(ScreensRunner.class)
public class BindPhoneActivityTest {

    @Test
    public void bindANewPhoneWithItsSmsCode() throws Exception {
        Screens.start();
        Screens.login("13800000001", "123456");
        Activity screen = Robolectric.buildActivity(BindPhoneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class)).setup().get();
        // The new number 13900000005 differs from the logged-in 13800000001, and the later code
        // lookup uses the same number.
        type(screen, R.id.phone, "13900000005");
        click(screen.findViewById(R.id.get_sms_code));
        assertEquals("60秒后重新获取", ((TextView) screen.findViewById(R.id.get_sms_code)).getText().toString());
        assertTrue(toastSays("验证码已发送"));
        type(screen, R.id.sms_code, "wrong");
        click(screen.findViewById(R.id.ok));
        assertTrue(toastSays("验证码错误"));
        assertFalse(screen.isFinishing());
        // smsCode reads back the code the backend issued to that number, so it can only run after
        // get_sms_code was clicked.
        type(screen, R.id.sms_code, smsCode("13900000005"));
        click(screen.findViewById(R.id.ok));
        assertTrue(toastSays("绑定成功"));
        // Finishing follows the success toast, so toastSays has already waited for the bind to
        // complete.
        assertTrue(screen.isFinishing());
    }
}
