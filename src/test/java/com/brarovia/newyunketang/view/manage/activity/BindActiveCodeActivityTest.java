/*
 * Follows activation from the settings screen. An unregistered code shows one toast and leaves the
 * screen open, a blank code disables the button, and the registered code finishes the screen with
 * the success toast.
 */
package com.brarovia.newyunketang.view.manage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brarovia.newyunketang.Screens;
import com.brarovia.newyunketang.yunxixueyuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.brarovia.newyunketang.ScreensRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

@RunWith(ScreensRunner.class)
public class BindActiveCodeActivityTest {
    @Test
    public void codeActivatesOnceFromSettings() throws Exception {
        Screens.start();
        Screens.login("13800000001", "123456");
        // Only JHM-3 is registered, for video 3; JHM-9 is typed first to take the failure path.
        BackendServer.addActivationCode("JHM-3", "video", 3);
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        set.findViewById(R.id.bind_active_code).performClick();
        BindActiveCodeActivity bind = (BindActiveCodeActivity) Screens.next();
        bind.activeCodeET.setText("JHM-9");
        bind.bindTV.performClick();
        assertTrue(Screens.waitFor(() -> ShadowToast.shownToastCount() == 1));
        assertFalse(bind.isFinishing());
        // A code of a single space counts as empty and disables the bind button.
        bind.activeCodeET.setText(" ");
        assertFalse(bind.bindTV.isEnabled());
        bind.activeCodeET.setText("JHM-3");
        bind.bindTV.performClick();
        // Success finishes the screen asynchronously, so the test waits before reading the latest
        // toast.
        assertTrue(Screens.waitFor(() -> bind.isFinishing()));
        assertEquals("激活成功", ShadowToast.getTextOfLatestToast());
    }
}
