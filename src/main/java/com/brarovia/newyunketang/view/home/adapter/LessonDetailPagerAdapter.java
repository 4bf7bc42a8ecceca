/*
 * Builds one tab per class in fragmentClasses up front, creating each fragment once through the
 * fragment manager's FragmentFactory and pairing it with a title chosen by the lesson type.
 * ButterKnife.bind fills the two title arrays from resources through the matching _ViewBinding
 * class, and the constructor loop needs them set first. The pager then serves the stored fragments
 * and titles by position.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailCommentFragment;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailInfoFragment;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailListFragment;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class LessonDetailPagerAdapter extends FragmentPagerAdapter {

  public String[] classTabName;
  public String[] normalTabName;
  public final Class<?>[] fragmentClasses = {LessonDetailInfoFragment.class, LessonDetailListFragment.class,
          LessonDetailCommentFragment.class};
  public ArrayList<LessonTabInfo> tabs = new ArrayList<>();

  public LessonDetailPagerAdapter(FragmentManager fm, Activity activity, Bundle bundle, LessonType lessonType) {
    // With this behavior, only the page on screen is resumed, and the other pages are held at the
    // started state.
    super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    // This must run before the loop, because it sets classTabName and normalTabName, which the
    // loop indexes.
    ButterKnife.bind(this, activity);
    for (int i = 0; i < fragmentClasses.length; i++) {
      final Class<?> clazz = fragmentClasses[i];
      if (clazz != null && clazz.getClassLoader() != null) {
        Fragment fragment = fm.getFragmentFactory().
                instantiate(clazz.getClassLoader(), clazz.getName());
        // Only the comment fragment receives the bundle; the other fragments are created without
        // arguments.
        if (fragment instanceof LessonDetailCommentFragment)
          fragment.setArguments(bundle);
        // Titles are taken at the class's index i: the class array is used for LESSON_TYPE_CLASS
        // and the normal array for every other type. Each array therefore needs at least as many
        // entries as fragmentClasses.
        tabs.add(new LessonTabInfo(fragment, lessonType == LessonType.LESSON_TYPE_CLASS ? classTabName[i] : normalTabName[i]));
      }
    }
  }

  @Override
  public Fragment getItem(int position) {
    // This returns the same stored instance each time. The pager calls it only when it holds no
    // fragment for that position yet.
    return tabs.get(position).fragment;
  }

  @Override
  public int getCount() {
    return tabs.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return tabs.get(position).title;
  }

  public class LessonTabInfo {
    public Fragment fragment;
    public String title;

    public LessonTabInfo(Fragment fragment, String title) {
      this.fragment = fragment;
      this.title = title;
    }
  }
}
