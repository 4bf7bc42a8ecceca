/*
 * Binds SignInDialog's seconds label and its sign-in button. A tap dismisses the dialog, cancels
 * pending countdown ticks so the timer cannot dismiss again, and then notifies the listener, if
 * one is set.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignInDialog_ViewBinding implements Unbinder {
    public SignInDialog_ViewBinding(final SignInDialog target,
                                    View source) {
        target.secondTV = Utils.findRequiredViewAsType(source, R.id.second, "field 'secondTV'",
                                                            TextView.class);

        View view = Utils.findRequiredView(source, R.id.sign_in, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View object) {
                target.dismiss();
                // timerHandler must exist, which it does once the dialog's onCreate has run.
                target.timerHandler.removeMessages(10);
                if(target.signInListener!=null){
                    target.signInListener.onSignedIn();
                }
            }
        });
    }

    @Override
    public void unbind() {
    }
}
