/*
 * Looks up LivePPTSwitchFragment2's views by id in the inflated layout and assigns them to its
 * public fields. Each lookup fails when a required view is missing or of the wrong type. It also
 * routes clicks on switch_video_size to the fragment's onClick.
 */
package com.brarovia.newyunketang.view.live.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caverock.androidsvg.SVGImageView;
import com.brarovia.newyunketang.widget.WaterView;
import com.brarovia.newyunketang.yunxixueyuan.R;

public class LivePPTSwitchFragment2_ViewBinding implements Unbinder {

    public LivePPTSwitchFragment2_ViewBinding(final LivePPTSwitchFragment2 target, View source) {

        target.pptContainer = Utils.findRequiredView(source, R.id.ppt_container, "field 'pptContainer'");
        target.videoContainer = Utils.findRequiredViewAsType(source, R.id.remote_view_container, "field 'videoContainer'", RelativeLayout.class);
        target.bottomContainer = Utils.findRequiredView(source, R.id.bottom_container, "field 'bottomContainer'");
        target.pptIV = Utils.findRequiredViewAsType(source, R.id.ppt, "field 'pptIV'", ImageView.class);
        target.pptDrawIV = Utils.findRequiredViewAsType(source, R.id.ppt_draw, "field 'pptDrawIV'", SVGImageView.class);

        View view;
        // The description string names both the field and the method, for use in the lookup's
        // error message.
        view = Utils.findRequiredView(source, R.id.switch_video_size, "field 'switchVideoSizeIV' and method 'onClick'");
        target.switchVideoSizeIV = Utils.castView(view, R.id.switch_video_size, "field 'switchVideoSizeIV'", ImageView.class);
        // The debouncing listener drops clicks that arrive in quick succession, so rapid taps do
        // not toggle full screen repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
        target.watermarkIV = Utils.findRequiredViewAsType(source, R.id.watermark, "field 'watermarkIV'", WaterView.class);
    }

    /**
     * Does nothing, so the field references and the click listener stay in place after unbinding.
     */
    @Override
    public void unbind() {
    }
}
