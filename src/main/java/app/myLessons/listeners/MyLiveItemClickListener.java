/*
 * Opens the lesson detail page for a tapped live lesson, passing the MyLessonInfo at that position
 * from the fragment's lessonList and the live lesson type as extras.
 */
package app.myLessons.listeners;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.dto.MyLessonInfo;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.myLessons.fragment.MyLiveLessonFragment;

public class MyLiveItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final MyLiveLessonFragment fragment;

    public MyLiveItemClickListener(MyLiveLessonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is used as an index into lessonList, so that list has to hold the same
        // items in the same order as the adapter.
        MyLessonInfo item = fragment.lessonList.get(position);
        Intent intent = new Intent(fragment.getContext(), LessonDetailActivity.class);
        intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", item);
        intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_LIVE.getLessonType());
        fragment.startActivity(intent);
    }
}
