/*
 * A blocking loading indicator that plays an animated GIF from the app's assets into imgIV. It
 * disables both outside-touch and back cancellation, so only code can close it. Width and height
 * return null, so no explicit size is given.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.widget.ImageView;

import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.yunxixueyuan.R;


import app.base.BaseDialog;

public class LoadingDialog extends BaseDialog {

  public ImageView imgIV;

  @Override
  public void initWidget() {
    getDialog().setCanceledOnTouchOutside(false);
    getDialog().setCancelable(false);
    // Glide is tied to this dialog, so the GIF request follows the dialog's lifecycle.
    GlideApp.with(this).asGif().load("file:///android_asset/gif/loading" +
      ".gif").into(imgIV);
  }

  @Override
  public Integer setDialogLayout() {
    return R.layout.dialog_loading;
  }

  @Override
  public Integer setDialogThem() {
    return R.style.custom_dialog_no_dim;
  }

  @Override
  public Integer setDialogWidth() {
    return null;
  }

  @Override
  public Integer setDialogHeight() {
    return null;
  }
}
