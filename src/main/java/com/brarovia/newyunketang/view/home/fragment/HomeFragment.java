/*
 * Builds the home screen: a header with the school name and a search button, above a three-page
 * ViewPager of lesson lists with custom tab views. initView sets the header text, installs
 * TabPagerAdapter, lets TabLayout create tabs from it, and then replaces each tab's view with one
 * from createTabView. Selection changes go to a HomeTabListener, and updateTabStyle restyles a tab
 * the same way createTabView does. The adapter creates page fragments lazily into the shared
 * fragments list and maps page 2 to the fourth entry of fragmentClasses, so the third class and
 * the third tab name are skipped.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.brarovia.newyunketang.local.table.AboutSchoolInfo;
import com.brarovia.newyunketang.view.home.activity.SearchAllActivity;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.google.android.material.tabs.TabLayout;

import d.v.AppHelper;

import app.common.AuthCodePreferences;
import app.common.UserManager;
import app.lesson.listener.HomeTabListener;

import app.base.BaseFragment;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment {

    /**
     * Page classes by index. getCount is the length minus one, so only three pages exist, and page
     * 2 uses index 3.
     */
    public Class[] fragmentClasses = new Class[]{
            RecommendLessonFragment.class,
            RecordLessonFragment.class,
            LiveLessonFragment.class,
            ClassLessonFragment.class,
    };
    /**
     * Set by HomeFragment_ViewBinding from a string array resource. initView reads index 3, so the
     * array needs at least four entries.
     */
    public String[] lessonTypeTabName;
    /**
     * Filled by getItem in creation order and read back by page position.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TextView schoolNameTV;

    /**
     * init view
     *
     * @return int
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initInjector() {

    }

    /**
     * init data
     *
     */
    @Override
    public void initView(View view, Bundle savedInstanceState){
        AppHelper.applyStatusBarPadding(getActivity(), new View[]{view.findViewById(R.id.decor_view)});

        // With a stored auth code, the header shows the offline-login label instead of the school.
        // Otherwise, a null school info leaves the text as the layout set it.
        if(AuthCodePreferences.getInstance().hasAuthCode()){
            schoolNameTV.setText("离线登录模式");
        } else {
            AboutSchoolInfo info = UserManager.getInstance().getCurrentUser().getAboutSchoolInfo();
            if(info!=null){
                String agencyName = info.getAgency_name();
                schoolNameTV.setText(agencyName);
            }
        }

        // The adapter must be set before setupWithViewPager, which builds one tab per page from
        // it.
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager()));
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // A limit of 4 is above the three pages, so no page is torn down by swiping once it has
        // been created.
        viewPager.setOffscreenPageLimit(4);
        // setupWithViewPager recreates the tabs, so the custom views below must be applied after
        // it.
        tabLayout.setupWithViewPager(viewPager);

        /* 自定义Tab */
        TabLayout.Tab tab;
        for (int i=0; i< tabLayout.getTabCount(); i++){
            tab = tabLayout.getTabAt(i);
            if(tab != null) {
                // Tab 2 takes name index 3 to match getItem, which shows fragmentClasses[3] on
                // that page: tabs 0, 1 and 2 read names 0, 1 and 3. Only tab 0 starts styled as
                // selected.
                if(i==2){
                    tab.setCustomView(createTabView(lessonTypeTabName[i+1], false));
                } else {
                    tab.setCustomView(createTabView(lessonTypeTabName[i], i==0));
                }
            }
        }

        tabLayout.addOnTabSelectedListener(new HomeTabListener(this));
    }

    public final View createTabView(String label, boolean selected) {
        // Inflated without a parent, so the root view gets no layout params from a container here.
        View tabView = LayoutInflater.from(getContext()).inflate(R.layout.item_home_tab, null, false);
        TabViewHolder holder = new TabViewHolder(tabView);
        holder.tabNameTV.setText(label);
        View iv = holder.tabIndicatorIV;
        // A selected tab shows the indicator with 17 sp bold text. Others use 15 sp regular text
        // and hide the indicator with INVISIBLE, which keeps its space so the label does not
        // shift.
        if(selected){
            iv.setVisibility(View.VISIBLE);
            holder.tabNameTV.setTextSize(17);
            holder.tabNameTV.getPaint().setFakeBoldText(true);
        } else {
            iv.setVisibility(View.INVISIBLE);
            holder.tabNameTV.setTextSize(15);
            holder.tabNameTV.getPaint().setFakeBoldText(false);
        }
        return tabView;
    }

    public class TabViewHolder {
        public TextView tabNameTV;
        public View tabIndicatorIV;

        public TabViewHolder(View view) {
            // ButterKnife.bind fills tabNameTV and tabIndicatorIV through
            // HomeFragment$TabViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * tab更新
     *
     */
    public final void updateTabStyle(TabLayout.Tab tab, boolean selected) {
        // Tabs without a custom view are left unchanged.
        View tabView = tab.getCustomView();
        if (tabView == null) {
            return;
        }
        TextView tabName = tabView.findViewById(R.id.tab_name);
        View iv = tab.getCustomView().findViewById(R.id.tab_indicator);
        if(selected){
            tabName.setTextSize(17);
            iv.setVisibility(View.VISIBLE);
            tabName.getPaint().setFakeBoldText(true);
        } else {
            tabName.setTextSize(15);
            iv.setVisibility(View.INVISIBLE);
            tabName.getPaint().setFakeBoldText(false);
        }
    }

    /**
     * Forwards to the instance method on the given fragment.
     */
    public static void updateTabStyle(HomeFragment fragment, TabLayout.Tab tab, boolean selected) {
        fragment.updateTabStyle(tab, selected);
    }

    /**
     * 点击
     *
     * @param view view
     */
    public void onClick(View view){
        // Only the search id is handled. It opens SearchAllActivity, and any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.search:{
                Intent intent = new Intent(getContext(), SearchAllActivity.class);
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * fragment adapter
     *
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            // With this behaviour only the visible page is resumed, and the others go no further
            // than started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            // Four classes minus one gives three pages.
            return fragmentClasses.length - 1;
        }

        @Override
        public Fragment getItem(int position) {
            // A fragment is appended only when position is not past the list's end. When pages are
            // requested in order 0, 1, 2, each call appends, and the new fragment lands at index
            // position. A position past the end skips the append, and fragments.get then throws
            // IndexOutOfBoundsException.
            if(position <= fragments.size()){
                switch (position) {
                    case 0:
                    case 1: {
                        fragments.add(
                                getFragmentManager().getFragmentFactory().instantiate(
                                        fragmentClasses[position].getClassLoader(),
                                        fragmentClasses[position].getName()));
                    }
                    break;
                    // Page 2 instantiates fragmentClasses[3], matching the tab label chosen in
                    // initView.
                    case 2:
                        fragments.add(
                                getFragmentManager().getFragmentFactory().instantiate(
                                        fragmentClasses[position+1].getClassLoader(),
                                        fragmentClasses[position+1].getName()));
                        break;
                    case 3: {
                        fragments.add(
                                getFragmentManager().getFragmentFactory().instantiate(
                                        fragmentClasses[position].getClassLoader(),
                                        fragmentClasses[position].getName()));
                    }
                    break;
                    default:
                        break;
                }
            }

            return fragments.get(position);
        }
    }
}
