/*
 * Although this class implements ErrorListener, its onError switches pages: it moves
 * LivePPTActivity to the given slide index and draws the received SVG, the same two steps
 * PptPageListener takes.
 */
package app.live.callback;

import app.signal.listener.ErrorListener;
import com.brarovia.newyunketang.view.live.activity.LivePPTActivity;

public class PptSwitchListener implements ErrorListener {

  public final LivePPTActivity activity;

  public PptSwitchListener(LivePPTActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(int index, String svg) {
    LivePPTActivity.changePptPage(this.activity, index);
    this.activity.drawSvg(svg);
  }
}
