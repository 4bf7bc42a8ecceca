/*
 * A dialog docked at the bottom for entering a nickname, shown full width at content height. It
 * holds only the input field, the send button and a listener. Text watching, the length check and
 * sending are wired in NickNameInputDialog_ViewBinding.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brarovia.newyunketang.yunxixueyuan.R;

import app.base.BaseDialog;

public class NickNameInputDialog extends BaseDialog {

  public EditText nickNameET;
  public TextView sendTV;

  /**
   * The binding casts this to NickNameListener, so a listener set here must be of that type.
   */
  public NickNameInputDialog.NickNameCallback listener;

  @Override
  public void initWidget() {
  }

  @Override
  public Integer setDialogLayout() {
    return R.layout.dialog_nick_name_input;
  }

  @Override
  public Integer setDialogThem() {
    return R.style.slide_bottom_dialog;
  }

  @Override
  public Integer setDialogWidth() {
    return ViewGroup.LayoutParams.MATCH_PARENT;
  }

  @Override
  public Integer setDialogHeight() {
    return ViewGroup.LayoutParams.WRAP_CONTENT;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Bottom gravity is applied once the dialog's window is in place, after super.onStart.
    getDialog().getWindow().setGravity(Gravity.BOTTOM);
  }

  public interface NickNameCallback {

  }
}
