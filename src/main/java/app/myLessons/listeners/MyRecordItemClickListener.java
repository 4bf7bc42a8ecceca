/*
 * Opens the lesson detail page for a tapped recorded lesson, sending the MyLessonInfo from the
 * fragment's lessonList and the record lesson type, the same two extras the class and live
 * listeners use.
 */
package app.myLessons.listeners;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.dto.MyLessonInfo;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.myLessons.fragment.MyRecordLessonFragment;

public class MyRecordItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final MyRecordLessonFragment fragment;

    public MyRecordItemClickListener(MyRecordLessonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The lesson is looked up by adapter position, which relies on lessonList mirroring the
        // adapter's data in order and size.
        MyLessonInfo lesson = fragment.lessonList.get(position);

        Intent intent = new Intent();
        intent.setClass(fragment.getContext(), LessonDetailActivity.class);
        intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_RECORD.getLessonType());
        intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", lesson);
        fragment.startActivity(intent);
    }
}
