/*
 * Shows coupons in three swipeable pages under a tab strip. The pager adapter creates one
 * CouponFragment per page on demand, passing the page index as its coupon type, and the TabLayout
 * mirrors the pager. Each tab gets a custom view with a name from couponTabName and an indicator
 * image. Tab selection events go to a CouponTabListener built with this activity, and
 * updateTabView restyles a tab's custom view as selected or unselected.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.os.Bundle;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarovia.newyunketang.view.manage.fragment.CouponFragment;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.google.android.material.tabs.TabLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import d.v.AppHelper;

import app.base.BaseActivity;
import app.manage.listener.CouponTabListener;

public class CouponActivity extends BaseActivity {

    /**
     * Its length of 3 sets the page count. getItem fills each entry on first request and reuses it
     * afterwards.
     */
    public CouponFragment[] fragments = new CouponFragment[3];
    /**
     * The binding sets this from a string array resource. It must have at least as many entries as
     * there are tabs, or initViews throws.
     */
    public String[] couponTabName;

    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    @Override
    public void initInjector() {

    }

    @Override
    public int attachLayoutRes() {
        return R.layout.activity_coupon;
    }

    @Override
    public void initViews() {
        AppHelper.setStatusBar(this);
        viewPager.setAdapter(new CouponPagerAdapter(getSupportFragmentManager()));
        // setupWithViewPager creates one tab per adapter page, three here. The adapter supplies no
        // page titles, so the names come from the custom views set below.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            String tabName = couponTabName[i];
            // Only index 0 is styled as selected, matching the pager's starting page. Later
            // changes go through updateTabView.
            boolean isFirstTab = (i == 0);
            // Inflated with no parent; setCustomView attaches it to the tab.
            View tabView = LayoutInflater.from(this).inflate(R.layout.item_indicator_normal_green, null, false);
            TabViewHolder tabViewHolder = new TabViewHolder(tabView);
            tabViewHolder.tabNameTV.setText(tabName);
            TextPaint textPaint = tabViewHolder.tabNameTV.getPaint();
            if (isFirstTab) {
                textPaint.setFakeBoldText(true);
                tabViewHolder.tabIndicatorIV.setVisibility(View.VISIBLE);
            } else {
                textPaint.setFakeBoldText(false);
                // INVISIBLE rather than GONE keeps the indicator's space, so the layout is the
                // same whether a tab is selected or not.
                tabViewHolder.tabIndicatorIV.setVisibility(View.INVISIBLE);
            }
            tabAt.setCustomView(tabView);
        }
        tabLayout.addOnTabSelectedListener(new CouponTabListener(this));
    }

    /**
     * Tabs without a custom view are left unchanged. Bold text plus a visible indicator mark the
     * selected tab, the same look initViews gives tab 0.
     */
    public final void updateTabView(TabLayout.Tab tab, boolean isSelected) {
        View tabView = tab.getCustomView();
        if (tabView == null) {
            return;
        }
        TextView tabNameTV = tabView.findViewById(R.id.tab_name);
        ImageView tabindicatorIV = tab.getCustomView().findViewById(R.id.tab_indicator);
        if (isSelected) {
            tabNameTV.getPaint().setFakeBoldText(true);
            tabindicatorIV.setVisibility(View.VISIBLE);
        } else {
            tabNameTV.getPaint().setFakeBoldText(false);
            tabindicatorIV.setVisibility(View.INVISIBLE);
        }
    }

    public class CouponPagerAdapter extends FragmentPagerAdapter {

        public CouponPagerAdapter(FragmentManager fm) {
            // With this behaviour only the page in view is resumed; the others are held at
            // STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Pages are cached in the activity's array, and the position becomes the coupon type;
            // for example, page 2 gets CouponFragment_COUPON_TYPE = 2. FragmentPagerAdapter asks
            // for a page only when its fragment is not already in the fragment manager.
            if (fragments[position] == null) {
                fragments[position] = new CouponFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("CouponFragment_COUPON_TYPE", position);
                fragments[position].setArguments(bundle);
            }
            return fragments[position];
        }
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Holds the two views of one inflated tab layout. The constructor binds them at once through
     * ButterKnife.
     */
    public class TabViewHolder {
        @BindView(R.id.tab_name)
        public TextView tabNameTV;
        @BindView(R.id.tab_indicator)
        public ImageView tabIndicatorIV;

        public TabViewHolder(View root) {
            ButterKnife.bind(this, root);
        }
    }
}
