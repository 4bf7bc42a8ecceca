/*
 * Wires RightVideoControlDialog's list and speed group from the inflated layout; both views are
 * required, and a missing one makes the binding throw before initWidget can use them.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import butterknife.internal.Utils;

public class RightVideoControlDialog_ViewBinding implements Unbinder {
    public RightVideoControlDialog_ViewBinding(RightVideoControlDialog target,
                                               View source) {
        target.recyclerView =
                Utils.findRequiredViewAsType(source, R.id.recycler,
                        "field 'recyclerView'", RecyclerView.class);
        target.speedGroup =
                Utils.findRequiredViewAsType(source, R.id.speed_group,
                        "field 'speedGroup'", RadioGroup.class);
    }

    /**
     * Empty, so the bound views stay referenced by the dialog after unbinding.
     */
    @Override
    public void unbind() {
    }
}
