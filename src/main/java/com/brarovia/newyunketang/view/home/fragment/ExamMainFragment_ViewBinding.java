/*
 * Binds ExamMainFragment's refresh layout and sends clicks on its five exam entries (mock_exam,
 * all_paper, error_review, my_exam, my_collect) to the fragment's onClick, which picks the exam
 * address by the clicked view's id. Each id is required, so a layout lacking one fails at bind
 * time.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExamMainFragment_ViewBinding implements Unbinder {

    public ExamMainFragment_ViewBinding(final ExamMainFragment target, View source) {
        // Typed as SmartRefreshLayout to match the field. A different widget under refresh_layout
        // makes the cast check throw.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);

        // These views have no field. Each is looked up only to attach a debounced listener that
        // passes the clicked view on.
        View view = Utils.findRequiredView(source, R.id.mock_exam, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });

        View view2 = Utils.findRequiredView(source, R.id.all_paper, "method 'onClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });

        View view3 = Utils.findRequiredView(source, R.id.error_review, "method 'onClick'");
        view3.setOnClickListener( new DebouncingOnClickListener() {
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });

        View view4 = Utils.findRequiredView(source, R.id.my_exam, "method 'onClick'");
        view4.setOnClickListener( new DebouncingOnClickListener() {
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });

        View view5 = Utils.findRequiredView(source, R.id.my_collect, "method 'onClick'");
        view5.setOnClickListener( new DebouncingOnClickListener() {
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
