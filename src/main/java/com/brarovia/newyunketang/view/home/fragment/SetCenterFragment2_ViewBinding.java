/*
 * Binds the personal-center layout to SetCenterFragment2. Three display views are stored on
 * fields, go_vip and open_vip are both stored and clickable, and the remaining ids are click-only.
 * Each listener is a DebouncingOnClickListener that passes the clicked view on, so onClick can
 * switch on its id; go_set alone goes to onClickOutline. unbind releases nothing, so fields and
 * listeners stay set.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.yunxixueyuan.R;

public class SetCenterFragment2_ViewBinding implements Unbinder {
  /**
   * Each required lookup throws if its id is absent from the layout or holds another view type, so
   * the layout must contain every id used here.
   */
  public SetCenterFragment2_ViewBinding(SetCenterFragment2 target, View source) {
    target.userNameTV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameTV'", TextView.class);
    target.userHeadIV = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHeadIV'", ImageView.class);
    target.vipLevelTV = Utils.findRequiredViewAsType(source, R.id.vip_level, "field 'vipLevelTV'", TextView.class);
    View view;
    // go_vip is found once, then cast to TextView for the field and given the click listener, so
    // one view serves both.
    view = Utils.findRequiredView(source, R.id.go_vip, "field 'goVIPTV' and method 'onClick'");
    target.goVIPTV = Utils.castView(view, R.id.go_vip, "field 'goVIPTV'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // open_vip follows the same pattern; its click sets openVipMode in the fragment before the VIP
    // fetch.
    view = Utils.findRequiredView(source, R.id.open_vip, "field 'openVIPTV' and method 'onClick'");
    target.openVIPTV = Utils.castView(view, R.id.open_vip, "field 'openVIPTV'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Click-only ids from here on have no field; their handling lives entirely in the fragment's
    // onClick switch, which needs a case for an id before a click on it does anything.
    Utils.findRequiredView(source, R.id.top_container, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    Utils.findRequiredView(source, R.id.vip, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    Utils.findRequiredView(source, R.id.coupon, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    Utils.findRequiredView(source, R.id.distribute_sale, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    Utils.findRequiredView(source, R.id.order_manager, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    Utils.findRequiredView(source, R.id.go_message, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    Utils.findRequiredView(source, R.id.collect, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    Utils.findRequiredView(source, R.id.alredy_study, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    Utils.findRequiredView(source, R.id.feed_back, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    Utils.findRequiredView(source, R.id.about_school, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // bind_active_code reaches the same onClick, where it gets a fresh Intent rather than the
    // shared one.
    Utils.findRequiredView(source, R.id.bind_active_code, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // go_set is routed to onClickOutline, which skips the offline-mode check in onClick.
    Utils.findRequiredView(source, R.id.go_set, "method 'onClickOutline'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOutline(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Nothing is kept to release.
  }
}
