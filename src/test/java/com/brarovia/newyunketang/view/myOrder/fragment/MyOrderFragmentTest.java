/*
 * Checks the three order tabs of MyOrderActivity against the backend's orders: one unpaid, none
 * paid and one cancelled. In the cancelled tab the pay button starts a rebuy carrying the lesson's
 * id and type. In the unpaid tab it starts payment by order number, and cancel plus the confirm
 * dialog moves that order into the cancelled list. next() takes each started activity's intent
 * from the application shadow.
 */
package com.brarovia.newyunketang.view.myOrder.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.brarovia.newyunketang.Screens;
import com.brarovia.newyunketang.view.myOrder.activity.MyOrderActivity;
import com.brarovia.newyunketang.yunxixueyuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.brarovia.newyunketang.ScreensRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(ScreensRunner.class)
public class MyOrderFragmentTest {
    @Test
    public void orderTabsListPayAndCancel() throws Exception {
        Screens.start();
        Screens.login("13800000001", "123456");
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // Shows the cancelled page first; the wait below needs both the unpaid and the cancelled
        // lists filled.
        orders.tabLayout.getTabAt(2).select();
        // Indexes 0, 1 and 2 of fragments are unpaid, paid and cancelled, the same order getTabAt
        // uses.
        MyOrderFragment unpaid = (MyOrderFragment) orders.pagerAdapter.fragments[0];
        MyOrderFragment paid = (MyOrderFragment) orders.pagerAdapter.fragments[1];
        MyOrderFragment cancelled = (MyOrderFragment) orders.pagerAdapter.fragments[2];
        assertTrue(Screens.waitFor(() -> unpaid.orderList.size() == 1 && cancelled.orderList.size() == 1));
        assertEquals(0, paid.orderList.size());
        assertEquals("20261130000002", cancelled.orderList.get(0).getOum());

        // getChildAt(0) is the first row; a cancelled order's pay button opens the purchase page
        // for its lesson rather than for the old order.
        cancelled.recyclerView.getChildAt(0).findViewById(R.id.pay_order).performClick();
        Intent rebuy = next();
        assertEquals(202, rebuy.getIntExtra("PayActivity2_EXTRA_LESSON_ID", 0));
        assertEquals("live", rebuy.getStringExtra("PayActivity2_EXTRA_LESSON_TYPE"));

        orders.tabLayout.getTabAt(0).select();
        unpaid.recyclerView.getChildAt(0).findViewById(R.id.pay_order).performClick();
        // For an unpaid order the pay button passes the order number instead.
        assertEquals("20261201000001", next().getStringExtra("PayActivity2_EXTRA_ORDER_OUM"));

        unpaid.recyclerView.getChildAt(0).findViewById(R.id.cancel_order).performClick();
        Screens.waitFor(() -> unpaid.getChildFragmentManager().findFragmentByTag("cancelOrderDialog") != null);
        DialogFragment confirm = (DialogFragment) unpaid.getChildFragmentManager().findFragmentByTag("cancelOrderDialog");
        confirm.getDialog().findViewById(R.id.ok).performClick();
        // The unpaid tab reloads twice (the pay page's refresh and the cancel's), and either reply may land last.
        Screens.waitFor(() -> unpaid.orderList.isEmpty());
        orders.tabLayout.getTabAt(2).select();
        // The number of the order just cancelled must now appear among the cancelled orders;
        // anyMatch tolerates other entries in that list.
        assertTrue(Screens.waitFor(() -> cancelled.orderList.stream().anyMatch(o -> o.getOum().equals("20261201000001"))));
    }

    /**
     * Each call removes and returns the oldest started intent not yet read, so successive calls
     * walk through the launches in order.
     */
    static Intent next() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
