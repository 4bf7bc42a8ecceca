/*
 * Assigns MessageDetailDialog's three text views and its WebView from the layout by id, checking
 * each one's type. Any missing or mistyped view throws at bind time, before initWidget uses it. No
 * click handlers are bound, because the dialog handles no clicks.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.yunxixueyuan.R;

public class MessageDetailDialog_ViewBinding implements Unbinder {

  public MessageDetailDialog_ViewBinding(final MessageDetailDialog target, View source) {
    target.messageTypeTV = Utils.findRequiredViewAsType(source, R.id.message_type,
      "field 'messageTypeTV'", TextView.class);
    target.messageTimeTV = Utils.findRequiredViewAsType(source, R.id.message_time,
      "field 'messageTimeTV'", TextView.class);
    target.messageTitleTV = Utils.findRequiredViewAsType(source, R.id.message_title,
      "field 'messageTitleTV'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'",
      WebView.class);
  }

  public void unbind() {
  }
}
