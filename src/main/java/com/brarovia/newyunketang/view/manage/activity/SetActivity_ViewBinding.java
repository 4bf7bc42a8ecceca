/*
 * Wires SetActivity's settings screen to its views. Each view is looked up by id in the source
 * view, cast where a field needs it, and stored in one of the target's public fields. Listeners
 * send check changes from the two switches to onCheckedChanged. Clicks on the search, test,
 * password, code, version and about rows go to onClick, and clicks on back, logout and the two
 * clean rows go to onClickOutline. Every lookup happens in the constructor, and ButterKnife's
 * required-view lookup throws when an id is missing instead of leaving a field null.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and listeners of {@link SetActivity}.
 */
public class SetActivity_ViewBinding implements Unbinder {

    public SetActivity_ViewBinding(final SetActivity target, View source) {
        View view;
        // The description string is used only in the error message for a missing view. The same
        // found view is then cast for the field and given the listener, so the field and the
        // listener always refer to one widget.
        view = Utils.findRequiredView(source, R.id.enable_3g_download_video, "field 'enable3gDownloadSC' and method 'onCheckedChanged'");
        target.enable3gDownloadSC = Utils.castView(view, R.id.enable_3g_download_video, "field 'enable3gDownloadSC'", SwitchCompat.class);
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckedChanged(buttonView, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.enable_3g_watch_video, "field 'enable3gWatchSC' and method 'onCheckedChanged'");
        target.enable3gWatchSC = Utils.castView(view, R.id.enable_3g_watch_video, "field 'enable3gWatchSC'", SwitchCompat.class);
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckedChanged(buttonView, isChecked);
            }
        });
        // These two text views are only read or written by the activity, so no listener is
        // attached to them.
        target.catchCountTV = Utils.findRequiredViewAsType(source, R.id.catch_count, "field 'catchCountTV'", TextView.class);
        target.versionNameTV = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionNameTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.search_school, "field 'searchSchoolTV' and method 'onClick'");
        target.searchSchoolTV = Utils.castView(view, R.id.search_school, "field 'searchSchoolTV'", TextView.class);
        // ButterKnife's debouncing listener ignores clicks that arrive while an earlier click is
        // still being dispatched, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.m3u8_test, "field 'androidLacTV' and method 'onClick'");
        target.androidLacTV = Utils.castView(view, R.id.m3u8_test, "field 'androidLacTV'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.checkTV = Utils.findRequiredViewAsType(source, R.id.check, "field 'checkTV'", TextView.class);
        // These rows are bound only for their click listener and get no field, so onClick must
        // recognise them by view id.
        view = Utils.findRequiredView(source, R.id.modify_password, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bind_active_code, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_version, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.about_us, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // From here on, the rows go to the second handler, onClickOutline, which also receives the
        // clicked view and so must switch on its id.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClickOutline'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickOutline(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.logout, "method 'onClickOutline'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickOutline(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.clean_catch, "method 'onClickOutline'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickOutline(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.clean_import, "method 'onClickOutline'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickOutline(clicked);
            }
        });
    }

    /**
     * Nothing is released here: the fields and listeners set in the constructor stay attached
     * after unbind returns.
     */
    @Override
    public void unbind() {
    }
}
