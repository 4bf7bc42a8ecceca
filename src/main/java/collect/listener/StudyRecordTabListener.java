/*
 * Forwards tab selection changes to the study record activity's static updateTabStateOf, passing
 * true for the newly selected tab and false for the tab left; reselecting a tab does nothing.
 */
package collect.listener;

import com.brarovia.newyunketang.view.myCollect.activity.StudyRecordActivity;
import com.google.android.material.tabs.TabLayout;

public class StudyRecordTabListener implements TabLayout.OnTabSelectedListener {

    public final StudyRecordActivity activity;

    public StudyRecordTabListener(StudyRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        StudyRecordActivity.updateTabStateOf(activity, tab, false);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        StudyRecordActivity.updateTabStateOf(activity, tab, true);
    }
}
