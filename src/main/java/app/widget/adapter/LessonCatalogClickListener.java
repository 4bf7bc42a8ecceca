/*
 * Opens or closes a lesson group in the catalog list of the right-side video control dialog on
 * click. The lesson's expanded flag decides which call is made.
 */
package app.widget.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.model.entity.LessonCatalogEntity.LessonInfo.LessonCatalogInfo;
import com.brarovia.newyunketang.widget.dialog.RightVideoControlDialog;

public class LessonCatalogClickListener implements View.OnClickListener {

    public final RightVideoControlDialog.CatalogAdapter dialogAdapter;
    public final BaseViewHolder holder;
    public final LessonCatalogInfo lessonInfo;

    public LessonCatalogClickListener(RightVideoControlDialog.CatalogAdapter dialogAdapter, BaseViewHolder holder,
                                      LessonCatalogInfo lessonInfo) {
        this.dialogAdapter = dialogAdapter;
        this.holder = holder;
        this.lessonInfo = lessonInfo;
    }

    @Override
    public void onClick(View v) {
        // The holder is asked for its position at click time, since expanding or collapsing groups
        // above this row moves it.
        int pos = holder.getAdapterPosition();
        if (lessonInfo.isExpanded()) {
            dialogAdapter.collapse(pos);
        } else {
            dialogAdapter.expand(pos);
        }
    }
}
