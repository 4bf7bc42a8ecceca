/*
 * A dialog that asks for an offline password and shows the value from AppHelper.getDeviceId. On
 * confirm it checks the input with NativeFile.decryptAuthCode, keyed by that same value. A
 * non-empty result stores the typed code, tells the callback to go to the main screen and closes
 * the dialog. An empty result shows an error toast and keeps the dialog open. The view fields are
 * filled by InputDialog_ViewBinding, and initWidget reads them, so binding has to happen first.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.brarovia.video.NativeFile;


import app.common.Logger;
import app.common.AuthCodePreferences;
import d.v.AppHelper;
import ui.login.school.SchoolInputDialogListener;
import app.base.BaseDialog;

public class InputDialog extends BaseDialog {

  public TextView cancelTV;
  public TextView okTV;
  public EditText outlinePasswordET;
  public TextView macTV;

  /**
   * When set, this must be a SchoolInputDialogListener, because onClick casts it to that type;
   * null just skips the notification.
   */
  public InputCallback callback;

  @Override
  public void initWidget() {
    // Shows the same value that onClick later passes to decryptAuthCode, so the displayed
    // identifier and the validation key match.
    macTV.setText(AppHelper.getDeviceId(getContext()));
    cancelTV.setEnabled(true);
    outlinePasswordET.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // OK is enabled only while the field holds at least one character; its state before the
        // first edit comes from the layout.
        okTV.setEnabled(editable.length() > 0);
      }
    });
  }

  @Override
  public Integer setDialogLayout() {
    return R.layout.dialog_input;
  }

  @Override
  public Integer setDialogThem() {
    return null;
  }

  @Override
  public Integer setDialogWidth() {
    // Width is 90% of the screen width, e.g. a 1080 px screen gives 972 px.
    return Math.round(ScreenUtils.getScreenWidth() * 0.9f);
  }

  @Override
  public Integer setDialogHeight() {
    return ViewGroup.LayoutParams.WRAP_CONTENT;
  }

  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.ok) {
      String authCode = outlinePasswordET.getText().toString();
      String authJson = NativeFile.decryptAuthCode(authCode,
        AppHelper.getDeviceId(getContext()), -1, 0);
      // The log records only whether a result came back; the content is masked as "***".
      Logger.log("authJson=" + (TextUtils.isEmpty(authJson) ? "" : "***"));
      if (TextUtils.isEmpty(authJson)) {
        Toast.makeText(getContext().getApplicationContext(),
          "离线密码错误,请重新输入", Toast.LENGTH_SHORT).show();
      } else {
        // The raw typed code is stored, not the decrypted result.
        AuthCodePreferences.getInstance().setAuthCode(authCode);
        if (callback != null) {
          ((SchoolInputDialogListener) callback).goMainActivity();
        }
        InputDialog.this.dismiss();
      }
    } else if (id == R.id.cancel) {
      // Cancel notifies the callback if there is one, then dismisses in either case.
      if (callback != null) {
        ((SchoolInputDialogListener) callback).onCancel();
      }
      InputDialog.this.dismiss();
    }
  }

  public interface InputCallback {
  }
}
