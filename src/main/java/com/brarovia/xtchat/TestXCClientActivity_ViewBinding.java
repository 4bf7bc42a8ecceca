/*
 * Connects TestXCClientActivity to its layout: the constructor looks up two views by id, stores
 * them in the activity's public fields, and routes clicks on the surface view to the activity's
 * onClick. Each lookup uses ButterKnife's required-view helper, which throws if the id is missing
 * or the view has the wrong type.
 */
package com.brarovia.xtchat;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.yunxixueyuan.R;

public class TestXCClientActivity_ViewBinding implements Unbinder {
    public TestXCClientActivity_ViewBinding(TestXCClientActivity target, View source) {

        target.countDownTV = Utils.findRequiredViewAsType(source, R.id.count_down_view, "field 'countDownTV'", TextView.class);
        target.waiterGroup = Utils.findRequiredViewAsType(source, R.id.waiter_count_down_container, "field 'waiterGroup'", Group.class);
        Utils.findRequiredView(source, R.id.surface_view, "method 'onClick'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.onClick(clickedView);
                    }
                });
    }

    @Override
    public void unbind() {
    }
}
