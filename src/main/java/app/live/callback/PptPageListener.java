/*
 * On a page signal, moves LivePPTActivity to the slide at the given index through the static
 * changePptPage, then draws the SVG that came with the signal.
 */
package app.live.callback;

import app.signal.listener.CodeMessageListener;
import com.brarovia.newyunketang.view.live.activity.LivePPTActivity;

public class PptPageListener implements CodeMessageListener {

  public final LivePPTActivity activity;

  public PptPageListener(LivePPTActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCodeMessage(int index, String svg) {
    LivePPTActivity.changePptPage(this.activity, index);
    this.activity.drawSvg(svg);
  }
}
