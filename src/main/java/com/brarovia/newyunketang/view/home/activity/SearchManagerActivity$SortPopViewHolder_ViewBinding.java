/*
 * Wires SearchManagerActivity.SortPopViewHolder to the single-column sort popup layout. It sets
 * the holder's recyclerView and decorView and sends decor_view taps to the holder's onClick, which
 * closes the sort popup. Lookups throw when an id is absent from the inflated view.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchManagerActivity$SortPopViewHolder_ViewBinding implements Unbinder {

    public SearchManagerActivity$SortPopViewHolder_ViewBinding(SearchManagerActivity.SortPopViewHolder target,
                                                               View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView
                .class);
        // Unlike the category binding, decor_view is also kept in a field, so the holder can still
        // reach it after binding.
        target.decorView = Utils.findRequiredView(source, R.id.decor_view, "field 'decorView' and method 'onClick'");
        target.decorView.setOnClickListener(new DebouncingOnClickListener() {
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
