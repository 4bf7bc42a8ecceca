package com.brarovia.newyunketang.view.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import binding.internal.ClickListener;
import binding.internal.ViewFinder;

/**
 * recycler and decor_view are required. decor_view is kept as a field and also routes clicks that
 * dismiss the popup.
 */
public class SearchManagerActivity$SortPopViewHolder_ViewBinding implements Unbinder {

    public SearchManagerActivity$SortPopViewHolder_ViewBinding(SearchManagerActivity.SortPopViewHolder target,
                                                               View source) {
        target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView
                .class);
        target.decorView = ViewFinder.findRequiredView(source, R.id.decor_view, "field 'decorView' and method 'onClick'");
        target.decorView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

}
