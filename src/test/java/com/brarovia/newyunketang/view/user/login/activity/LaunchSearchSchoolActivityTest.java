/*
 * Tests the school binding screen and its search list against the backend. Confirming a typed name
 * resolves it to an agency, opens LaunchMainActivity for it and stores its host. A blank name
 * disables confirm. An unknown name and a stopped backend each give an error toast, a cancelled QR
 * scan leaves the field as it was, and a wrong offline code keeps the screen open. With a user
 * logged in the field is prefilled, and choosing a school from the detail list logs that user out.
 * open() builds whichever screen a step needs into the shared field.
 */
package com.brarovia.newyunketang.view.user.login.activity;

import static com.brarovia.newyunketang.view.user.login.fragment.LaunchLoginFragmentTest.click;
import static com.brarovia.newyunketang.view.user.login.fragment.LaunchLoginFragmentTest.toast;
import static com.brarovia.newyunketang.view.user.login.fragment.LaunchLoginFragmentTest.toastSays;
import static com.brarovia.newyunketang.view.user.login.fragment.LaunchLoginFragmentTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarovia.newyunketang.Screens;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.google.zxing.activity.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.brarovia.newyunketang.ScreensRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import app.common.HostPreferences;
import app.common.UserManager;
import server.BackendServer;

/** Choosing a school by name (domain list, then getAgency), the search list, the QR scan stand-in. */
@RunWith(ScreensRunner.class)
public class LaunchSearchSchoolActivityTest {

    /**
     * The activity under test, replaced by each call to open.
     */
    Activity screen;

    @Before
    public void setUp() throws Exception {
        Screens.start();
    }

    void open(Class<? extends Activity> type) {
        // Passing an explicit intent naming the class gives the activity the same kind of intent a
        // normal launch would.
        screen = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    @Test
    public void schoolFoundByNameOpensItsLogin() throws Exception {
        open(LaunchSearchSchoolActivity.class);
        type(screen, R.id.school_name, "明德网校");
        assertTrue(screen.findViewById(R.id.ok).isEnabled());
        click(screen.findViewById(R.id.ok));
        LaunchMainActivity login = (LaunchMainActivity) Screens.next();
        assertEquals(813, login.getSchoolAuthInfo().getAgencyId().intValue());
        assertEquals("明德网校", ((TextView) login.findViewById(R.id.school_name)).getText().toString());
        // The stored host switches to the chosen school's, replacing the one set for the default
        // school.
        assertEquals("mingde.videohost.example", HostPreferences.getInstance().preferences.getString("com.brarovia.newyunketang.SP_HOST_PRE", null));
        click(login.findViewById(R.id.switch_register));
        // This school has registration closed, so the register switch only toasts.
        assertEquals("该网校暂未开放注册功能。", toast());
    }

    @Test
    public void blankOrUnknownNameScanAndOfflineCodeLeaveTheScreen() throws Exception {
        open(LaunchSearchSchoolActivity.class);
        type(screen, R.id.school_name, "  ");
        assertFalse(screen.findViewById(R.id.ok).isEnabled());
        // performClick reaches the handler even on a disabled button, which is how the empty-name
        // prompt is shown.
        click(screen.findViewById(R.id.ok));
        assertEquals("请输入您要绑定的网校", toast());
        type(screen, R.id.school_name, "无此网校");
        click(screen.findViewById(R.id.ok));
        // An unknown name is judged by the backend, so the toast is awaited rather than read at
        // once.
        assertTrue(toastSays("请输入正确的网校名称"));

        click(screen.findViewById(R.id.scanner_qr_code));
        ShadowActivity.IntentForResult scan = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // A cancelled result with no data leaves the typed name untouched.
        shadowOf(screen).receiveResult(scan.intent, Activity.RESULT_CANCELED, null);
        assertEquals("无此网校", ((EditText) screen.findViewById(R.id.school_name)).getText().toString());

        click(screen.findViewById(R.id.login_outline));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.outline_password)).setText("any-code");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        assertEquals("离线密码错误,请重新输入", toast());
        // A refused code must not close the screen.
        assertFalse(screen.isFinishing());

        // With the backend down, confirming the same name gives the connection-failure toast
        // instead.
        BackendServer.stop();
        click(screen.findViewById(R.id.ok));
        assertTrue(toastSays("网络连接失败"));
    }

    @Test
    public void aLoggedInUsersSchoolIsPrefilledAndTheSearchListLeavesTheOldAccount() throws Exception {
        // Logging in first is what lets the search screen prefill the current school's name.
        Screens.login("13800000001", "123456");
        open(LaunchSearchSchoolActivity.class);
        assertEquals("云希学院", ((EditText) screen.findViewById(R.id.school_name)).getText().toString());
        open(LaunchSearchSchoolDetailActivity.class);
        final RecyclerView list = screen.findViewById(R.id.recycler);
        EditText search = screen.findViewById(R.id.search);
        // Searching with an empty box only toasts.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入要搜索的内容", toast());
        search.setText("网校");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Results arrive asynchronously, and exactly one school matches the term.
        assertTrue(Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() == 1;
            }
        }));
        assertEquals("明德网校", ((TextView) list.getChildAt(0).findViewById(R.id.school_name)).getText().toString());
        click(list.getChildAt(0));
        LaunchMainActivity login = (LaunchMainActivity) Screens.next();
        assertEquals(813, login.getSchoolAuthInfo().getAgencyId().intValue());
        // Picking a school from the list ends the earlier session.
        assertFalse(UserManager.getInstance().isLoggedIn());
    }
}
