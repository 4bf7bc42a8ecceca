/*
 * Opens lesson details for a tapped row in the search manager list. Every row is sent with the
 * record lesson type, and the lesson object is the adapter's item at the tapped position.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.home.activity.SearchManagerActivity;

public class SearchManagerItemClickListener implements BaseQuickAdapter.OnItemClickListener {

  public final SearchManagerActivity activity;

  public SearchManagerItemClickListener(SearchManagerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    Intent intent = new Intent();
    // The activity itself serves as the context for this explicit intent.
    intent.setClass(activity, LessonDetailActivity.class);
    intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_RECORD.getLessonType());
    intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", activity.lessonAdapter.getItem(position));
    activity.startActivity(intent);
  }
}
