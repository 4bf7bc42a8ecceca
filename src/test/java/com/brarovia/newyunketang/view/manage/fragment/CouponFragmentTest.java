/*
 * Covers the coupon screen, whose three tabs hold usable, used and expired coupons in fragments 0,
 * 1 and 2. Once each list has loaded one coupon, an invalid code is expected to show an error and
 * a valid code to add a second usable coupon. Using a coupon is expected to switch the main screen
 * back to its first tab and close the coupon screen. The main activity returned by login is kept
 * for that check.
 */
package com.brarovia.newyunketang.view.manage.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brarovia.newyunketang.Screens;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.view.manage.activity.CouponActivity;
import com.brarovia.newyunketang.yunxixueyuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.brarovia.newyunketang.ScreensRunner;

@RunWith(ScreensRunner.class)
public class CouponFragmentTest {
    @Test
    public void couponTabsListExchangeACodeAndUseOneGoesHome() throws Exception {
        Screens.start();
        MainActivity main = (MainActivity) Screens.login("13800000001", "123456");
        // Moving the main screen off tab 0 first makes the later return to tab 0 observable.
        main.tabLayout.getTabAt(2).select();
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        // Selecting the last tab brings its fragment into play before the test waits on all three
        // lists.
        coupons.tabLayout.getTabAt(2).select();
        CouponFragment usable = coupons.fragments[0], used = coupons.fragments[1], expired = coupons.fragments[2];
        assertTrue(Screens.waitFor(() -> usable.coupons.size() == 1 && used.coupons.size() == 1 && expired.coupons.size() == 1));
        // Returns to the usable tab so its rows are on screen for the later click.
        coupons.tabLayout.getTabAt(0).select();
        assertEquals("新人立减券", usable.coupons.get(0).getName());
        assertEquals("录播满减券", used.coupons.get(0).getName());
        assertEquals("直播折扣券", expired.coupons.get(0).getName());

        usable.couponCodeET.setText("YKT2025");
        usable.getView().findViewById(R.id.change_coupon).performClick();
        assertTrue(Screens.waitFor(() -> "兑换码无效".equals(usable.errorTipsTV.getText().toString())));
        usable.couponCodeET.setText("YKT2026");
        usable.getView().findViewById(R.id.change_coupon).performClick();
        // A valid code grows the usable list from one coupon to two.
        assertTrue(Screens.waitFor(() -> usable.coupons.size() == 2));
        assertTrue(Screens.texts(coupons).contains("兑换码专享券"));

        usable.recycler.getChildAt(0).findViewById(R.id.action_click).performClick();
        // Using a coupon is expected to select main tab 0 and finish the coupon screen.
        assertTrue(Screens.waitFor(() -> main.tabLayout.getSelectedTabPosition() == 0));
        assertTrue(coupons.isFinishing());
    }
}
