/*
 * Attaches ShareDialog's five platform text views and routes their clicks to ShareDialog.onClick,
 * while the cancel button only dismisses the dialog. Each required view throws during binding if
 * the layout lacks it. Clicks pass through debouncing listeners, so a rapid repeated tap fires
 * once instead of starting two shares.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShareDialog_ViewBinding implements Unbinder {

    public ShareDialog_ViewBinding(final ShareDialog target,
                                   View source) {
        // One local view is reused in turn for each lookup, and each listener is attached to the
        // view found just above it.
        View view;
        view = Utils.findRequiredView(source, R.id.wechat, "field 'wechatTV' and " +
                "method 'onClick'");
        // The cast checks the found view is a TextView before assigning the field that initWidget
        // toggles for visibility.
        target.wechatTV = Utils.castView(view, R.id.wechat,
                "field 'wechatTV'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View object) {
                target.onClick(object);
            }
        });

        view = Utils.findRequiredView(source, R.id.wechat_circle,
                "field 'wechatCircleTV' and method 'onClick'");
        target.wechatCircleTV =
                Utils.castView(view, R.id.wechat_circle,
                        "field 'wechatCircleTV'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View object) {
                target.onClick(object);
            }
        });

        view = Utils.findRequiredView(source, R.id.qq, "field 'qqTV' and method 'onClick'");
        target.qqTV = Utils.castView(view, R.id.qq, "field 'qqTV'",
                TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View object) {
                target.onClick(object);
            }
        });

        view = Utils.findRequiredView(source, R.id.qq_circle, "field 'qqCircleTV' and method " +
                "'onClick'");
        target.qqCircleTV = Utils.castView(view, R.id.qq_circle,
                "field 'qqCircleTV'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View object) {
                target.onClick(object);
            }
        });

        view = Utils.findRequiredView(source, R.id.wei_bo,
                "field 'weiBoTV' and method 'onClick'");
        target.weiBoTV = Utils.castView(view, R.id.wei_bo, "field 'weiBoTV'",
                TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View object) {
                target.onClick(object);
            }
        });

        // The cancel view is looked up only for its click; no field keeps it.
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View object) {
                target.dismiss();
            }
        });
    }

    /**
     * Empty, so listeners and fields stay attached after unbinding.
     */
    @Override
    public void unbind() {
    }
}
