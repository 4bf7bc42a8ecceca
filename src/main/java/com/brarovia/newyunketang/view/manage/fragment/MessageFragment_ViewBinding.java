package com.brarovia.newyunketang.view.manage.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import e.b.c_2;

/**
 * Sets the two views that initView uses, so it must run first. unbind leaves them set.
 */
public class MessageFragment_ViewBinding implements Unbinder {
    public MessageFragment_ViewBinding(MessageFragment target, View source) {
        target.recycler = c_2.b(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.refreshLayout = c_2.b(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }

}
