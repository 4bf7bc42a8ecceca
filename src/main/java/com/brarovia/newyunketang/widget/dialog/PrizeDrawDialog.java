/*
 * A non-cancelable prize-draw dialog with three states: drawing (0), won (1) and lost (2).
 * setState switches between them by changing the title text and color, the view visibility and the
 * send button's background. initWidget starts it in state 0, the caller moves it on by calling
 * setState with the outcome, and the send button, shown in both end states, closes it. The color
 * and drawable fields are set by the caller; if left unset they stay 0 and null.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.yunxixueyuan.R;


import app.base.BaseDialog;
import app.common.Logger;

public class PrizeDrawDialog extends BaseDialog {

  public TextView titleTV;
  public ImageView progressIV;
  public TextView failTV;
  public View successContainer;
  public TextView prizeNameTV;
  public TextView sendTV;

  /**
   * Color ints used as the title background: blue while drawing and when lost, green when won.
   */
  public int blue;
  public int green;
  /**
   * Send button backgrounds: blueRect when lost, greenDarkPlusRect when won.
   */
  public Drawable blueRect;
  public Drawable greenDarkPlusRect;

  @Override
  public void initWidget() {
    // Back presses and outside taps can't close the dialog, so the result has to be acknowledged
    // with the send button.
    setCancelable(false);
    setState(0, null);
  }

  @Override
  public Integer setDialogLayout() {
    return R.layout.dialog_prize_draw;
  }

  @Override
  public Integer setDialogThem() {
    return null;
  }

  @Override
  public Integer setDialogWidth() {
    return Math.round(ScreenUtils.getScreenWidth() * 0.85f);
  }

  @Override
  public Integer setDialogHeight() {
    return null;
  }

  public void setState(int state, String prizeName) {
    // Each case sets every view's visibility, so moving between states in any order leaves nothing
    // stale; any state other than 0, 1 or 2 changes nothing.
    switch (state) {
      case 0:
        titleTV.setText("正在抽奖");
        titleTV.setBackgroundColor(blue);
        progressIV.setVisibility(View.VISIBLE);
        failTV.setVisibility(View.GONE);
        successContainer.setVisibility(View.GONE);
        sendTV.setVisibility(View.GONE);

        // The GIF is loaded again each time state 0 is entered.
        GlideApp.with(getContext()).asGif().load("file:///android_asset" +
          "/gif/prize_draw.gif").into(progressIV);
        break;
      case 1:
        titleTV.setText("恭喜您中奖了！");
        titleTV.setBackgroundColor(green);
        progressIV.setVisibility(View.GONE);
        failTV.setVisibility(View.GONE);
        successContainer.setVisibility(View.VISIBLE);
        sendTV.setVisibility(View.VISIBLE);
        sendTV.setBackground(greenDarkPlusRect);
        // A null prizeName keeps whatever prizeNameTV already shows.
        if (prizeName != null) {
          prizeNameTV.setText(prizeName);
        }
        break;
      case 2:
        titleTV.setText("很遗憾您未中奖");
        titleTV.setBackgroundColor(blue);
        progressIV.setVisibility(View.GONE);
        failTV.setVisibility(View.VISIBLE);
        successContainer.setVisibility(View.GONE);
        sendTV.setVisibility(View.VISIBLE);
        sendTV.setBackground(blueRect);
        break;
    }
  }

  public void onClick(View view) {
    // Only the send view closes the dialog; taps with any other id are ignored.
    if (view.getId() == R.id.send) {
      Logger.log("点了一下知道了");
      PrizeDrawDialog.this.dismiss();
    }
  }
}
