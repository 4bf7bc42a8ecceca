/*
 * Opens the lesson detail page for a tapped class lesson, passing the adapter's item at that
 * position tagged with the class lesson type.
 */
package app.myLessons.listeners;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.myLessons.fragment.MyClassLessonFragment;

public class MyClassItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final MyClassLessonFragment fragment;

    public MyClassItemClickListener(MyClassLessonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        intent.setClass(fragment.getContext(), LessonDetailActivity.class);
        // Unlike the live and record listeners, the item is read through fragment.adapter.getItem
        // rather than a separate list, so it comes from the same data the adapter displays.
        intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", fragment.adapter.getItem(position));
        intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_CLASS.getLessonType());
        fragment.startActivity(intent);
    }
}
