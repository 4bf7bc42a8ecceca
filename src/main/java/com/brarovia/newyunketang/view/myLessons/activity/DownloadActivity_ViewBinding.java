/*
 * Finds DownloadActivity's views by id in the source view and assigns them to its fields. Changes
 * to the three checkboxes go to onCheckedChange, and clicks on back and delete go to onClick.
 * ButterKnife's findRequiredView throws when an id is missing from the layout, and the quoted text
 * names the field or method in that error. unbind has an empty body, so the fields and listeners
 * stay in place.
 */
package com.brarovia.newyunketang.view.myLessons.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DownloadActivity_ViewBinding implements Unbinder {
    public DownloadActivity_ViewBinding(final DownloadActivity target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.downloadControlContainer = Utils.findRequiredView(source, R.id.download_control_bottom, "field 'downloadControlContainer'");
        // view is reused for each checkbox, so one lookup serves both the cast into the field and
        // the attached listener.
        View view;
        view = Utils.findRequiredView(source, R.id.cancel_select_all, "field 'cancelSelectAllCB' and method 'onCheckedChange'");
        target.cancelSelectAllCB = Utils.castView(view, R.id.cancel_select_all, "field 'cancelSelectAllCB'", CheckBox.class);
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.onCheckedChange(button, checked);
            }
        });
        view = Utils.findRequiredView(source, R.id.start_all, "field 'startAllCB' and method 'onCheckedChange'");
        target.startAllCB = Utils.castView(view, R.id.start_all, "field 'startAllCB'", CheckBox.class);
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.onCheckedChange(button, checked);
            }
        });
        view = Utils.findRequiredView(source, R.id.manage, "field 'manageCB' and method 'onCheckedChange'");
        target.manageCB = Utils.castView(view, R.id.manage, "field 'manageCB'", CheckBox.class);
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.onCheckedChange(button, checked);
            }
        });
        Utils.findRequiredView(source, R.id.back, "method 'onClick'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.onClick(clicked);
                    }
                });
        Utils.findRequiredView(source, R.id.delete, "method 'onClick'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.onClick(clicked);
                    }
                });
    }

    @Override
    public void unbind() {
    }
}
