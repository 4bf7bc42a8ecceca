/*
 * Follows a non-member through the member detail screen. It waits for the record list, member info
 * and description, opens the description dialog, then follows the buy button to the package list
 * and on to the payment screen. Each started intent is passed by hand into the next built
 * activity, because Robolectric records started activities without launching them.
 */
package com.brarovia.newyunketang.view.manage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brarovia.newyunketang.Screens;
import com.brarovia.newyunketang.yunxixueyuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.brarovia.newyunketang.ScreensRunner;

import app.common.UserManager;

@RunWith(ScreensRunner.class)
public class VipDetailActivityTest {
    @Test
    public void nonMemberReadsExplainAndBuysPackageOnPayPage() throws Exception {
        Screens.start();
        Screens.login("13800000001", "123456");
        VipDetailActivity vip = Robolectric.buildActivity(VipDetailActivity.class).setup().get();
        RecyclerView records = vip.findViewById(R.id.recycler_record_lesson);
        // The three conditions are polled together so that no check runs before all of them hold.
        assertTrue(Screens.waitFor(() -> records.getAdapter().getItemCount() == 1 && vip.vipInfo != null && !vip.vipDescription.isEmpty()));
        assertTrue(Screens.texts(vip).contains("英语语法精讲"));
        assertEquals("小明", ((TextView) vip.findViewById(R.id.noun_vip_user_name)).getText().toString());

        // Idling before and after the click lets the dialog fragment be added, so it can then be
        // found by tag.
        shadowOf(Looper.getMainLooper()).idle();
        vip.findViewById(R.id.vip_description).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment tips = (DialogFragment) vip.getSupportFragmentManager().findFragmentByTag("tipsDialog");
        assertEquals("开通会员后，会员限免课程可免费学习。", ((TextView) tips.getDialog().findViewById(R.id.tips_msg)).getText().toString());

        vip.findViewById(R.id.noun_vip_buy_vip).performClick();
        Intent open = shadowOf(vip).getNextStartedActivityForResult().intent;
        // The intent from the buy button is fed to a new OpenVipActivity, so the package list
        // receives the same extras.
        OpenVipActivity packages = Robolectric.buildActivity(OpenVipActivity.class, open).setup().get();
        RecyclerView list = packages.findViewById(R.id.recycler);
        // The list is measured and laid out by hand so its rows exist as children to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // The second package, at index 1, is expected to pass package id 2 and type "vip" to the
        // payment screen.
        list.getChildAt(1).performClick();
        packages.findViewById(R.id.go_pay).performClick();
        Intent pay = shadowOf(packages).getNextStartedActivityForResult().intent;
        assertEquals(2, pay.getIntExtra("PayActivity2_EXTRA_LESSON_ID", 0));
        assertEquals("vip", pay.getStringExtra("PayActivity2_EXTRA_LESSON_TYPE"));
        // Only starting payment, without paying, must leave the user a non-member.
        assertFalse(UserManager.getInstance().isVip());
    }
}
