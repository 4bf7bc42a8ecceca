/*
 * Builds the main screen's tab list from four flags, creating a fragment only for each enabled tab
 * and pairing it with the title and icon at the same index. ButterKnife.bind first fills
 * mainTabNameArray from resources through the _ViewBinding class, and the loop reads that array.
 * Disabled tabs are left out rather than hidden, so pager positions count only the enabled tabs.
 */
package com.brarovia.newyunketang.view.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.brarovia.newyunketang.view.home.fragment.ExamMainFragment;
import com.brarovia.newyunketang.view.home.fragment.HomeFragment;
import com.brarovia.newyunketang.view.home.fragment.SetCenterFragment2;
import com.brarovia.newyunketang.view.myLessons.fragment.MyLessonFragment;
import com.brarovia.newyunketang.yunxixueyuan.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import app.common.Logger;

import java.util.ArrayList;

public class MainTabPagerAdapter extends FragmentPagerAdapter {

  public String[] mainTabNameArray;

  public ArrayList<MainTabInfo> tabs = new ArrayList<>();
  public final Class<?>[] fragmentClasses = {HomeFragment.class, MyLessonFragment.class, ExamMainFragment.class,
  SetCenterFragment2.class
  };
  /**
   * Indexes 0 to 3 line up with fragmentClasses, tabIcons and mainTabNameArray, so all four must
   * keep the same order and length.
   */
  public boolean[] tabEnabled = new boolean[4];
  public int[] tabIcons = {R.drawable.selector_discover_lesson, R.drawable.selector_my_lesson,
          R.drawable.selector_exam_main,R.drawable.selector_set_center};

  public MainTabPagerAdapter(FragmentManager fm, AppCompatActivity activity, boolean home, boolean myLesson, boolean examMain, boolean setCenter) {
    super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    // This has to come before the loop, which indexes mainTabNameArray.
    ButterKnife.bind(this, activity);
    tabEnabled[0] = home;
    tabEnabled[1] = myLesson;
    tabEnabled[2] = examMain;
    tabEnabled[3] = setCenter;
    if(tabs.size() > 0)
              tabs.clear();
    // Skipped tabs close the gap. With flags true, false, true, true, the tabs become HomeFragment
    // at 0, ExamMainFragment at 1 and SetCenterFragment2 at 2, and getCount() returns 3.
    for (int i = 0; i < tabEnabled.length; i++) {
      if (tabEnabled[i]) {
        MainTabInfo tabInfo = new MainTabInfo(fm.getFragmentFactory()
                .instantiate(fragmentClasses[i].getClassLoader(), fragmentClasses[i].getName()), mainTabNameArray[i], tabIcons[i]);
        tabs.add(tabInfo);
      }
    }
    
    Logger.log("result:" + tabs);
  }

  @Override
  public Fragment getItem(int position) {
    return tabs.get(position).fragment;
  }


  @Override
  public int getCount() {
    return tabs.size();
  }

  /**
   * The title and iconRes are kept alongside the fragment, but this adapter itself reads only the
   * fragment.
   */
  public static class MainTabInfo {
    public Fragment fragment;
    public String title;
    public int iconRes;

    public MainTabInfo(Fragment fragment, String title, int iconRes) {
      this.fragment = fragment;
      this.title = title;
      this.iconRes = iconRes;
    }
  }
}
