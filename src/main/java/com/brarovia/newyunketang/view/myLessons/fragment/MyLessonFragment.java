/*
 * Hosts the my-lessons screen: a ViewPager with one page per entry of fragmentClasses and a
 * TabLayout whose tabs use custom views. initView sets up the pager adapter, links the tabs, gives
 * each tab a view made by createTabView, and only then adds the listener that restyles tabs on
 * selection. Page fragments are created lazily by TabPagerAdapter and cached in fragments. A
 * download button, wired by the view binding, opens DownloadActivity.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.brarovia.newyunketang.view.myLessons.activity.DownloadActivity;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.google.android.material.tabs.TabLayout;

import d.v.AppHelper;

import app.base.BaseFragment;

import java.util.ArrayList;

public class MyLessonFragment extends BaseFragment {
    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * One page per entry, in this order: local videos, recorded, live and class lessons.
     */
    public Class<?>[] fragmentClasses = {LocalMovieFragment.class, MyRecordLessonFragment.class,
            MyLiveLessonFragment.class, MyClassLessonFragment.class};
    /**
     * Tab titles, one per entry of fragmentClasses.
     */
    public String[] myLessonType;

    /**
     * Called by the view binding, with no arguments, when the download_manager view is clicked.
     */
    public void onClick() {
        startActivity(new Intent(getContext(), DownloadActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_lesson;
    }

    /**
     * Empty: this fragment builds no presenter.
     */
    @Override
    public void initInjector() {

    }

    /**
     * Page cache indexed by pager position; only TabPagerAdapter.getItem adds to it.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        AppHelper.applyStatusBarPadding(getActivity(), new View[]{
                view.findViewById(R.id.decor_view),
        });
        // A limit of 4 keeps all pages attached.
        viewPager.setOffscreenPageLimit(4);

        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager()));

        tabLayout.setupWithViewPager(viewPager);
        // Tab i gets myLessonType[i], matching the page getItem builds. Tab 0 starts selected to
        // match the pager's first page.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // myLessonType needs at least as many entries as fragmentClasses, because the tab
            // count comes from the adapter's getCount.
            String tabName = myLessonType[i];
            boolean isSelected = (i == 0);
            View tabView = createTabView(tabName, isSelected);
            tab.setCustomView(tabView);
        }

        // Added after the custom views exist so setTabSelected finds them; the selection made by
        // setupWithViewPager happens before this, which is why createTabView sets tab 0's starting
        // style itself.
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    public TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            dispatchTabSelected(MyLessonFragment.this, tab, true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            dispatchTabSelected(MyLessonFragment.this, tab, false);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    public static void dispatchTabSelected(MyLessonFragment fragment, TabLayout.Tab tab, boolean selected) {
        fragment.setTabSelected(tab, selected);
    }

    public final void setTabSelected(TabLayout.Tab tab, boolean selected) {
        // A tab without a custom view has nothing to restyle, so it is left as is.
        if (tab.getCustomView() == null) {
            return;
        }
        TextView textView = tab.getCustomView().findViewById(R.id.tab_name);
        ImageView indicator = tab.getCustomView().findViewById(R.id.tab_indicator);
        // A selected tab gets fake-bold text and a visible indicator; INVISIBLE rather than GONE
        // keeps the indicator's space, so the tab's size does not change between states.
        if (selected) {
            textView.getPaint().setFakeBoldText(true);
            indicator.setVisibility(View.VISIBLE);
        } else {
            textView.getPaint().setFakeBoldText(false);
            indicator.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Applies the same styling rules as setTabSelected, for tabs that have not yet been through
     * the listener.
     */
    public final View createTabView(String tabName, boolean isSelected) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_indicator_normal_green, null, false);
        TabViewHolder holder = new TabViewHolder(view);
        holder.tabNameTV.setText(tabName);
        TextPaint textPaint = holder.tabNameTV.getPaint();
        if (isSelected) {
            textPaint.setFakeBoldText(true);
            holder.tabIndicatorIV.setVisibility(View.VISIBLE);
        } else {
            textPaint.setFakeBoldText(false);
            holder.tabIndicatorIV.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    public class TabPagerAdapter extends FragmentPagerAdapter {
        public FragmentManager fragmentManager;

        public TabPagerAdapter(FragmentManager fm) {
            // With this behaviour only the current page is resumed; the other attached pages go no
            // further than started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            fragmentManager = fm;
        }

        @Override
        public int getCount() {
            return fragmentClasses.length;
        }

        @Override
        public Fragment getItem(int position) {
            // A cached fragment is reused. A new one is appended at index fragments.size(), so
            // returning fragments.get(position) needs position to equal that size, as when pages
            // are first requested in order 0, 1, 2, 3.
            if (position < fragments.size()) {
                return fragments.get(position);
            } else {
                // Built through the manager's FragmentFactory from each page class's loader and
                // name, so every class in fragmentClasses must be constructible by that factory.
                fragments.add(fragmentManager.getFragmentFactory().instantiate(fragmentClasses[position].getClassLoader(),
                        fragmentClasses[position].getName()));
            }

            return fragments.get(position);
        }

    }

    public class TabViewHolder {
        public TextView tabNameTV;
        public ImageView tabIndicatorIV;

        public TabViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
