package com.brarovia.newyunketang.view.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import e.b.b;
import e.b.c_2;

/**
 * ip, question and back all call the same onClick, which switches on the view id. Because ipTV is
 * also the ip click source, disabling ipTV stops taps from refreshing.
 */
public class WIFIImportActivity_ViewBinding implements Unbinder {
    public WIFIImportActivity_ViewBinding(final WIFIImportActivity target, View source) {
        target.wifiNameTV = c_2.b(source, R.id.wifi_name, "field 'wifiNameTV'", TextView.class);
        View view;
        view = c_2.a(source, R.id.ip, "field 'ipTV' and method 'onClick'");
        target.ipTV = c_2.a(view, R.id.ip, "field 'ipTV'", TextView.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                target.onClick(clicked);
            }
        });
        // This bar's value is what the back and close handlers check to decide whether to ask
        // before leaving.
        target.progressBar = c_2.b(source, R.id.progress, "field 'progressBar'", ContentLoadingProgressBar.class);
        target.fileNameTV = c_2.b(source, R.id.file_name, "field 'fileNameTV'", TextView.class);
        target.fileProgressTV = c_2.b(source, R.id.file_progress, "field 'fileProgressTV'", TextView.class);
        view = c_2.a(source, R.id.question, "field 'questionTV' and method 'onClick'");
        target.questionTV = c_2.a(view, R.id.question, "field 'questionTV'", TextView.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                target.onClick(clicked);
            }
        });
        view = c_2.a(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Intentionally empty. The fields and click listeners stay bound.
     */
    @Override
    public final void unbind() {
    }
}
