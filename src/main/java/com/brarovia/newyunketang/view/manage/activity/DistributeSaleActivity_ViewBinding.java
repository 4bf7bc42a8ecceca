/*
 * Binds only the WebView of DistributeSaleActivity. Binding throws if the layout lacks that id or
 * the view is not a WebView.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import butterknife.internal.Utils;

public class DistributeSaleActivity_ViewBinding implements Unbinder {
    public DistributeSaleActivity_ViewBinding(final DistributeSaleActivity target, View source) {
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    }

    /**
     * Empty; the webView reference stays set.
     */
    @Override
    public void unbind() {
    }
}
