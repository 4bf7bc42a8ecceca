/*
 * Keeps tab styling in step with selection on the order screen by calling
 * MyOrderActivity.applyTabStyle with true for the newly selected tab and false for the one left;
 * reselecting a tab changes nothing.
 */
package ui.myorder.tab;

import com.brarovia.newyunketang.view.myOrder.activity.MyOrderActivity;
import com.google.android.material.tabs.TabLayout;

public class MyOrderTabListener implements TabLayout.OnTabSelectedListener {

    public final MyOrderActivity activity;

    public MyOrderTabListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        MyOrderActivity.applyTabStyle(activity, tab, false);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        MyOrderActivity.applyTabStyle(activity, tab, true);
    }
}
