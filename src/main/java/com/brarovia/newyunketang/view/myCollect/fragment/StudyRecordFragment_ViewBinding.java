/*
 * Fills StudyRecordFragment's refreshLayout and recyclerView from the inflated view by the
 * refresh_layout and recycler ids; each required lookup fails if the view is missing or of another
 * type, and unbind clears neither field.
 */
package com.brarovia.newyunketang.view.myCollect.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class StudyRecordFragment_ViewBinding implements Unbinder {

    public StudyRecordFragment_ViewBinding(StudyRecordFragment target, View source) {
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
