/*
 * When a study list row is tapped, asks the lesson presenter for the detail of that row's lesson
 * id.
 */
package app.manage.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.view.manage.activity.StudyActivity;

public class StudyItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final StudyActivity activity;

    public StudyItemClickListener(StudyActivity studyActivity) {
        this.activity = studyActivity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes localVideoAuthInfos, which must stay in line with the adapter's
        // rows.
        activity.lessonPresenter.getLessonDetail(activity.localVideoAuthInfos.get(position).getId());
    }
}
