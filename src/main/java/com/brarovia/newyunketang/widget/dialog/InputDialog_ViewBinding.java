/*
 * Connects InputDialog's fields to the views in its layout by id. It routes cancel and ok taps to
 * InputDialog.onClick through debouncing listeners, which drop rapid repeat taps. Cancel and ok
 * each serve as both a field and a click target, so each is looked up once and then cast.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.yunxixueyuan.R;

public class InputDialog_ViewBinding implements Unbinder {

  public InputDialog_ViewBinding(final InputDialog target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancelTV' and method " +
      "'onClick'");
    target.cancelTV = Utils.castView(view, R.id.cancel, "field " +
      "'cancelTV'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "field 'okTV' and method 'onClick'");
    target.okTV = Utils.castView(view, R.id.ok, "field 'okTV'",
      TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The password field and the identifier view are fields only; they get no listeners here.
    target.outlinePasswordET = Utils.findRequiredViewAsType(source,
      R.id.outline_password, "field 'outlinePasswordET'", EditText.class);
    target.macTV = Utils.findRequiredViewAsType(source, R.id.mac, "field 'macTV'",
      TextView.class);
  }

  public void unbind() {
  }
}
