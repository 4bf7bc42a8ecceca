/*
 * Binds a TipsDialog to its inflated layout. The title and message text views are optional
 * lookups. The ok view is required, and its click calls the dialog's listener when one is set and
 * then dismisses the dialog.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.TextView;

import com.brarovia.newyunketang.yunxixueyuan.R;
import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TipsDialog_ViewBinding implements Unbinder {
  public TipsDialog_ViewBinding(final TipsDialog target, View source) {
    target.titleTV = Utils.findOptionalViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
    target.tipsMsgTV = Utils.findOptionalViewAsType(source, com.brarovia.newyunketang.yunxixueyuan.R.id.tips_msg, "field 'tipsMsgTV'", TextView.class);
    View view;
    // The ok view must exist in the layout, or ButterKnife throws here instead of leaving okTV
    // null.
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.yunxixueyuan.R.id.ok, "field 'okTV' and method 'onClick'");
    target.okTV = Utils.castView(view, com.brarovia.newyunketang.yunxixueyuan.R.id.ok, "field 'okTV'", TextView.class);
    // The debouncing listener drops a second click that arrives before the first one's handling
    // finishes, so a double tap fires the listener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // A listener is optional; without one the tap only dismisses the dialog.
        if (target.listener != null) {
          target.listener.onOkClick();
        }
        target.dismiss();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
