/*
 * Binds VideoPlayActivity's surface, control panels, time labels, seek bar, watermark and
 * buffering views from the inflated layout and routes its inputs back to the activity. Both
 * checkboxes feed the single onCheckedChange, and both clickable views feed the single onClick, so
 * the activity must tell them apart by the view it receives. A missing view, or one of the wrong
 * type, makes the constructor throw; unbind clears nothing.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.brarovia.newyunketang.widget.WaterView;
import com.brarovia.newyunketang.yunxixueyuan.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VideoPlayActivity_ViewBinding implements Unbinder {
    public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
        target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
        View view;
        // This view both fills a field and gets a listener, so it is looked up once and then cast;
        // castView fails if it is not an AppCompatCheckBox.
        view = Utils.findRequiredView(source, R.id.play_pause, "field 'togglePlayCB' and method 'onCheckedChange'");
        target.togglePlayCB = Utils.castView(view, R.id.play_pause, "field 'togglePlayCB'", AppCompatCheckBox.class);
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.onCheckedChange(button, isChecked);
            }
        });
        target.topControlView = Utils.findRequiredView(source, R.id.top_control_view, "field 'topControlView'");
        target.bottomControlView = Utils.findRequiredView(source, R.id.bottom_control_view, "field 'bottomControlView'");
        target.videoControlPanel = Utils.findRequiredView(source, R.id.video_control_panel, "field 'videoControlPanel'");
        target.totalTimeTV = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'totalTimeTV'", TextView.class);
        target.currentTimeTV = Utils.findRequiredViewAsType(source, R.id.current_time, "field 'currentTimeTV'", TextView.class);
        target.watermarkIV = Utils.findRequiredViewAsType(source, R.id.watermark, "field 'watermarkIV'", WaterView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
        target.seekTimeTV = Utils.findRequiredViewAsType(source, R.id.seek_time, "field 'seekTimeTV'", TextView.class);
        target.bufferingContainer = Utils.findRequiredView(source, R.id.buffering_container, "field 'bufferingContainer'");
        // In this layout the progress id is a BGAProgressBar inside the buffering container.
        target.bufferingProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'bufferingProgress'", BGAProgressBar.class);
        // The lock checkbox shares onCheckedChange with play/pause; the button argument identifies
        // which one changed.
        view = Utils.findRequiredView(source, R.id.locker, "field 'lockerCB' and method 'onCheckedChange'");
        target.lockerCB = Utils.castView(view, R.id.locker, "field 'lockerCB'", CheckBox.class);
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.onCheckedChange(button, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The control-panel button goes through the same onClick as back.
        view = Utils.findRequiredView(source, R.id.go_right_control_panel, "method 'onClick'");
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
