package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import e.b.b;
import e.b.c_2;

public class ShareDialog_ViewBinding implements Unbinder {

    public ShareDialog_ViewBinding(final ShareDialog target,
                                   View source) {
        View view;
        // Each of the five platform views is stored in its field and forwards clicks to onClick.
        // onClick then picks the platform from the view id.
        view = c_2.a(source, R.id.wechat, "field 'wechatTV' and " +
                "method 'onClick'");
        target.wechatTV = c_2.a(view, R.id.wechat,
                "field 'wechatTV'", TextView.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View object) {
                target.onClick(object);
            }
        });

        view = c_2.a(source, R.id.wechat_circle,
                "field 'wechatCircleTV' and method 'onClick'");
        target.wechatCircleTV =
                c_2.a(view, R.id.wechat_circle,
                        "field 'wechatCircleTV'", TextView.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View object) {
                target.onClick(object);
            }
        });

        view = c_2.a(source, R.id.qq, "field 'qqTV' and method 'onClick'");
        target.qqTV = c_2.a(view, R.id.qq, "field 'qqTV'",
                TextView.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View object) {
                target.onClick(object);
            }
        });

        view = c_2.a(source, R.id.qq_circle, "field 'qqCircleTV' and method " +
                "'onClick'");
        target.qqCircleTV = c_2.a(view, R.id.qq_circle,
                "field 'qqCircleTV'", TextView.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View object) {
                target.onClick(object);
            }
        });

        view = c_2.a(source, R.id.wei_bo,
                "field 'weiBoTV' and method 'onClick'");
        target.weiBoTV = c_2.a(view, R.id.wei_bo, "field 'weiBoTV'",
                TextView.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View object) {
                target.onClick(object);
            }
        });

        // Cancel only dismisses. It does not touch selectedPlatform or start a share.
        view = c_2.a(source, R.id.cancel, "method 'onCancelClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View object) {
                target.dismiss();
            }
        });
    }

    /**
     * Nothing is released, so the dialog keeps its view fields after dismissal.
     */
    @Override
    public void unbind() {
    }
}
