/*
 * Opens the lesson detail screen for a tapped live lesson, passing that row's item and the live
 * lesson type in an Intent started from the held activity.
 */
package app.manage.listener;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.manage.activity.VipDetailActivity;

/**
 * 点击item中的直播课
 */
public class LiveLessonItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final VipDetailActivity activity;

    public LiveLessonItemClickListener(VipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(activity, LessonDetailActivity.class);
        // The item comes from the activity's liveAdapter, not the adapter argument, so that
        // adapter must back the list this listener is set on.
        intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", activity.liveAdapter.getItem(position));
        intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_LIVE.getLessonType());
        activity.startActivity(intent);
    }
}
