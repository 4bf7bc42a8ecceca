/*
 * Binds WIFIImportActivity's Wi-Fi name, address, progress and file labels from the inflated
 * layout. It sends clicks on the address label, the help label and the back button to the
 * activity's single onClick, which switches on the view id. The fields are null until this
 * constructor runs, and unbind leaves them set; a missing view, or one of the wrong type, makes
 * the constructor throw.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WIFIImportActivity_ViewBinding implements Unbinder {
    public WIFIImportActivity_ViewBinding(final WIFIImportActivity target, View source) {
        target.wifiNameTV = Utils.findRequiredViewAsType(source, R.id.wifi_name, "field 'wifiNameTV'", TextView.class);
        View view;
        // Looked up once because it is both a field and a click source; its click has an effect
        // only while the label is enabled.
        view = Utils.findRequiredView(source, R.id.ip, "field 'ipTV' and method 'onClick'");
        target.ipTV = Utils.castView(view, R.id.ip, "field 'ipTV'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ContentLoadingProgressBar.class);
        target.fileNameTV = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'fileNameTV'", TextView.class);
        target.fileProgressTV = Utils.findRequiredViewAsType(source, R.id.file_progress, "field 'fileProgressTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.question, "field 'questionTV' and method 'onClick'");
        target.questionTV = Utils.castView(view, R.id.question, "field 'questionTV'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public final void unbind() {
    }
}
