/*
 * Wires SearchManagerActivity.CategoryPopViewHolder to the category popup layout: the three
 * RecyclerViews become lv1, lv2 and lv3, and a tap on decor_view calls the holder's onClick, which
 * closes the category popup. Each lookup throws if its id is missing from the inflated view,
 * naming the quoted field or method in the message. DebouncingOnClickListener ignores further
 * clicks until the main thread has handled the first one.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchManagerActivity$CategoryPopViewHolder_ViewBinding implements Unbinder {
        public SearchManagerActivity$CategoryPopViewHolder_ViewBinding(SearchManagerActivity.CategoryPopViewHolder target, View source) {
            target.lv1 = Utils.findRequiredViewAsType(source, R.id.recycler_lv1, "field 'lv1'", RecyclerView.class);
            target.lv2 = Utils.findRequiredViewAsType(source, R.id.recycler_lv2, "field 'lv2'", RecyclerView.class);
            target.lv3 = Utils.findRequiredViewAsType(source, R.id.recycler_lv3, "field 'lv3'", RecyclerView.class);
            View view = Utils.findRequiredView(source, R.id.decor_view, "method 'onClick'");
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onClick(clickedView);
                }
            });
        }

    @Override
    public void unbind() {
    }
}
