/*
 * Finds LaunchPreActivity's custom_made image and normal text view by id, failing if either is
 * missing or of the wrong type. It also copies the app_name string into appName, which the
 * permission prompt and the denial toast include. unbind does nothing.
 */
package com.brarovia.newyunketang.view.user.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import butterknife.internal.Utils;

public class LaunchPreActivity_ViewBinding implements Unbinder {
    public LaunchPreActivity_ViewBinding(LaunchPreActivity target,
                                                 View source) {
        target.customMadeIV = Utils.findRequiredViewAsType(source, R.id.custom_made, "field 'customMadeIV'", ImageView.class);
        target.normalTV = Utils.findRequiredViewAsType(source, R.id.normal, "field 'normalTV'", TextView.class);

        target.appName = source.getContext().getResources().getString(R.string.app_name);
    }

    @Override
    public void unbind() {
    }
}
