/*
 * Opens or closes a locally stored lesson group in the right-side dialog's catalog list, based on
 * that lesson's expanded flag.
 */
package app.widget.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.widget.dialog.RightVideoControlDialog;
import com.brarovia.video.dto.LocalLessonDto;

public class LocalLessonClickListener implements View.OnClickListener {

    public final LocalLessonDto lessonDto;
    public final RightVideoControlDialog.CatalogAdapter dialogAdapter;
    public final BaseViewHolder holder;

    public LocalLessonClickListener(RightVideoControlDialog.CatalogAdapter dialogAdapter, LocalLessonDto lessonDto, BaseViewHolder holder) {
        this.dialogAdapter = dialogAdapter;
        this.lessonDto = lessonDto;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The holder's current adapter position is used because earlier groups may have changed
        // size since this row was bound.
        if (lessonDto.isExpanded()) {
            dialogAdapter.collapse(holder.getAdapterPosition());
        } else {
            dialogAdapter.expand(holder.getAdapterPosition());
        }
    }
}
