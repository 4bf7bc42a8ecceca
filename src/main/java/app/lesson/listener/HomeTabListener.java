/*
 * Restyles home page tabs as the selection moves: the tab gaining selection is styled as selected,
 * the tab losing it as unselected, and reselecting a tab changes nothing.
 */
package app.lesson.listener;

import com.brarovia.newyunketang.view.home.fragment.HomeFragment;
import com.google.android.material.tabs.TabLayout;

public class HomeTabListener implements TabLayout.OnTabSelectedListener {

  public final HomeFragment fragment;

  public HomeTabListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {

  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {
    HomeFragment.updateTabStyle(fragment, tab, false);
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    HomeFragment.updateTabStyle(fragment, tab, true);
  }
}
