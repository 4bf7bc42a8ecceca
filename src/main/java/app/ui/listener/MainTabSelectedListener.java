/*
 * Reacts to tab changes in the main activity; reselection and unselection do nothing. On each
 * selection it does four things in order. It starts a first load of the home page's lesson lists
 * when the activity is not yet initialized. It sets the status bar, using a full-screen layout
 * only for the SetCenterFragment2 tab. When an auth code is stored and the home or exam tab is
 * chosen, it schedules a delayed jump to the my-lessons tab. Finally, it resumes or pauses the
 * recommend page banner.
 */
package app.ui.listener;

import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import app.common.AuthCodePreferences;
import app.common.Logger;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.view.home.fragment.ClassLessonFragment;
import com.brarovia.newyunketang.view.home.fragment.ExamMainFragment;
import com.brarovia.newyunketang.view.home.fragment.HomeFragment;
import com.brarovia.newyunketang.view.home.fragment.LiveLessonFragment;
import com.brarovia.newyunketang.view.home.fragment.RecommendLessonFragment;
import com.brarovia.newyunketang.view.home.fragment.RecordLessonFragment;
import com.brarovia.newyunketang.view.home.fragment.SetCenterFragment2;
import com.brarovia.newyunketang.view.myLessons.fragment.MyLessonFragment;
import com.google.android.material.tabs.TabLayout;
import d.v.AppHelper;

public class MainTabSelectedListener implements TabLayout.OnTabSelectedListener {

  public final MainActivity activity;

  public MainTabSelectedListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    int position = tab.getPosition();
    // With no tabs yet, every later get(position) would fail, so the selection is ignored.
    if (activity.tabPagerAdapter.tabs.size() == 0) {
      return;
    }

    // 首页加载完默认进行第一次刷新
    if (!activity.initialized && activity.tabPagerAdapter.tabs.get(position).fragment instanceof HomeFragment) {
      Logger.log("你戳中了老子的G点，老子tm刷死你");
      HomeFragment homeFragment = (HomeFragment) activity.tabPagerAdapter.tabs.get(0).fragment;
      // Record lessons load through their presenter and live and class lessons through
      // loadData(true); other child fragment types are skipped.
      for (int k = 0; k < homeFragment.fragments.size(); k++) {
        if (homeFragment.fragments.get(k) instanceof RecordLessonFragment) {
          ((RecordLessonFragment)homeFragment.fragments.get(k)).lessonPresenter.loadAllVideos();
        } else if (homeFragment.fragments.get(k) instanceof LiveLessonFragment) {
          ((LiveLessonFragment)homeFragment.fragments.get(k)).loadData(true);
        } else if (homeFragment.fragments.get(k) instanceof ClassLessonFragment) {
          ((ClassLessonFragment)homeFragment.fragments.get(k)).loadData(true);
        }
      }
    } else {
      // Any other selection, including a non-home tab chosen before initialization, leaves the
      // flag false.
      activity.initialized = false;
    }

    // 个人中心 全屏展示
    if (activity.tabPagerAdapter.tabs.get(position).fragment instanceof SetCenterFragment2) {
      // The layout flags are applied only on API 23 and above; on older versions this tab gets no
      // status bar change.
      if (Build.VERSION.SDK_INT >= 23) {
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
      }
    } else {
      // Every tab other than SetCenterFragment2 gets its status bar set through AppHelper.
      AppHelper.setStatusBar(activity);
    }

    // 如果当前为登录状态且处于离线状态，则跳转至我的课程
    if (AuthCodePreferences.getInstance().hasAuthCode() &&
            (activity.tabPagerAdapter.tabs.get(position).fragment instanceof HomeFragment || activity.tabPagerAdapter.tabs.get(position).fragment instanceof ExamMainFragment)) {
      // The tab switch is posted to run after 1000 ms, while the toast below shows at once.
      new Handler().postDelayed(new Runnable()
      {
        @Override
        public void run()
        {

          // pos stays 0 when no tab holds a MyLessonFragment, so in that case the first tab is
          // selected.
          int pos = 0;
          for (int i = 0; i < activity.tabPagerAdapter.tabs.size(); i++) {
            if (activity.tabPagerAdapter.tabs.get(i).fragment instanceof MyLessonFragment) {
              pos = i;
              break;
            }
          }

          TabLayout.Tab tab = activity.tabLayout.getTabAt(pos);
          tab.select();
        }
      }, 1000);
      Toast.makeText(activity.getApplicationContext(), "您当前处于离线模式,即将跳转", Toast.LENGTH_SHORT).show();
    }

    // 启动轮播图
    if (activity.tabPagerAdapter.tabs.get(position).fragment instanceof HomeFragment) {
      // Choosing the home tab resumes the banner of each RecommendLessonFragment among its child
      // fragments.
      HomeFragment homeFragment = (HomeFragment) activity.tabPagerAdapter.tabs.get(position).fragment;
      for (int i = 0; i < homeFragment.fragments.size(); i++) {
        if (homeFragment.fragments.get(i) instanceof RecommendLessonFragment) {
          ((RecommendLessonFragment) homeFragment.fragments.get(i)).resumeBanner();
        }
      }
    } else {
      // 停止轮播图
      for (int i = 0; i < activity.tabPagerAdapter.tabs.size(); i++) {
        // Choosing any other tab pauses the banner in every HomeFragment found across all tabs.
        if (activity.tabPagerAdapter.tabs.get(i).fragment instanceof HomeFragment) {
          HomeFragment homeFragment = (HomeFragment) activity.tabPagerAdapter.tabs.get(i).fragment;
          for (int j = 0; j < homeFragment.fragments.size(); j++) {
            if (homeFragment.fragments.get(j) instanceof RecommendLessonFragment) {
              ((RecommendLessonFragment) homeFragment.fragments.get(j)).pauseBanner();
            }
          }
        }
      }
    }
  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {

  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {

  }
}
