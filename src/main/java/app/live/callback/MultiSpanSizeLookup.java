/*
 * Sets the column span of each cell in the multi-function live video grid: every cell takes one
 * column, except that in span mode the cell at currentVideoIndex fills the whole row.
 */
package app.live.callback;

import androidx.recyclerview.widget.GridLayoutManager;

import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveActivity;

public class MultiSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final MultiFunctionLiveActivity activity;
    public final GridLayoutManager layoutManager;

    public MultiSpanSizeLookup(MultiFunctionLiveActivity activity, GridLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        // 屏幕共享时，共享画面所在的位置占满一行
        if (activity.spanModeLiveData != null && activity.spanModeLiveData.getValue() != null &&
                activity.spanModeLiveData.getValue() && activity.currentVideoIndex == position) {
            // For example, with a span count of 3, span mode on and currentVideoIndex 2, position
            // 2 gets 3 while positions 0, 1 and 3 get 1.
            return layoutManager.getSpanCount();
        }
        return 1;
    }
}
