/*
 * Finds the skip and app_right text views by id for LaunchMainActivity, failing if either is
 * missing or is not a TextView. The skip view also receives a debouncing click listener that
 * forwards taps to target.onClick. unbind does nothing.
 */
package com.brarovia.newyunketang.view.user.login.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LaunchMainActivity_ViewBinding implements Unbinder {
    public LaunchMainActivity_ViewBinding(final LaunchMainActivity target,
                                                 View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.skip, "field 'skipTV' and method 'onClick'");
        target.skipTV = Utils.castView(view, R.id.skip, "field 'skipTV'", TextView.class);
        // Debouncing drops clicks that arrive while an earlier click is still being handled, so a
        // double tap does not start MainActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        target.appRightTV = Utils.findRequiredViewAsType(source, R.id.app_right, "field 'appRightTV'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
