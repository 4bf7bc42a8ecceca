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

import e.b.b;
import e.b.c_2;

/**
 * Binds the player views onto VideoPlayActivity fields. unbind releases nothing, so the fields are
 * never cleared.
 */
public class VideoPlayActivity_ViewBinding implements Unbinder {
    public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
        target.surfaceView = c_2.b(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
        View view;
        // play_pause is bound both as a field and as a listener source. It shares onCheckedChange
        // with locker, so the target must tell the two apart by the button it receives.
        view = c_2.a(source, R.id.play_pause, "field 'togglePlayCB' and method 'onCheckedChange'");
        target.togglePlayCB = c_2.a(view, R.id.play_pause, "field 'togglePlayCB'", AppCompatCheckBox.class);
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.onCheckedChange(button, isChecked);
            }
        });
        target.topControlView = c_2.a(source, R.id.top_control_view, "field 'topControlView'");
        target.bottomControlView = c_2.a(source, R.id.bottom_control_view, "field 'bottomControlView'");
        target.videoControlPanel = c_2.a(source, R.id.video_control_panel, "field 'videoControlPanel'");
        target.totalTimeTV = c_2.b(source, R.id.total_time, "field 'totalTimeTV'", TextView.class);
        target.currentTimeTV = c_2.b(source, R.id.current_time, "field 'currentTimeTV'", TextView.class);
        target.watermarkIV = c_2.b(source, R.id.watermark, "field 'watermarkIV'", WaterView.class);
        target.seekBar = c_2.b(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
        target.seekTimeTV = c_2.b(source, R.id.seek_time, "field 'seekTimeTV'", TextView.class);
        target.bufferingContainer = c_2.a(source, R.id.buffering_container, "field 'bufferingContainer'");
        target.bufferingProgress = c_2.b(source, R.id.progress, "field 'bufferingProgress'", BGAProgressBar.class);
        // Same handler as play_pause. The button passed in is the only way to tell which checkbox
        // changed.
        view = c_2.a(source, R.id.locker, "field 'lockerCB' and method 'onCheckedChange'");
        target.lockerCB = c_2.a(view, R.id.locker, "field 'lockerCB'", CheckBox.class);
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.onCheckedChange(button, isChecked);
            }
        });
        // back and go_right_control_panel both call the same onClick, so the target has to branch
        // on the view id.
        view = c_2.a(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                target.onClick(clicked);
            }
        });
        view = c_2.a(source, R.id.go_right_control_panel, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Intentionally empty. The bound fields and listeners stay attached for the activity's
     * lifetime.
     */
    @Override
    public final void unbind() {
    }
}
