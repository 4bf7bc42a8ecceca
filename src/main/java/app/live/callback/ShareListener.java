/*
 * Receives the platform picked in a ShareDialog; the constructor and onPlatformSelected have empty
 * bodies, so a selection has no effect.
 */
package app.live.callback;

import com.brarovia.newyunketang.view.live.activity.LiveActivity;
import com.brarovia.newyunketang.widget.dialog.ShareDialog;

public class ShareListener implements ShareDialog.PlatformListener {

  public ShareListener(LiveActivity activity) {
  }

  @Override
  public void onPlatformSelected(String platform) {
  }
}
