/*
 * Binds MultiChoiceDialog's title and message text views. It routes the cancel and ok views to the
 * dialog's single onClick through debouncing listeners that drop rapid repeat taps. onClick tells
 * the two buttons apart by view id. A missing view throws during binding.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.TextView;

import com.brarovia.newyunketang.yunxixueyuan.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MultiChoiceDialog_ViewBinding implements Unbinder {

  public MultiChoiceDialog_ViewBinding(final MultiChoiceDialog target, View source) {
    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'",
      TextView.class);
    target.msgTV = Utils.findRequiredViewAsType(source,
      com.brarovia.newyunketang.yunxixueyuan.R.id.tips_msg, "field 'msgTV'",
      TextView.class);
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.yunxixueyuan.R.id.cancel,
      "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.yunxixueyuan.R.id.ok,
      "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  public void unbind() {
  }
}
