/*
 * Opens the lesson detail screen for a lesson tapped on the membership detail page.
 */
package app.manage.listener;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.manage.activity.VipDetailActivity;

public class VipLessonClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final VipDetailActivity activity;

    public VipLessonClickListener(VipDetailActivity vipDetailActivity) {
        this.activity = vipDetailActivity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(activity, LessonDetailActivity.class);
        // Extras are keyed by plain strings, so these keys must match the ones
        // LessonDetailActivity reads; the lesson type is always the record type here.
        intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", activity.recordAdapter.getItem(position));
        intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_RECORD.getLessonType());
        activity.startActivity(intent);
    }
}
