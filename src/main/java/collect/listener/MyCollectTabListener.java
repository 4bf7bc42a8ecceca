/*
 * Forwards tab selection changes to the collect activity's static updateTabStateOf, passing true
 * for the newly selected tab and false for the tab left; reselecting a tab does nothing.
 */
package collect.listener;

import com.brarovia.newyunketang.view.myCollect.activity.MyCollectActivity;
import com.google.android.material.tabs.TabLayout;

public class MyCollectTabListener implements TabLayout.OnTabSelectedListener {

    public final MyCollectActivity activity;

    public MyCollectTabListener(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        MyCollectActivity.updateTabStateOf(activity, tab, false);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        MyCollectActivity.updateTabStateOf(activity, tab, true);
    }
}
