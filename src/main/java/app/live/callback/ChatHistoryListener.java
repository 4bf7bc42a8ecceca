/*
 * Loads a slide-history result into LivePPTActivity: the activity's page URL list is replaced with
 * the received list, then the given page index is shown and its SVG is drawn.
 */
package app.live.callback;

import app.signal.listener.ListResultListener;
import com.brarovia.newyunketang.view.live.activity.LivePPTActivity;

import java.util.ArrayList;

public class ChatHistoryListener implements ListResultListener {

  public final LivePPTActivity activity;

  public ChatHistoryListener(LivePPTActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onListResult(ArrayList<String> list, int pageIndex, String svg) {
    if (this.activity.pageUrls.size() > 0) {
      this.activity.pageUrls.clear();
    }
    // Clearing first means a repeated result replaces the pages rather than appending a second
    // copy of every URL.
    this.activity.pageUrls.addAll(list);
    this.activity.setPptPage(pageIndex);
    this.activity.drawSvg(svg);
  }
}
