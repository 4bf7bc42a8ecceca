/*
 * Shows the user's orders in tabs, one per name in order_tab_name, served by MyOrderPagerAdapter.
 * initViews links the tabs to the pager and gives each tab a custom title-and-indicator view, with
 * the first tab marked selected. It then hands selection changes to MyOrderTabListener, and
 * applyTabStyle draws the selected or plain state. refreshOrderFragment lets other code reload one
 * tab's orders by index, using the fragment the pager adapter keeps in its fragments array.
 */
package com.brarovia.newyunketang.view.myOrder.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brarovia.newyunketang.view.myOrder.fragment.MyOrderFragment;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.google.android.material.tabs.TabLayout;

import app.base.BaseActivity;
import ui.myorder.adapter.MyOrderPagerAdapter;
import ui.myorder.tab.MyOrderTabListener;

/**
 * My orders: one MyOrderFragment per order status tab (unpaid, paid, other).
 */
public class MyOrderActivity extends BaseActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public MyOrderPagerAdapter pagerAdapter;

    @Override
    public int attachLayoutRes() {
        return R.layout.activity_tab_pager;
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void initViews() {
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pagerAdapter = new MyOrderPagerAdapter(getSupportFragmentManager(), getResources().getStringArray(R.array.order_tab_name));
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Runs after setupWithViewPager has created the tabs. Each custom view replaces the
        // default one, so the tab's title is copied into it.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(LayoutInflater.from(this).inflate(R.layout.item_indicator_normal_green, null, false));
            ((TextView) tab.getCustomView().findViewById(R.id.tab_name)).setText(tab.getText());
            // Only tab 0 starts selected, since the pager opens on its first page.
            applyTabStyle(this, tab, i == 0);
        }
        tabLayout.addOnTabSelectedListener(new MyOrderTabListener(this));
    }

    public static void applyTabStyle(MyOrderActivity activity, TabLayout.Tab tab, boolean selected) {
        View tabView = tab.getCustomView();
        // A tab with no custom view is left unchanged.
        if (tabView == null) {
            return;
        }
        ((TextView) tabView.findViewById(R.id.tab_name)).getPaint().setFakeBoldText(selected);
        // INVISIBLE keeps the indicator's space, so switching tabs does not resize them.
        tabView.findViewById(R.id.tab_indicator).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Reloads the order list of the given tab if it has been created.
     */
    public void refreshOrderFragment(int index) {
        // The index must lie within the adapter's fragments array, or an
        // ArrayIndexOutOfBoundsException is thrown.
        MyOrderFragment fragment = (MyOrderFragment) pagerAdapter.fragments[index];
        // The tab is skipped when its page has not been created yet or has no view at the moment.
        if (fragment != null && fragment.getView() != null) {
            fragment.loadOrders(true);
        }
    }
}
