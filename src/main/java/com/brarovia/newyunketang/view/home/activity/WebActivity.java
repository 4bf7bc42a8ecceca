/*
 * Shows a web page whose URL comes from the WebBannerActivity_EXTRA_URL intent extra, with the
 * current user's school agency name as the title. initViews configures the WebView and loads the
 * page, and onDestroy tears the WebView down.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.brarovia.newyunketang.yunxixueyuan.R;

import d.v.AppHelper;

import app.base.BaseActivity;
import app.common.Logger;
import app.common.UserManager;

public class WebActivity extends BaseActivity {

    public WebView webView;
    public TextView titleTV;

    @Override
    public int attachLayoutRes() {
        return R.layout.activity_web_banner;
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void initViews() {
        AppHelper.setStatusBar(this);
        // Requires a logged-in user whose school info is set.
        titleTV.setText(UserManager.getInstance().getCurrentUser().getAboutSchoolInfo().getAgency_name());
        String url = getIntent().getStringExtra("WebBannerActivity_EXTRA_URL");
        Logger.log(new Object[]{"url=" + url});
        WebSettings webSettings = webView.getSettings();
        // Uses the app's shared user agent; JavaScript, zoom, multiple windows and DOM storage are
        // on, while the app cache and geolocation are off.
        webSettings.setUserAgentString(AppHelper.userAgent);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setGeolocationEnabled(false);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        // Stops loading and detaches child views before destroy, all ahead of super.onDestroy.
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    public void onClick(View view) {
        // Only the back id is handled; other ids do nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }


}
