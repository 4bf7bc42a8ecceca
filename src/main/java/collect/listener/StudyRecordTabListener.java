package collect.listener;

import com.brarovia.newyunketang.view.myCollect.activity.StudyRecordActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * a is left empty; b and c both call updateTabStateOf with the same tab and differ only in the
 * flag passed, false versus true.
 */
public class StudyRecordTabListener implements TabLayout.d_2 {

    public final StudyRecordActivity activity;

    public StudyRecordTabListener(StudyRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(TabLayout.g_2 tab) {
    }

    @Override
    public void b(TabLayout.g_2 tab) {
        StudyRecordActivity.updateTabStateOf(activity, tab, false);
    }

    @Override
    public void c(TabLayout.g_2 tab) {
        StudyRecordActivity.updateTabStateOf(activity, tab, true);
    }
}
