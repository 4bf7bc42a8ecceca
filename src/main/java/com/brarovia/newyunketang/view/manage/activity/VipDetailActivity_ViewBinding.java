/*
 * Binds VipDetailActivity's eleven view fields from the layout: two avatars, two name labels, the
 * deadline, the level badge, the two cards and the three lesson lists. It also attaches debounced
 * click listeners to four views: back, description and the two buy buttons. All four call the
 * target's single onClick, which switches on the view id, so the ids bound here have to match its
 * cases. showVip and initViews use these fields, so the binding has to finish before either runs.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and listeners of {@link VipDetailActivity}.
 */
public class VipDetailActivity_ViewBinding implements Unbinder {

    public VipDetailActivity_ViewBinding(final VipDetailActivity target, View source) {
        View view;
        target.userHeadIV = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHeadIV'", ImageView.class);
        target.nounVIPUserHeadIV = Utils.findRequiredViewAsType(source, R.id.noun_vip_user_head, "field 'nounVIPUserHeadIV'", ImageView.class);
        target.userNameTV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameTV'", TextView.class);
        target.nounVIPUserNameTV = Utils.findRequiredViewAsType(source, R.id.noun_vip_user_name, "field 'nounVIPUserNameTV'", TextView.class);
        target.deadlineTV = Utils.findRequiredViewAsType(source, R.id.deadline, "field 'deadlineTV'", TextView.class);
        target.vipLevelIV = Utils.findRequiredViewAsType(source, R.id.vip_level, "field 'vipLevelIV'", ImageView.class);
        // The two cards are bound as plain Views because the activity only toggles their
        // visibility.
        target.vipContainer = Utils.findRequiredView(source, R.id.vip_container, "field 'vipContainer'");
        target.noneVIPContainer = Utils.findRequiredView(source, R.id.none_vip_container, "field 'noneVIPContainer'");
        target.liveRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_live_lesson, "field 'liveRecycler'", RecyclerView.class);
        target.recordRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_record_lesson, "field 'recordRecycler'", RecyclerView.class);
        target.classRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_class_lesson, "field 'classRecycler'", RecyclerView.class);
        // The clickable views get no fields; only their listeners are kept.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.vip_description, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Both buy buttons, one on each card, lead to the same branch in onClick.
        view = Utils.findRequiredView(source, R.id.buy_vip, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.noun_vip_buy_vip, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Nothing is released; the fields and listeners stay attached after unbind.
     */
    @Override
    public void unbind() {
    }
}
