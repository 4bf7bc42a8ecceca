/*
 * Robolectric tests of the account tab, item 2 of MainActivity's pager. One test checks the user
 * header texts and then clicks every entry, pairing each view id with the simple class name of the
 * activity it must start. The other records a VIP purchase on BackendServer and replays the
 * activity result on the fragment, so the header redraws in its VIP state.
 */
package com.brarovia.newyunketang.view.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.brarovia.newyunketang.Screens;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.yunxixueyuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.brarovia.newyunketang.ScreensRunner;

import java.util.List;

import server.BackendServer;

@RunWith(ScreensRunner.class)
public class SetCenterFragment2Test {
    @Test
    public void accountTabShowsUserAndOpensEveryEntry() throws Exception {
        Screens.start();
        MainActivity main = (MainActivity) Screens.login("13800000001", "123456");
        main.tabLayout.getTabAt(2).select();
        View account = main.tabPagerAdapter.getItem(2).getView();
        List<String> texts = Screens.texts(main);
        // The whole text list is the failure message, so a missing text shows everything that was
        // on screen.
        assertTrue(texts.toString(), texts.contains("小明") && texts.contains("开通VIP，享更多特权") && texts.contains("开通"));
        // Before any purchase go_vip is hidden; the second test expects it visible after one.
        assertEquals(View.GONE, account.findViewById(R.id.go_vip).getVisibility());
        // ids and screens are parallel arrays: entry i must open the activity named at screens[i],
        // so both arrays must keep the same length and order.
        int[] ids = {R.id.coupon, R.id.order_manager, R.id.go_message, R.id.collect, R.id.alredy_study, R.id.feed_back,
                R.id.about_school, R.id.bind_active_code, R.id.top_container, R.id.go_set, R.id.vip, R.id.open_vip, R.id.distribute_sale};
        String[] screens = {"CouponActivity", "MyOrderActivity", "MessageActivity", "MyCollectActivity", "StudyRecordActivity",
                "FeedBackActivity", "AboutUsActivity", "BindActiveCodeActivity", "EditAccountActivity", "SetActivity", "VipDetailActivity",
                "OpenVipActivity", "DistributeSaleActivity"};
        for (int i = 0; i < ids.length; i++) {
            account.findViewById(ids[i]).performClick();
            Activity next = Screens.next();
            // Mapping a missing activity to null lets the failure message name the entry that
            // started nothing, before next.finish would throw.
            assertEquals(screens[i], next == null ? null : next.getClass().getSimpleName());
            next.finish();
        }
    }

    @Test
    public void paidVipRedrawsHeader() throws Exception {
        Screens.start();
        MainActivity main = (MainActivity) Screens.login("13800000001", "123456");
        SetCenterFragment2 account = (SetCenterFragment2) main.tabPagerAdapter.getItem(2);
        // The purchase is recorded on the server first, so the reload triggered below already sees
        // it.
        BackendServer.markBought(1001, "vip", 30);
        // Replays a successful result for request code 101 directly on the fragment; the wait
        // below shows the header redrawing.
        account.onActivityResult(101, Activity.RESULT_OK, null);
        assertTrue(Screens.waitFor(() -> account.goVIPTV.getVisibility() == View.VISIBLE));
        // After the redraw the level label reads "会员" and the open-VIP button is hidden.
        assertEquals("会员", account.vipLevelTV.getText().toString());
        assertEquals(View.GONE, account.openVIPTV.getVisibility());
    }
}
