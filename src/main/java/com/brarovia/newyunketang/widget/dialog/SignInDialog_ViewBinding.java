package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import e.b.b;
import e.b.c_2;

public class SignInDialog_ViewBinding implements Unbinder {
    public SignInDialog_ViewBinding(final SignInDialog target,
                                    View source) {
        target.secondTV = c_2.b(source, R.id.second, "field 'secondTV'",
                                                            TextView.class);

        View view = c_2.a(source, R.id.sign_in, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View object) {
                // Removing the pending tick stops it firing after the dialog is gone. The listener
                // is notified last.
                target.dismiss();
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
