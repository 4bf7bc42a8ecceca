/*
 * Assigns LivePPTSwitchFragment's four view fields by id from the inflated layout. video_container
 * must be a RecyclerView, and any missing view makes the lookup fail.
 */
package com.brarovia.newyunketang.view.live.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caverock.androidsvg.SVGImageView;
import com.brarovia.newyunketang.yunxixueyuan.R;

public class LivePPTSwitchFragment_ViewBinding implements Unbinder {

    public LivePPTSwitchFragment_ViewBinding(final LivePPTSwitchFragment target, View source) {

        target.pptContainer = Utils.findRequiredView(source, R.id.ppt_container, "field 'pptContainer'");
        target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", RecyclerView.class);
        target.pptIV = Utils.findRequiredViewAsType(source, R.id.ppt, "field 'pptIV'", ImageView.class);
        target.pptDrawIV = Utils.findRequiredViewAsType(source, R.id.ppt_draw, "field 'pptDrawIV'", SVGImageView.class);
    }

    /**
     * Empty, so the fragment's view fields are not cleared on unbind.
     */
    @Override
    public void unbind() {
    }
}
