/*
 * Forwards a page signal to MultiFunctionLiveRTMActivity: the slide at the given index is shown
 * through the activity's static showPptPageOf, then the SVG that came with the signal is drawn.
 */
package app.live.callback;

import app.signal.listener.CodeMessageListener;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity;

public class ClassStateListener implements CodeMessageListener {

  public final MultiFunctionLiveRTMActivity activity;

  public ClassStateListener(MultiFunctionLiveRTMActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCodeMessage(int index, String svg) {
    MultiFunctionLiveRTMActivity.showPptPageOf(this.activity, index);
    this.activity.drawSvg(svg);
  }
}
