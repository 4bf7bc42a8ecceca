package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import e.b.b;
import e.b.c_2;

public class AboutUsActivity_ViewBinding implements Unbinder {
    public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
        target.copyRightTV = c_2.b(source, R.id.copy_right, "field 'copyRightTV'", TextView.class);
        target.schoolIV = c_2.b(source, R.id.school_head, "field 'schoolIV'", ImageView.class);
        target.schoolInfoTV = c_2.b(source, R.id.school_info, "field 'schoolInfoTV'", TextView.class);
        c_2.a(source, R.id.back, "method 'onClick'").setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });
        c_2.a(source, R.id.user_profile, "method 'onClick'").setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });
        c_2.a(source, R.id.privacy_policy, "method 'onClick'").setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });
        target.copyRight = source.getContext().getResources().getString(R.string.copy_right);
    }

    @Override
    public void unbind() {
    }
}
