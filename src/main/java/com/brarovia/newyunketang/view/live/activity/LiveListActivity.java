/*
 * Screen with a tab strip over a swipeable pager. Each page has a tab titled from liveTabName.
 * Page 0 shows a ListenFragment and every later page shows a LivesFragment. initViews links the
 * pager and tabs and replaces each tab's label with a custom view. A listener then restyles titles
 * as the selection moves, so the selected tab is bold at 17sp and the others are plain at 14sp.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarovia.newyunketang.view.myLessons.fragment.LivesFragment;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.google.android.material.tabs.TabLayout;

import d.v.AppHelper;

import app.base.BaseActivity;

import app.main.core.ui.live.fragment.ListenFragment;

@Deprecated
public class LiveListActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    /**
     * Tab titles in page order. getCount returns its length, so it fixes the page count and the
     * loop bound in initViews. It must be set before initViews runs.
     */
    public String[] liveTabName;

    @Override
    public int attachLayoutRes() {
        return R.layout.activity_live_list;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initViews() {
        AppHelper.setStatusBar(this);
        LiveTabsAdapter liveTabsAdapter = new LiveTabsAdapter(getSupportFragmentManager());
        viewPager.setAdapter(liveTabsAdapter);
        // setupWithViewPager makes one tab per adapter page, so the tab count equals
        // liveTabName.length and every index in the loop is a valid array position.
        tabLayout.setupWithViewPager(viewPager);
        // The first tab starts out selected, so it gets the bold, larger text style.
        for (int index = 0; index < tabLayout.getTabCount(); index++) {
            TabLayout.Tab tab = tabLayout.getTabAt(index);
            String tabName = liveTabName[index];
            boolean isSelectedPosition = index == 0;
            // Inflated with no parent. The view only becomes part of the layout once setCustomView
            // attaches it to the tab.
            View customView = LayoutInflater.from(this).inflate(R.layout.custum_tab, null, false);
            TabViewHolder tabViewHolder = new TabViewHolder(customView);
            tabViewHolder.tabNameTV.setText(tabName);
            tabViewHolder.tabNameTV.setMaxLines(1);
            tabViewHolder.tabNameTV.setEllipsize(TextUtils.TruncateAt.END);
            if (isSelectedPosition) {
                tabViewHolder.tabNameTV.getPaint().setFakeBoldText(true);
                tabViewHolder.tabNameTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            } else {
                tabViewHolder.tabNameTV.getPaint().setFakeBoldText(false);
                tabViewHolder.tabNameTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }
            tab.setCustomView(customView);
        }
        // Added after the first styling pass, so only later selection changes reach
        // setTabTextStyle.
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    public TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // getCustomView is non-null here because initViews gave every tab a custom view before
            // adding this listener.
            TextView textView = tab.getCustomView().findViewById(R.id.tab_name);
            setTabTextStyle(textView, true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            TextView textView = tab.getCustomView().findViewById(R.id.tab_name);
            setTabTextStyle(textView, false);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * Pass true for the selected look and false for the normal one. These sizes must match those
     * in initViews, or the first tab changes size the first time it is deselected.
     */
    private void setTabTextStyle(TextView textView, boolean bool) {
        if(bool){
            textView.getPaint().setFakeBoldText(true);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        }else{
            textView.getPaint().setFakeBoldText(false);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }

    }


    public class TabViewHolder {
        @BindView(R.id.tab_name)
        public TextView tabNameTV;

        public TabViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    @OnClick(R.id.back)
    public void onClick(View v) {
        // Only the back view is bound to this method, so the id check always passes when the
        // binding calls it.
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    public class LiveTabsAdapter extends FragmentPagerAdapter {
        public LiveTabsAdapter(FragmentManager fm) {
            // With this behaviour only the visible page's fragment is resumed. Off-screen pages
            // stay in STARTED.
            super(fm,FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }
        @Override
        public int getCount() {
            return liveTabName.length;
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle=new Bundle();
            Fragment fragment;
            // For example, with three tab names, position 0 gets a ListenFragment and positions 1
            // and 2 each get their own new LivesFragment.
            if (position == 0) {
                fragment = new ListenFragment();
            } else {
                fragment = new LivesFragment();
            }
            // The bundle is empty, so neither fragment receives any arguments.
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
