/*
 * Starts playback when a video row in the chapter list is tapped, and ignores taps on rows of any
 * other item kind in that multi-type list.
 */
package app.lesson.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.model.entity.RecordLessonVideoEntity;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailListFragment;

public class LessonDetailListVideoClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final LessonDetailListFragment fragment;

    public LessonDetailListVideoClickListener(LessonDetailListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item comes from fragment.chapterAdapter, not the adapter argument, so position must
        // index that adapter.
        MultiItemEntity item = fragment.chapterAdapter.getItem(position);
        // Only VideoInfo items are playable; any other MultiItemEntity, or a null item, fails the
        // instanceof test, so the tap does nothing.
        if (item instanceof RecordLessonVideoEntity.VideoInfo) {
            RecordLessonVideoEntity.VideoInfo entity = (RecordLessonVideoEntity.VideoInfo) item;
            fragment.playVideo(entity);
        }
    }
}
