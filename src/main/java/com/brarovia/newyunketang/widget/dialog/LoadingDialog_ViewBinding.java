/*
 * Binds LoadingDialog.imgIV to the img view so the GIF load in initWidget has a target; a missing
 * id throws during binding.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.yunxixueyuan.R;

public class LoadingDialog_ViewBinding implements Unbinder {

  public LoadingDialog_ViewBinding(final LoadingDialog target, View source) {
    target.imgIV = Utils.findRequiredViewAsType(source, R.id.img,
      "field 'imgIV'", ImageView.class);
  }

  public void unbind() {
  }
}
