/*
 * Sets grid span sizes for the activity's second adapter. Items of view type 2 take one span and
 * every other type takes three, so on a three-span grid type 2 items sit three per row and the
 * others fill a whole row.
 */
package app.ui.listener;

import androidx.recyclerview.widget.GridLayoutManager;

import com.brarovia.newyunketang.view.home.activity.SearchRecordLessonActivity;

/**
 * 跨度占用监听
 */
public class SearchSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final SearchRecordLessonActivity activity;

    public SearchSpanSizeLookup(SearchRecordLessonActivity searchRecordLessonActivity) {
        this.activity = searchRecordLessonActivity;
    }

    @Override
    public int getSpanSize(int position) {
        if (activity.secondAdapter.getItemViewType(position) == 2) {
            return 1;
        }
        return 3;
    }
}
