/*
 * Opens the lesson detail screen for a tapped record or live lesson in the category list. The
 * lesson type comes from the adapter's view type, the row is cast to the matching entity class,
 * and its fields are copied into a BaseLessonInfo that travels in the intent with the numeric type
 * code. Taps on any other type, or while the fragment has no context, do nothing.
 */
package app.lesson.listener;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.entity.ClassCategoryEntity2;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailListFragment;

public class LessonDetailListItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final LessonDetailListFragment fragment;

    public LessonDetailListItemClickListener(LessonDetailListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // the item's view type plus one gives its lesson type code
        LessonType lessonType = LessonType.parseLessonType(fragment.categoryAdapter.getItemViewType(position) + 1);
        // A null lesson type or a null context, which the intent needs, ends the handler without
        // navigating.
        if (lessonType == null || fragment.getContext() == null) {
            return;
        }
        Intent intent = new Intent();
        BaseLessonInfo lessonInfo = null;
        switch (lessonType) {
            case LESSON_TYPE_RECORD:
                // The cast holds only if rows of this view type in categoryAdapter carry
                // RecordInfo items; a mismatch between view type and item class makes the cast
                // throw.
                ClassCategoryEntity2.ClassInfo.RecordInfo recordInfo = (ClassCategoryEntity2.ClassInfo.RecordInfo) fragment.categoryAdapter.getItem(position);
                // The two empty strings fill constructor slots the category entities give no value
                // for, and the live branch below fills them the same way.
                lessonInfo = new BaseLessonInfo(
                        recordInfo.getId(),
                        recordInfo.getVideo_title(),
                        recordInfo.getCover(),
                        recordInfo.getV_price(),
                        recordInfo.getIs_vip_free(),
                        recordInfo.getTeacherName(),
                        "",
                        recordInfo.getAuth(),
                        ""
                );
                intent.setClass(fragment.getContext(), LessonDetailActivity.class);
                intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", lessonInfo);
                intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", lessonType.getLessonType());
                break;
            case LESSON_TYPE_LIVE:
                ClassCategoryEntity2.ClassInfo.LiveInfo liveInfo = (ClassCategoryEntity2.ClassInfo.LiveInfo) fragment.categoryAdapter.getItem(position);
                lessonInfo = new BaseLessonInfo(
                        liveInfo.getId(),
                        liveInfo.getVideo_title(),
                        liveInfo.getCover(),
                        liveInfo.getV_price(),
                        liveInfo.getIs_vip_free(),
                        liveInfo.getTeacherName(),
                        "",
                        liveInfo.getAuth(),
                        ""
                );
                intent.setClass(fragment.getContext(), LessonDetailActivity.class);
                intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", lessonInfo);
                intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", lessonType.getLessonType());
                break;
            // Other lesson types return before startActivity, so an intent with no target class is
            // never launched.
            default:
                return;
        }
        fragment.startActivity(intent);
    }
}
