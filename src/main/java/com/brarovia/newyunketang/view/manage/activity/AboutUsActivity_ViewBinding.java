package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AboutUsActivity_ViewBinding implements Unbinder {
    public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
        target.copyRightTV = Utils.findRequiredViewAsType(source, R.id.copy_right, "field 'copyRightTV'", TextView.class);
        target.schoolIV = Utils.findRequiredViewAsType(source, R.id.school_head, "field 'schoolIV'", ImageView.class);
        target.schoolInfoTV = Utils.findRequiredViewAsType(source, R.id.school_info, "field 'schoolInfoTV'", TextView.class);
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being handled, so a double tap cannot finish the screen twice.
        Utils.findRequiredView(source, R.id.back, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        Utils.findRequiredView(source, R.id.user_profile, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        Utils.findRequiredView(source, R.id.privacy_policy, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Assigned last. initViews builds its link span from this string, so the constructor must
        // have run before then.
        target.copyRight = source.getContext().getResources().getString(R.string.copy_right);
    }

    /**
     * Does nothing: the fields keep their references and the listeners stay attached.
     */
    @Override
    public void unbind() {
    }
}
