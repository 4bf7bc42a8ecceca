/*
 * Drives the login screen's WeChat paths end to end: a WeChat id already bound to an account logs
 * straight in, and an unknown one opens a bind screen where the user either binds an existing
 * phone account or registers a new one. setUp starts the app and keeps the login activity in
 * screen. signInWithWechat feeds a user map straight into WechatLoginListener.onComplete.
 * signInWithNewWechatId then waits for the bind screen. Each test then types, clicks and reads
 * toasts through helpers shared with the login and register tests.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import static com.brarovia.newyunketang.view.user.login.fragment.LaunchLoginFragmentTest.click;
import static com.brarovia.newyunketang.view.user.login.fragment.LaunchLoginFragmentTest.loginScreen;
import static com.brarovia.newyunketang.view.user.login.fragment.LaunchLoginFragmentTest.toast;
import static com.brarovia.newyunketang.view.user.login.fragment.LaunchLoginFragmentTest.toastSays;
import static com.brarovia.newyunketang.view.user.login.fragment.LaunchLoginFragmentTest.type;
import static com.brarovia.newyunketang.view.user.login.fragment.LaunchRegisterFragmentTest.smsCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.brarovia.newyunketang.Screens;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.yunxixueyuan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.brarovia.newyunketang.ScreensRunner;

import java.util.HashMap;
import java.util.concurrent.Callable;

import app.common.UserManager;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import ui.login.account.WechatLoginListener;

/**
 * WeChat login (the ShareSDK stand-in has no WeChat client and reports an error); a WeChat id the
 * school does not know leads to binding an existing account or creating one.
 */
@RunWith(ScreensRunner.class)
public class LaunchWechatBindYKTAccountFragmentTest {

    Activity screen;

    @Before
    public void setUp() throws Exception {
        Screens.start();
        // The activity is looked up once here, and the bind and create-account forms are later
        // found as views of this same activity, so those forms live inside it rather than in new
        // activities.
        screen = loginScreen();
    }

    /** WeChat answers the app's listener with a union id the school does not know: the bind screen opens. */
    void signInWithNewWechatId() throws Exception {
        signInWithWechat("wx-new-7");
        // The bind form appears only after the server replies, so the test polls for the
        // create_account view instead of checking once.
        assertTrue(Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.findViewById(R.id.create_account) != null;
            }
        }));
    }

    /** Answers the app's own WeChat listener as WeChat would (the stand-in has no WeChat client to answer it). */
    void signInWithWechat(String unionId) {
        // The listener needs the live LaunchLoginFragment: it is the first child fragment of the
        // fragment with id launchLoginFragment, so this lookup breaks if that container's child
        // order changes.
        LaunchLoginFragment login = (LaunchLoginFragment) ((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentById(R.id.launchLoginFragment).getChildFragmentManager().getFragments().get(0);
        HashMap<String, Object> user = new HashMap<>();
        // The map carries only the union id, so the listener receives no other profile fields.
        user.put("unionid", unionId);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // Calling onComplete with ACTION_USER_INFOR goes straight to the point where user info has
        // arrived, skipping the authorize step.
        new WechatLoginListener(login, wechat).onComplete(wechat, Platform.ACTION_USER_INFOR, user);
    }

    @Test
    public void aWechatIdBoundToAnAccountLogsStraightIn() throws Exception {
        // Expecting uid 1001 afterwards relies on the seeded data binding this id to that user.
        signInWithWechat("wx-union-1001");
        assertTrue(Screens.next() instanceof MainActivity);
        assertEquals(1001L, UserManager.getInstance().getCurrentUser().getUid().longValue());
    }

    @Test
    public void wechatErrorShowsAndANewWechatIdBindsAnExistingAccount() throws Exception {
        // The real WeChat button is tapped first to cover its error toast; the test then carries
        // on from the same screen.
        click(screen.findViewById(R.id.wechat_login));
        assertTrue(toastSays("微信授权异常:"));
        signInWithNewWechatId();
        type(screen, R.id.edit_user_name, "13800000002");
        // A wrong password must leave the bind form open with the error toast, so the retry below
        // types only the password again.
        type(screen, R.id.edit_user_password, "wrong");
        click(screen.findViewById(R.id.login));
        assertTrue(toastSays("用户名或密码错误"));
        type(screen, R.id.edit_user_password, "abc123");
        click(screen.findViewById(R.id.login));
        assertTrue(Screens.next() instanceof MainActivity);
        assertEquals(1002L, UserManager.getInstance().getCurrentUser().getUid().longValue());
        // Binding stores the union id given to the listener as the account's openid.
        assertEquals("wx-new-7", UserManager.getInstance().getCurrentUser().getOpenid());
    }

    @Test
    public void createAccountForTheNewWechatId() throws Exception {
        signInWithNewWechatId();
        click(screen.findViewById(R.id.create_account));
        type(screen, R.id.user_name, "13900000007");
        click(screen.findViewById(R.id.get_sms_code));
        assertTrue(toastSays("验证码已发送"));
        // The SMS code is random on the server, so it is read back for this phone rather than
        // typed as a constant.
        type(screen, R.id.sms_code, smsCode("13900000007"));
        // A five-character password is refused with this exact toast; the text differs from the
        // server's own message for short passwords, so the refusal is the app's own check, and six
        // characters then pass.
        type(screen, R.id.password, "12345");
        click(screen.findViewById(R.id.login));
        assertEquals("请输入正确的密码", toast());
        type(screen, R.id.password, "123456");
        click(screen.findViewById(R.id.login));
        assertTrue(Screens.next() instanceof MainActivity);
        assertEquals("13900000007", UserManager.getInstance().getCurrentUser().getPhone());
    }
}
