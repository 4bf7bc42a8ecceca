/*
 * Opens the lesson detail screen as a record-type lesson for the tapped recommended record,
 * passing the matching recordList element as the lesson-info extra.
 */
package app.lesson.listener;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.home.fragment.RecommendLessonFragment;

public class RecommendRecordClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final RecommendLessonFragment fragment;

    public RecommendRecordClickListener(RecommendLessonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A fresh Intent is built here, unlike the live and banner handlers, which reuse the
        // fragment's intent, so no extras from earlier taps carry over.
        Intent intent = new Intent();
        intent.setClass(fragment.getContext(), LessonDetailActivity.class);
        intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_RECORD.getLessonType());
        intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", fragment.recordList.get(position));
        fragment.startActivity(intent);
    }
}
