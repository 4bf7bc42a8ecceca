/*
 * Opens or closes a lesson group in the download dialog's list on click, choosing collapse or
 * expand from the lesson's current expanded flag.
 */
package app.widget.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.model.entity.LessonCatalogEntity.LessonInfo.LessonCatalogInfo;
import com.brarovia.newyunketang.widget.dialog.DownloadDialog;

public class ExpandVideoClickListener implements View.OnClickListener {

    public final LessonCatalogInfo lessonInfo;
    public final DownloadDialog.DownloadAdapter dialogAdapter;
    public final BaseViewHolder holder;

    public ExpandVideoClickListener(DownloadDialog.DownloadAdapter dialogAdapter, LessonCatalogInfo lessonInfo, BaseViewHolder holder) {
        this.dialogAdapter = dialogAdapter;
        this.lessonInfo = lessonInfo;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (lessonInfo.isExpanded()) {
            // The position is read from the holder at click time, not at bind time, because
            // expanding or collapsing groups above this row shifts its adapter position.
            dialogAdapter.collapse(holder.getAdapterPosition());
        } else {
            dialogAdapter.expand(holder.getAdapterPosition());
        }
    }
}
