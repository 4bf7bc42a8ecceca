/*
 * Binds the two fields of MultiSurfaceAdapter3.ViewHolder to views in an inflated item layout. It
 * uses ButterKnife's required lookups, which throw if a view is missing or has a different type.
 */
package com.brarovia.newyunketang.view.live.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.yunxixueyuan.R;

public class MultiSurfaceAdapter3$ViewHolder_ViewBinding implements Unbinder {
  public MultiSurfaceAdapter3$ViewHolder_ViewBinding(MultiSurfaceAdapter3.ViewHolder target,
      View source) {
    // videoContainer is the layout that receives a stream's surface view during binding.
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.item_live_parent, "field 'videoContainer'", RelativeLayout.class);
    target.loadingTV = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingTV'", TextView.class);
  }

    @Override
    public void unbind() {
    }
}
