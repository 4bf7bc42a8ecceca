package ui.myorder.tab;

import com.brarovia.newyunketang.view.myOrder.activity.MyOrderActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Relays tab callbacks to the activity's static applyTabStyle. a does nothing, b passes false and
 * c passes true.
 */
public class MyOrderTabListener implements TabLayout.d_2 {

    public final MyOrderActivity activity;

    public MyOrderTabListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a( TabLayout.g_2 tab) {

    }

    @Override
    public void b( TabLayout.g_2 tab) {
        MyOrderActivity.applyTabStyle(activity, tab, false);
    }

    @Override
    public void c( TabLayout.g_2 tab) {
        MyOrderActivity.applyTabStyle(activity, tab, true);
    }
}
