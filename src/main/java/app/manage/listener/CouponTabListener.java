/*
 * Forwards tab selection changes on the coupon screen to the activity's updateTabView, flagging
 * the tab that lost selection and the tab that gained it; reselecting the current tab changes
 * nothing.
 */
package app.manage.listener;

import com.brarovia.newyunketang.view.manage.activity.CouponActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Tab callbacks: a does nothing, b passes false and c passes true to updateTabView.
 */
public class CouponTabListener implements TabLayout.OnTabSelectedListener {
    public final CouponActivity activity;

    public CouponTabListener(CouponActivity couponActivity) {
        this.activity = couponActivity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab entry) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab entry) {
        activity.updateTabView(entry, false);
    }

    @Override
    public void onTabSelected(TabLayout.Tab entry) {
        activity.updateTabView(entry, true);
    }
}
