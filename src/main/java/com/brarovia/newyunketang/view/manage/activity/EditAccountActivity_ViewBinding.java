/*
 * Binds the layout's views into the edit-account activity's public fields and routes clicks on
 * eight views to its onClick, then loads the avatar-source and sex label arrays. Seven of those
 * clickable views are found by id, and five of them are also stored as text fields; the avatar
 * image and login label are bound without a click handler. It must run before the activity's
 * initViews, which reads these fields.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.yunxixueyuan.R;

public class EditAccountActivity_ViewBinding implements Unbinder {

    /**
     * findRequiredView and findRequiredViewAsType throw if an id is missing from the layout or has
     * the wrong type, so every bound id must exist in the layout.
     */
    public EditAccountActivity_ViewBinding(final EditAccountActivity target, View source) {
        target.headIV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headIV'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.edit_phone, "field 'phoneTV' and method 'onClick'");
        target.phoneTV = Utils.castView(view, R.id.edit_phone, "field 'phoneTV'", TextView.class);
        // DebouncingOnClickListener drops a second click that arrives before the first is handled,
        // which keeps a double tap from opening two dialogs or activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_user_nick_name, "field 'userNickNameTV' and method 'onClick'");
        target.userNickNameTV = Utils.castView(view, R.id.edit_user_nick_name, "field 'userNickNameTV'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.userNameTV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.edit_user_age, "field 'userAgeTV' and method 'onClick'");
        target.userAgeTV = Utils.castView(view, R.id.edit_user_age, "field 'userAgeTV'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_user_sex, "field 'userSexTV' and method 'onClick'");
        target.userSexTV = Utils.castView(view, R.id.edit_user_sex, "field 'userSexTV'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_bind_wechat, "field 'userBindWechatTV' and method 'onClick'");
        target.userBindWechatTV = Utils.castView(view, R.id.user_bind_wechat, "field 'userBindWechatTV'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Back, avatar and password views only need a click handler, so they are not stored in
        // fields.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_head, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_user_password, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // onClick and showEntity index these arrays by the position picked in a dialog, so their
        // order decides which option maps to which action or sex code.
        Resources resources = source.getContext().getResources();
        target.picType = resources.getStringArray(R.array.get_pic_type);
        target.sexArray = resources.getStringArray(R.array.sex);
    }

    /**
     * Clears no fields and removes no listeners.
     */
    @Override
    public void unbind() {
    }
}
