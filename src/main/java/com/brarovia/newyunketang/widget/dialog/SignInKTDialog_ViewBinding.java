/*
 * Finds the required sign-in button in SignInKTDialog's layout and gives it a debounced click
 * listener; the view must exist or binding throws.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class SignInKTDialog_ViewBinding implements Unbinder {

    @Override
    public void unbind() {
    }

    public SignInKTDialog_ViewBinding(final SignInKTDialog target,
                                      View source) {
        View view = Utils.findRequiredView(source, R.id.sign_in, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View object) {
                throw null;
            }
        });
    }
}
