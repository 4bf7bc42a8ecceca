/*
 * Opens the lesson detail screen as a class-type lesson for the tapped recommended class, passing
 * the matching classList element itself as the lesson-info extra.
 */
package app.lesson.listener;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.home.fragment.RecommendLessonFragment;

public class RecommendClassClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final RecommendLessonFragment fragment;

    public RecommendClassClickListener(RecommendLessonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        intent.setClass(fragment.getContext(), LessonDetailActivity.class);
        intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_CLASS.getLessonType());
        // The element goes in as is, so its type must be one putExtra accepts, such as
        // Serializable or Parcelable, and classList must follow the adapter's row order.
        intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", fragment.classList.get(position));
        fragment.startActivity(intent);
    }
}
