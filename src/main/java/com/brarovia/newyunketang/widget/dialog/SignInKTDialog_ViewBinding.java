package com.brarovia.newyunketang.widget.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import e.b.b;
import e.b.c_2;

public final class SignInKTDialog_ViewBinding implements Unbinder {

    @Override
    public void unbind() {
    }

    public SignInKTDialog_ViewBinding(final SignInKTDialog target,
                                      View source) {
        // The sign-in button is the only view wired here. This dialog declares no view fields.
        View view = c_2.a(source, R.id.sign_in, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View object) {
                throw null;
            }
        });
    }
}
