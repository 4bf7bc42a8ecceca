/*
 * Processes messages on the Looper passed to it and knows two codes; any other what value is
 * ignored. Code 10 acts on the control panel. Code 11 reads a width from arg1 and a height from
 * arg2, then applies them to the VLC player's aspect ratio, its video output window and the
 * surface view's layout params.
 */
package app.live.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import app.common.Logger;
import com.brarovia.newyunketang.view.live.activity.LivePlayActivity;

/**
 * 隐藏播放控制面板，并设置vlc播放画面的尺寸
 */
public class VideoSizeHandler extends Handler {

  public final LivePlayActivity activity;

  public VideoSizeHandler(LivePlayActivity activity, Looper looper) {
    super(looper);
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    switch (msg.what) {
      case 10:
        // 隐藏播放控制面板
        if (this.activity.videoControlPanel.getVisibility() == View.VISIBLE) {
          this.activity.videoControlPanel.setVisibility(View.GONE);
        }
        break;
      case 11:
        // 应用传入的视频尺寸
        int width = msg.arg1;
        int height = msg.arg2;
        // The aspect ratio is the two numbers joined by a colon, so arg1 1280 and arg2 720 give
        // "1280:720". The same pair sets the output window and the surface size in pixels.
        this.activity.mediaPlayer.setAspectRatio(width + ":" + height);
        this.activity.vlcVout.setWindowSize(width, height);
        RelativeLayout.LayoutParams params =
            (RelativeLayout.LayoutParams) this.activity.surfaceView.getLayoutParams();
        params.height = height;
        params.width = width;
        this.activity.surfaceView.setLayoutParams(params);
        Logger.log("动态设置视频尺寸", "width=" + width + "  height=" + height);
      default:
        break;
    }
  }
}
