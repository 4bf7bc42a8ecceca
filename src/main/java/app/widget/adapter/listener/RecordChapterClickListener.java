/*
 * Click handler for a chapter row in an expandable list. An expanded chapter is collapsed.
 * Otherwise every expanded item is collapsed first and this chapter is then expanded, so after the
 * click it is the only open one.
 */
package app.widget.adapter.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.IExpandable;
import com.brarovia.newyunketang.model.entity.RecordLessonChapterEntity;
import com.brarovia.newyunketang.widget.dialog.adapter.LessonRecordListAdapter;

public class RecordChapterClickListener implements View.OnClickListener {
    public final LessonRecordListAdapter adapter;
    public final BaseViewHolder holder;
    public final RecordLessonChapterEntity.ChapterInfo chapterInfo;

    public RecordChapterClickListener(LessonRecordListAdapter adapter,
                               BaseViewHolder holder,
                               RecordLessonChapterEntity.ChapterInfo chapterInfo) {
        this.adapter = adapter;
        this.holder = holder;
        this.chapterInfo = chapterInfo;
    }

    @Override
    public void onClick(View v) {
        int pos = holder.getAdapterPosition();
        if (chapterInfo.isExpanded()) {
            adapter.collapse(pos);
        } else {
            // The row's item is read before collapsing, because later collapses can shift
            // positions.
            RecordLessonChapterEntity.ChapterInfo chapter = (RecordLessonChapterEntity.ChapterInfo) adapter.getData().get(pos);
            // only one chapter stays expanded at a time
            for (int i = 0; i < adapter.getData().size(); i++) {
                // Every data item is cast to IExpandable, so child rows in the list must implement
                // it too.
                IExpandable item = (IExpandable) adapter.getData().get(i);
                if (item.isExpanded()) {
                    adapter.collapse(i);
                }
            }
            BaseQuickAdapter quickAdapter = adapter;
            // The index is looked up again because collapsing removes sub-items from the data list
            // and may move the chapter.
            quickAdapter.expand(quickAdapter.getData().indexOf(chapter));
        }
    }
}
