/*
 * Checks that tapping the back view on the balance screen finishes the activity; the app is
 * started, but no user logs in.
 */
package com.brarovia.newyunketang.view.manage.activity;

import static org.junit.Assert.assertTrue;

import com.brarovia.newyunketang.Screens;
import com.brarovia.newyunketang.yunxixueyuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.brarovia.newyunketang.ScreensRunner;

@RunWith(ScreensRunner.class)
public class BalanceActivityTest {
    @Test
    public void balanceGoesBack() throws Exception {
        Screens.start();
        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        balance.findViewById(R.id.back).performClick();
        assertTrue(balance.isFinishing());
    }
}
