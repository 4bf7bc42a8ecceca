/*
 * Opens the lesson detail screen for a tapped row in the class lesson list, passing that row's
 * lesson object and the class lesson type as intent extras.
 */
package app.lesson.listener;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.home.fragment.ClassLessonFragment;

public class ClassLessonItemClickListener implements BaseQuickAdapter.OnItemClickListener {

  public final ClassLessonFragment fragment;

  public ClassLessonItemClickListener(ClassLessonFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    Intent intent = new Intent();
    intent.setClass(fragment.getContext(), LessonDetailActivity.class);
    // The adapter position is used directly as an index into the fragment's lessons list, so that
    // list must hold the same rows in the same order as the adapter.
    intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", (BaseLessonInfo) fragment.lessons.get(position));
    intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_CLASS.getLessonType());
    fragment.startActivity(intent);
  }
}
