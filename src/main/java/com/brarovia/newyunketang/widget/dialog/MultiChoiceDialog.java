/*
 * A confirm-or-cancel dialog whose title and message come from the arguments. Each button reports
 * to the listener and then closes the dialog. The listener is optional.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.brarovia.newyunketang.yunxixueyuan.R;


import app.base.BaseDialog;

public class MultiChoiceDialog extends BaseDialog {

  public TextView titleTV;
  public TextView msgTV;

  public MultiChoiceDialog.ChoiceListener listener;

  @Override
  public void initWidget() {
    String title = getArguments().getString("Tips_Dialog_DIALOG_TITLE");
    String msg = getArguments().getString("Tips_Dialog_DIALOG_MSG");
    // An empty or missing title or message keeps the layout's default text for that view.
    if (!TextUtils.isEmpty(title)) {
      titleTV.setText(title);
    }
    if (!TextUtils.isEmpty(msg)) {
      msgTV.setText(msg);
    }
  }

  @Override
  public Integer setDialogLayout() {
    return R.layout.dialog_multi_choice;
  }

  @Override
  public Integer setDialogThem() {
    return null;
  }

  @Override
  public Integer setDialogWidth() {
    // Width is 70% of the screen width, e.g. a 1080 px screen gives 756 px.
    return Math.round(ScreenUtils.getScreenWidth() * 0.7F);
  }

  @Override
  public Integer setDialogHeight() {
    return null;
  }

  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.cancel:
        if (listener != null) {
          listener.onCancel();
        }
        break;
      case R.id.ok:
        if (listener != null) {
          listener.onConfirm();
        }
        break;
      default:
        // Unknown ids return before dismiss, so only cancel and ok close the dialog.
        return;
    }
    dismiss();
  }

  public interface ChoiceListener {
    void onCancel();

    void onConfirm();
  }
}
