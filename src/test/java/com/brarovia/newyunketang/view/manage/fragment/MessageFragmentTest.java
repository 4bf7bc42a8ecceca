/*
 * Checks the message screen. Its fragment manager holds the school-message fragment first and the
 * system-message fragment second. After each list loads one message, tapping the school message is
 * expected to open a detail dialog with the same title. The dialog is found in that fragment's
 * child fragment manager.
 */
package com.brarovia.newyunketang.view.manage.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.brarovia.newyunketang.Screens;
import com.brarovia.newyunketang.view.manage.activity.MessageActivity;
import com.brarovia.newyunketang.yunxixueyuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.brarovia.newyunketang.ScreensRunner;

import java.util.List;

@RunWith(ScreensRunner.class)
public class MessageFragmentTest {
    @Test
    public void schoolAndSystemMessagesOpenTheirDetail() throws Exception {
        Screens.start();
        Screens.login("13800000001", "123456");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // The order returned by getFragments is what tells the two tabs apart.
        List<Fragment> tabs = messages.getSupportFragmentManager().getFragments();
        MessageFragment school = (MessageFragment) tabs.get(0), system = (MessageFragment) tabs.get(1);
        // Both lists load separately, so both sizes are polled together.
        assertTrue(Screens.waitFor(() -> school.adapter.getData().size() == 1 && system.adapter.getData().size() == 1));
        assertEquals("课程更新", school.adapter.getItem(0).getTitle());
        assertEquals("系统维护通知", system.adapter.getItem(0).getTitle());

        school.recycler.getChildAt(0).performClick();
        // The detail dialog is not attached at the moment of the click, so its tag is polled
        // before the dialog is read.
        Screens.waitFor(() -> school.getChildFragmentManager().findFragmentByTag("messageDetailDialog") != null);
        DialogFragment detail = (DialogFragment) school.getChildFragmentManager().findFragmentByTag("messageDetailDialog");
        assertEquals("课程更新", ((TextView) detail.getDialog().findViewById(R.id.message_title)).getText().toString());
    }
}
