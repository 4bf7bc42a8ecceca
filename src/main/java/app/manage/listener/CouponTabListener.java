package app.manage.listener;

import com.brarovia.newyunketang.view.manage.activity.CouponActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Tab callbacks: a does nothing, b passes false and c passes true to updateTabViewOf.
 */
public class CouponTabListener implements TabLayout.d_2 {
    public final CouponActivity activity;

    public CouponTabListener(CouponActivity couponActivity) {
        this.activity = couponActivity;
    }

    @Override
    public void a(TabLayout.g_2 entry) {

    }

    @Override
    public void b(TabLayout.g_2 entry) {
        CouponActivity.updateTabViewOf(activity, entry, false);
    }

    @Override
    public void c(TabLayout.g_2 entry) {
        CouponActivity.updateTabViewOf(activity, entry, true);
    }
}
