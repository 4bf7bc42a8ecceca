/*
 * Opens the lesson detail screen for a tapped recorded lesson. It passes the row's lesson object
 * and the record lesson type under the same extra keys that the class lesson list uses.
 */
package app.lesson.listener;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.home.fragment.RecordLessonFragment;

public class RecordLessonItemClickListener implements BaseQuickAdapter.OnItemClickListener {

  public final RecordLessonFragment fragment;

  public RecordLessonItemClickListener(RecordLessonFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    Intent intent = new Intent();
    // The position indexes lessonList directly, so that list must stay in step with the adapter's
    // rows.
    BaseLessonInfo info = fragment.lessonList.get(position);
    intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", info);
    intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_RECORD.getLessonType());
    intent.setClass(fragment.getContext(), LessonDetailActivity.class);
    fragment.startActivity(intent);
  }
}
