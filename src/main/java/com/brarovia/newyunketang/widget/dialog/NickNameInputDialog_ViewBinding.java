/*
 * Binds the nickname field and the send button, and enables send only while the field holds text.
 * On send, a name longer than 20 characters shows an error and keeps the dialog open. Otherwise
 * the name goes to the EditAccountActivity reached through the listener: it is stored in
 * newNickName and passed to profilePresenter.loadLesson, and then the dialog closes. The watcher
 * is kept in a field, and unbind is empty, so the watcher stays attached.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.view.manage.activity.EditAccountActivity;
import com.brarovia.newyunketang.yunxixueyuan.R;

import app.common.ToastHelper;
import app.manage.listener.NickNameListener;

public class NickNameInputDialog_ViewBinding implements Unbinder {
  public TextWatcher nickNameWatcher;

  public NickNameInputDialog_ViewBinding(final NickNameInputDialog target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.nick_name, "field 'nickNameET' and " +
      "method 'afterTextChanged'");
    target.nickNameET = Utils.castView(view, R.id.nick_name,
      "field 'nickNameET'", EditText.class);
    // The send button's state changes on every edit, e.g. deleting the last character disables it.
    nickNameWatcher = new TextWatcher() {
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      public void afterTextChanged(Editable p0) {
      }

      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        NickNameInputDialog dialog = target;
        // castParam only types the incoming text as Editable; it is the same text that was passed
        // in.
        Editable editable = Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class);
        dialog.sendTV.setEnabled(!TextUtils.isEmpty(editable));
      }
    };
    ((TextView) view).addTextChangedListener(nickNameWatcher);
    view = Utils.findRequiredView(source, R.id.send, "field 'sendTV' and method " +
      "'onClick'");
    target.sendTV = Utils.castView(view, R.id.send, "field 'sendTV'"
      , TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NickNameInputDialog dialog = target;
        String newNickName = dialog.nickNameET.getText().toString();
        // Length counts UTF-16 characters: 20 is accepted and 21 is rejected.
        if (newNickName.length() > 20) {
          ToastHelper.getInstance().showErrorMessage(dialog.getContext().getApplicationContext(),
            "请输入正确的昵称");
        } else {
          NickNameInputDialog.NickNameCallback callback = dialog.listener;
          if (callback != null) {
            // The listener's activity field must be non-null here, because it is written to right
            // away.
            EditAccountActivity activity = ((NickNameListener) callback).activity;
            activity.newNickName = newNickName;
            activity.profilePresenter.loadLesson(newNickName);
          }
          // Dismiss runs only on the valid branch, whether or not a listener exists.
          dialog.dismiss();
        }
      }
    });
  }

  public void unbind() {
  }
}
