/*
 * Binds the two image views of a feedback row by id, failing if either is absent from the inflated
 * layout.
 */
package com.brarovia.newyunketang.view.manage.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import butterknife.internal.Utils;

public class FeedBackAdapter$ViewHolder_ViewBinding implements Unbinder {
  public FeedBackAdapter$ViewHolder_ViewBinding(FeedBackAdapter.ViewHolder target, View source) {
    // findRequiredViewAsType throws when the id is missing, so item_feed_back must contain both
    // img and delete.
    target.imgIV = Utils.findRequiredViewAsType(source, R.id.img, "field 'imgIV'", ImageView.class);
    target.deleteIV = Utils.findRequiredViewAsType(source, R.id.delete, "field 'deleteIV'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
