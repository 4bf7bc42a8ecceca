/*
 * Copies the tab-name string array from the source view's resources into the adapter's liveTabName
 * field when ButterKnife binds the adapter.
 */
package com.brarovia.newyunketang.view.live.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

public class MultiFunctionLivePagerAdapter_ViewBinding implements Unbinder {
  @Deprecated
  public MultiFunctionLivePagerAdapter_ViewBinding(MultiFunctionLivePagerAdapter target,
                                                   View source) {
    Context context = source.getContext();
    Resources res = context.getResources();
    target.liveTabName = res.getStringArray(R.array.live_play_tab_name);
  }

  /**
   * Only a resource array is copied, so there is nothing to release.
   */
  @Override
  public void unbind() {
  }
}
