package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import e.b.b;
import e.b.c_2;

/**
 * Binds the views and listeners of {@link SetActivity}.
 */
public class SetActivity_ViewBinding implements Unbinder {

    /**
     * Each view is looked up in source, stored in its field on target and wired to target's
     * handler. The quoted text names that field or method for the lookup.
     */
    public SetActivity_ViewBinding(final SetActivity target, View source) {
        View view;
        // This view is both a field and an event source, so it is found once. The next line reuses
        // it for the typed SwitchCompat field.
        view = c_2.a(source, R.id.enable_3g_download_video, "field 'enable3gDownloadSC' and method 'onCheckedChanged'");
        target.enable3gDownloadSC = c_2.a(view, R.id.enable_3g_download_video, "field 'enable3gDownloadSC'", SwitchCompat.class);
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckedChanged(buttonView, isChecked);
            }
        });
        view = c_2.a(source, R.id.enable_3g_watch_video, "field 'enable3gWatchSC' and method 'onCheckedChanged'");
        target.enable3gWatchSC = c_2.a(view, R.id.enable_3g_watch_video, "field 'enable3gWatchSC'", SwitchCompat.class);
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckedChanged(buttonView, isChecked);
            }
        });
        // The cache count and version name are display-only. They get a field but no listener.
        target.catchCountTV = c_2.b(source, R.id.catch_count, "field 'catchCountTV'", TextView.class);
        target.versionNameTV = c_2.b(source, R.id.version_name, "field 'versionNameTV'", TextView.class);
        view = c_2.a(source, R.id.search_school, "field 'searchSchoolTV' and method 'onClick'");
        target.searchSchoolTV = c_2.a(view, R.id.search_school, "field 'searchSchoolTV'", TextView.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                target.onClick(clicked);
            }
        });
        view = c_2.a(source, R.id.m3u8_test, "field 'androidLacTV' and method 'onClick'");
        target.androidLacTV = c_2.a(view, R.id.m3u8_test, "field 'androidLacTV'", TextView.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                target.onClick(clicked);
            }
        });
        target.checkTV = c_2.b(source, R.id.check, "field 'checkTV'", TextView.class);
        // These four rows have no field. Their clicks reach onClick, which has to branch on the
        // view id.
        view = c_2.a(source, R.id.modify_password, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                target.onClick(clicked);
            }
        });
        view = c_2.a(source, R.id.bind_active_code, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                target.onClick(clicked);
            }
        });
        view = c_2.a(source, R.id.check_version, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                target.onClick(clicked);
            }
        });
        view = c_2.a(source, R.id.about_us, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                target.onClick(clicked);
            }
        });
        // back, logout, clean_catch and clean_import go to onClickOutline, not onClick. Moving an
        // id between the two groups moves it to the other handler's branching.
        view = c_2.a(source, R.id.back, "method 'onClickOutline'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                target.onClickOutline(clicked);
            }
        });
        view = c_2.a(source, R.id.logout, "method 'onClickOutline'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                target.onClickOutline(clicked);
            }
        });
        view = c_2.a(source, R.id.clean_catch, "method 'onClickOutline'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                target.onClickOutline(clicked);
            }
        });
        view = c_2.a(source, R.id.clean_import, "method 'onClickOutline'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                target.onClickOutline(clicked);
            }
        });
    }
}
