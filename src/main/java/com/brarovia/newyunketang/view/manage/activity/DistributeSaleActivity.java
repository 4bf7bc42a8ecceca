/*
 * Hosts a remote H5 page in a WebView with JavaScript, DOM storage, zoom, multiple windows and a
 * custom user agent. The page can reach a JsBridge as the JavaScript object "Android". Page starts
 * are forwarded to the bridge, and back presses walk the WebView history before leaving. onDestroy
 * tears the WebView down before the activity's own teardown.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.brarovia.newyunketang.yunxixueyuan.R;

import d.v.AppHelper;

import app.base.BaseActivity;
import app.common.Logger;
import app.web.bridge.JsBridge;

public class DistributeSaleActivity extends BaseActivity {

    @BindView(R.id.web_view)
    public WebView webView;

    @Override
    public void initInjector() {

    }

    @Override
    public int attachLayoutRes() {
        return R.layout.activity_h5_base;
    }

    @Override
    public void initViews() {
        // setMixedContentMode exists only from API 21. From that level up, an HTTPS page is
        // blocked from loading HTTP resources.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        AppHelper.setStatusBar(DistributeSaleActivity.this);
        WebSettings webSettings = webView.getSettings();
        webSettings.setUserAgentString(AppHelper.userAgent);
        webSettings.setSupportZoom(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setGeolocationEnabled(false);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        final JsBridge bridge = new JsBridge(DistributeSaleActivity.this);
        // Page scripts reach the bridge's exposed methods through the global name "Android".
        webView.addJavascriptInterface(bridge, "Android");
        webView.loadUrl("https://live.stream-portal.example/h5inapp/#/");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Passes the bridge each URL as its load begins, then logs it.
                bridge.pageStarted(url);
                Logger.d("loadUrl:" + url);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Goes back one web page if there is history. The activity closes only when the history is
        // empty.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {

        if (webView != null) {
            // Stops loading, detaches child views and destroys the WebView; all of this happens
            // before super.onDestroy.
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }
}
