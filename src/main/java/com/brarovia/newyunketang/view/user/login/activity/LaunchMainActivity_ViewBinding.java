package com.brarovia.newyunketang.view.user.login.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import e.b.b;
import e.b.c_2;

public class LaunchMainActivity_ViewBinding implements Unbinder {
    public LaunchMainActivity_ViewBinding(final LaunchMainActivity target,
                                                 View source) {
        View view;
        // The skip view is both the skipTV field and the click source sent to onClick. appRightTV
        // must be bound before initViews hides it.
        view = c_2.a(source, R.id.skip, "field 'skipTV' and method 'onClick'");
        target.skipTV = c_2.a(view, R.id.skip, "field 'skipTV'", TextView.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.onClick(clickedView);
            }
        });

        target.appRightTV = c_2.b(source, R.id.app_right, "field 'appRightTV'", TextView.class);
    }
}
