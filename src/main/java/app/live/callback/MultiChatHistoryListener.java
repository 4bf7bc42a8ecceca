/*
 * Restores slide state for MultiFunctionLiveRTMActivity from a history result: pptUrls is emptied
 * and refilled with the received URLs, then the page at the given index is shown and the SVG is
 * drawn.
 */
package app.live.callback;

import app.signal.listener.ListResultListener;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity;

import java.util.ArrayList;

public class MultiChatHistoryListener implements ListResultListener {

  public final MultiFunctionLiveRTMActivity activity;

  public MultiChatHistoryListener(MultiFunctionLiveRTMActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onListResult(ArrayList<String> ppt, int index, String svg) {
    if (this.activity.pptUrls.size() > 0) {
      this.activity.pptUrls.clear();
    }
    // Because the list is cleared first, a repeated result leaves one copy of each URL instead of
    // two.
    this.activity.pptUrls.addAll(ppt);
    this.activity.showPptPage(index);
    this.activity.drawSvg(svg);
  }
}
