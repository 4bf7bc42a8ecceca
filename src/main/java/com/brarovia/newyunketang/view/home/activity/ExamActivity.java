/*
 * Shows a web page inside a WebView, taking the URL and title from the launching intent's
 * ExamActivity_EXTRA_URL and ExamActivity_EXTRA_TITLE extras. initViews sets the title, sets up
 * the WebView and starts the load. Both the system back key and the bound back view go through
 * showExitDialog, which finishes the activity only after the user confirms. onDestroy shuts the
 * WebView down before the superclass runs.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog;
import com.brarovia.newyunketang.yunxixueyuan.R;

import d.v.AppHelper;

import app.base.BaseActivity;

public class ExamActivity extends BaseActivity {

    /**
     * ExamActivity_ViewBinding fills these from web_view and title, and initViews uses both
     * without a null check.
     */
    public WebView webView;
    public TextView titleTV;

    public String pageTitle;

    @Override
    public int attachLayoutRes() {
        return R.layout.activity_exam;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initViews() {

        String url = getIntent().getStringExtra("ExamActivity_EXTRA_URL");
        pageTitle = getIntent().getStringExtra("ExamActivity_EXTRA_TITLE");

        titleTV.setText(pageTitle);

        AppHelper.setStatusBar(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(0);
        }

        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);

        webSettings.setLoadsImagesAutomatically(true);

        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(false);

        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setGeolocationEnabled(false);

        // 滚动条
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);

        // A plain WebViewClient keeps link navigation inside this WebView rather than handing URLs
        // to another app.
        webView.setWebViewClient(new WebViewClient());

        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity directly; the dialog's confirm path is its only exit.
        showExitDialog();
    }

    @Override
    public void onDestroy() {
        // Loading is stopped and child views are removed before destroy(), and all of it happens
        // before super.onDestroy().
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    public final void showExitDialog() {
        MultiChoiceDialog multiChoiceDialog = new MultiChoiceDialog();

        Bundle bundle = new Bundle();
        // A missing title extra leaves pageTitle null, so string concatenation puts the text
        // "null" after the prompt.
        bundle.putString("Tips_Dialog_DIALOG_MSG", "您即将离开" + pageTitle);
        bundle.putString("Tips_Dialog_DIALOG_TITLE", getResources().getString(android.R.string.dialog_alert_title));
        multiChoiceDialog.setArguments(bundle);

        // onCancel does nothing, so dismissing the dialog leaves the page loaded as it was.
        multiChoiceDialog.listener = new MultiChoiceDialog.ChoiceListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                finish();
            }
        };

        multiChoiceDialog.show(getSupportFragmentManager(), "multiChoiceDialog");
    }

    public void onClick(View view) {
        showExitDialog();
    }
}
