/*
 * Checks the order list with one unpaid order loaded. The pay button opens the payment screen,
 * passing the order number and the lesson id as extras. The cancel button is expected to succeed
 * once and be refused on a second try. Toasts are polled because cancelling does not finish within
 * the click.
 */
package com.brarovia.newyunketang.view.manage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brarovia.newyunketang.Screens;
import com.brarovia.newyunketang.view.home.activity.PayActivity;
import com.brarovia.newyunketang.yunxixueyuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.brarovia.newyunketang.ScreensRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(ScreensRunner.class)
public class OrderManagerActivityTest {
    @Test
    public void legacyOrderListPaysAndCancels() throws Exception {
        Screens.start();
        Screens.login("13800000001", "123456");
        OrderManagerActivity orders = Robolectric.buildActivity(OrderManagerActivity.class).setup().get();
        // The list fills after the screen is set up, so its size is polled until the single order
        // arrives.
        assertTrue(Screens.waitFor(() -> orders.orders.size() == 1));
        assertTrue(Screens.texts(orders).containsAll(java.util.Arrays.asList("Java 编程基础", "待支付")));

        orders.recyclerView.getChildAt(0).findViewById(R.id.pay).performClick();
        Intent pay = shadowOf(orders).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("20261201000001", pay.getStringExtra("PayActivity_EXTRA_ORDER_ID"));
        assertEquals(3, pay.getIntExtra("PayActivity_EXTRA_LESSON_ID", 0));

        orders.recyclerView.getChildAt(0).findViewById(R.id.cancel).performClick();
        assertTrue(Screens.waitFor(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast())));
        // The same row is cancelled again; the order is already cancelled, so the refusal toast is
        // expected instead.
        orders.recyclerView.getChildAt(0).findViewById(R.id.cancel).performClick();
        assertTrue(Screens.waitFor(() -> "该订单不能取消".equals(ShadowToast.getTextOfLatestToast())));
    }
}
