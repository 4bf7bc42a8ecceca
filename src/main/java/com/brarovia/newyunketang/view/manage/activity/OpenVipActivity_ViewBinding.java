/*
 * Connects OpenVipActivity to its inflated layout. The constructor looks up the list and price
 * views by id into the activity's public fields. It routes taps on the back and pay buttons to the
 * activity's onClick through debouncing listeners, which ignore rapid repeat taps.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.yunxixueyuan.R;

public class OpenVipActivity_ViewBinding implements Unbinder {
    public OpenVipActivity_ViewBinding(final OpenVipActivity target, View view) {
        // Each lookup throws if the layout lacks the id or the view has another type, so these
        // fields are set before initViews uses them.
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.priceTV = Utils.findRequiredViewAsType(view, R.id.price, "field 'priceTV'", TextView.class);
        Utils.findRequiredView(view, R.id.back, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(view, R.id.go_pay, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
