/*
 * Sizes the cells of the RTM activity's video grid. Every cell takes one span, except the selected
 * remote video while link-mic is on.
 */
package app.live.callback;

import androidx.recyclerview.widget.GridLayoutManager;

import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity;

public class RtmSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final MultiFunctionLiveRTMActivity activity;
    public final GridLayoutManager layoutManager;

    public RtmSpanSizeLookup(MultiFunctionLiveRTMActivity activity, GridLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        // A null LiveData or an unset value counts as link-mic off, so every cell gets 1.
        if (activity.linkMicStateData != null && activity.linkMicStateData.getValue() != null) {
            // the selected item takes the whole row
            if (activity.linkMicStateData.getValue() && activity.selectedRemoteIndex == position) {
                // With a span count of 3, the item at selectedRemoteIndex returns 3 and fills its
                // row while all other items return 1.
                return layoutManager.getSpanCount();
            }
        }
        return 1;
    }
}
