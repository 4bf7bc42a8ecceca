/*
 * Binds an UpdateDialog to its layout. The update-content and version-name text views are optional
 * lookups, while the cancel and ok views must exist. Both required views send their debounced
 * clicks to the same target.onClick, which receives the clicked view so it can tell them apart.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpdateDialog_ViewBinding implements Unbinder {
    public UpdateDialog_ViewBinding(final com.brarovia.newyunketang.widget.dialog.UpdateDialog target, View source) {
        target.updateContentTV = Utils.findOptionalViewAsType(source, R.id.update_content, "field 'updateContentTV'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancelTV' and method 'onClick'");
        // Cancel is both stored in a field and wired for clicks, so one required lookup serves
        // both uses.
        target.cancelTV = Utils.castView(view, R.id.cancel, "field 'cancelTV'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.versionNameTV = Utils.findOptionalViewAsType(source, R.id.version_name, "field 'versionNameTV'", TextView.class);
        // The ok view is needed only for its click handler and is not kept in any dialog field.
        view = Utils.findRequiredView(source, R.id.ok, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
