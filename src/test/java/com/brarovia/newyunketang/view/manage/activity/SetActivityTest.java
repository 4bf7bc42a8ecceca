/*
 * Covers the settings screen in two flows. The first seeds a 2048-byte cache file and an imported
 * lesson whose video is a real temp file. It then checks the cache size label and that a network
 * switch survives into a fresh screen. Finally it checks that the clear-cache and clear-imports
 * dialogs empty the cache, delete the file and drop the lesson records. The second flow changes
 * the password, failing once on a wrong old password, then logs out and back in with the new one.
 * Confirm dialogs are reached by fragment tag once the main looper is idle.
 */
package com.brarovia.newyunketang.view.manage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.brarovia.newyunketang.Screens;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.view.user.login.activity.LaunchMainActivity;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.dto.LocalVideoDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.brarovia.newyunketang.ScreensRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.store.LocalLessonStore;
import app.store.LocalVideoStore;
import app.wifi.server.StoragePaths;

@RunWith(ScreensRunner.class)
public class SetActivityTest {
    @Test
    public void switchesStayAndCacheAndImportsClear() throws Exception {
        Screens.start();
        Screens.login("13800000001", "123456");
        new File(StoragePaths.cacheDir).mkdirs();
        // The 2048 bytes are expected to read as "2.05 kB": 2048 / 1000 = 2.048, rounded to two
        // decimals.
        Files.write(new File(StoragePaths.cacheDir, "img.cache").toPath(), new byte[2048]);
        File imported = File.createTempFile("lesson", ".vep");
        LocalLessonDto lesson = new LocalLessonDto(7L, 1, "英语口语入门", "", 0, "", 0, 0, 0, 0, "", 0, "", 0);
        LocalLessonStore.getInstance().daoSession.insert(lesson);
        // The video row points at the temp file and at lesson 7, so clearing imports is expected
        // to delete that file from disk.
        LocalVideoStore.getInstance().daoSession.insert(new LocalVideoDto(imported.getPath(), "1.1", 7, 0, false));

        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertEquals("2.05 kB", set.catchCountTV.getText().toString());
        set.enable3gWatchSC.performClick();
        // A second SetActivity built from scratch reads the switch as on, which shows the toggle
        // is stored rather than held only in the view.
        assertTrue(Robolectric.buildActivity(SetActivity.class).setup().get().enable3gWatchSC.isChecked());
        // Toggling the watch switch must not also turn on the download switch.
        assertFalse(set.enable3gDownloadSC.isChecked());

        set.findViewById(R.id.clean_catch).performClick();
        confirm(set, "cleanCatchDialog");
        assertEquals("0 B", set.catchCountTV.getText().toString());
        set.findViewById(R.id.clean_import).performClick();
        confirm(set, "deleteAllFileDialog");
        assertFalse(imported.exists());
        assertTrue(LocalLessonStore.getInstance().getAllLocalLessons().isEmpty());
        // After imports are cleared, the auto-import flag is expected to be true in its own
        // preferences file, under a key of the same name.
        assertTrue(set.getSharedPreferences("com.brarovia.newyunketang.SP_AUTO_IMPORT_VIDEO", Context.MODE_PRIVATE)
                .getBoolean("com.brarovia.newyunketang.SP_AUTO_IMPORT_VIDEO", false));
    }

    @Test
    public void passwordChangesThenLogoutReturnsToLogin() throws Exception {
        Screens.start();
        Screens.login("13800000001", "123456");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        // The school info must be loaded before the version label is read.
        Screens.waitFor(() -> set.schoolAuthInfo != null);
        assertEquals("1.0", set.versionNameTV.getText().toString());
        set.findViewById(R.id.modify_password).performClick();
        ModifyPasswordActivity modify = (ModifyPasswordActivity) Screens.next();
        // "123455" differs from the login password in its last digit, so this first attempt must
        // fail.
        modify.oldPasswordET.setText("123455");
        // OK stays disabled while the new-password field is empty.
        assertFalse(modify.okTV.isEnabled());
        modify.newPasswordET.setText("654321");
        assertTrue(modify.okTV.isEnabled());
        modify.okTV.performClick();
        assertTrue(Screens.waitFor(() -> ShadowToast.shownToastCount() == 1));
        // A failed change shows exactly one toast and keeps the screen open.
        assertFalse(modify.isFinishing());
        modify.oldPasswordET.setText("123456");
        modify.okTV.performClick();
        assertTrue(Screens.waitFor(() -> modify.isFinishing()));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        set.findViewById(R.id.logout).performClick();
        Activity login = Screens.next();
        assertTrue(login instanceof LaunchMainActivity);
        // The login screen comes back prefilled with the new password, so the following click must
        // log in with it.
        assertEquals("654321", ((EditText) login.findViewById(R.id.password)).getText().toString());
        login.findViewById(R.id.login).performClick();
        assertTrue(Screens.next() instanceof MainActivity);
    }

    /**
     * Idles the main looper so the dialog from the previous click is attached, clicks its OK
     * button, then idles again so the confirmed work runs before the caller's assertions.
     */
    static void confirm(SetActivity set, String tag) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) set.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
