package com.brarovia.newyunketang.view.home.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog;
import com.brarovia.newyunketang.yunxixueyuan.R;

import okhttp3.HttpUrl;

import d.v.AppHelper;

import app.base.BaseActivity;
import app.common.Logger;
import app.common.UserManager;

import java.net.MalformedURLException;
import java.net.URL;

@Deprecated
public class PayActivity extends BaseActivity {
    /**
     * Injected by PayActivity_ViewBinding from R.id.web, used in initViews and released in
     * onDestroy.
     */
    public WebView webView;

    @Override
    public int attachLayoutRes() {
        return R.layout.activity_pay;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initViews() {
        AppHelper.setStatusBar(this);
        Logger.d("支付");
        int lessonId = getIntent().getIntExtra("PayActivity_EXTRA_LESSON_ID", 0);
        int liveId= getIntent().getIntExtra("PayActivity_EXTRA_LIVE_ID",0);
        String orderSn = getIntent().getStringExtra("PayActivity_EXTRA_ORDER_ID");
        // The current user and its token are used without null checks, so this screen expects a
        // signed-in user.
        UserInfo info = UserManager.getInstance().getCurrentUser();
        String oauth_token = info.getOauth_token();
        String oauth_token_secret = info.getOauth_token_secret();
        // A token containing "/" ends setup here, leaving the WebView with nothing loaded.
        if (oauth_token.contains("/")) {
            return;
        }
        HttpUrl url=null;
        // A positive lesson id wins over a live id: lessonId 5 with liveId 9 still opens the
        // videoBuy page for lesson 5.
        if(lessonId>0){
            HttpUrl.Builder builder = new HttpUrl.Builder();
            builder.scheme("https");
            builder.host("pay.lessons.example");
            builder.addPathSegment("app");
            builder.addPathSegment("videoBuy");
            builder.addPathSegment(String.valueOf(lessonId));
            builder.addPathSegment(oauth_token);
            builder.addPathSegment(oauth_token_secret);
            // The empty last segment gives the path a trailing slash, as in
            // /app/videoBuy/5/tok/sec/, and the order number is appended after it below.
            builder.addPathSegment("");
            url = builder.build();
        }
        else if(liveId>0){
            HttpUrl.Builder builder = new HttpUrl.Builder();
            builder.scheme("https");
            builder.host("project.classroom.example");
            builder.addPathSegment("index.php");
            builder.addQueryParameter("app", "live");
            builder.addQueryParameter("mod", "Live");
            builder.addQueryParameter("act", "toOrder");
            builder.addQueryParameter("lid", String.valueOf(liveId));
            builder.addQueryParameter("token", oauth_token);
            builder.addQueryParameter("token_secret", String.valueOf(oauth_token_secret));
            url = builder.build();
        }

        // Neither id was positive, so no page is loaded.
        if (url==null) {
            return;
        }
        URL fullUrl = null;
        try {
            // Round-trips through java.net.URL; a malformed result surfaces as an unchecked
            // exception and ends the screen.
            fullUrl = new URL(url.toString());
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
        String url_ = fullUrl.toString();
        // The order number is concatenated raw: after the trailing slash for a lesson URL, or
        // straight onto the token_secret value for a live URL, since that one ends in its query
        // string.
        if (!TextUtils.isEmpty(orderSn))
            url_ += orderSn;
        // Settings let page script run, store DOM data and open windows, while app cache and
        // geolocation stay off.
        WebSettings settings = webView.getSettings();
        settings.setUserAgentString(AppHelper.userAgent);
        settings.setSupportZoom(true);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(false);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setGeolocationEnabled(false);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap facIcon) {
                Logger.i("url=" + url);
                super.onPageStarted(view, url, facIcon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.i("正在跳转url=" + url);
                // Returning true keeps the WebView from loading the pay scheme itself; the system
                // hands it to whichever app resolves the intent.
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    try {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                        Logger.d("拉起支付宝中....");
                    } catch (Exception e) {
                        Logger.d("拉起支付宝失败" + e.getLocalizedMessage());
                        showAlipayMissingDialog(new MultiChoiceDialog.ChoiceListener() {
                            @Override
                            public void onConfirm() {
                                Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    }

                    // True in both outcomes, so the WebView never tries to load these schemes.
                    return true;
                }
                // Any other URL falls through to default handling, which lets the WebView load it.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.loadUrl(url_);
    }

    @Override
    public void onDestroy() {
        // Stops any load, drops child views and destroys the WebView ahead of the superclass
        // teardown; the null check guards a field binding may not have set.
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    /*点击返回*/
    public void onCLick(View view) {
        // Bound to the R.id.back view by PayActivity_ViewBinding; closes the screen.
        finish();
    }

    /*支付宝提示弹窗*/
    public final void showAlipayMissingDialog(MultiChoiceDialog.ChoiceListener listener) {
        // Puts the title and message under the dialog's argument keys and shows it with tag
        // alipayMissing; a null listener leaves the dialog's listener field untouched.
        MultiChoiceDialog dialog;
        dialog = new MultiChoiceDialog();
        Bundle bundle = new Bundle();
        bundle.putString("Tips_Dialog_DIALOG_TITLE", "支付宝未安装");
        bundle.putString("Tips_Dialog_DIALOG_MSG", "未检测到支付宝客户端，请安装后重试。");
        dialog.setArguments(bundle);
        if (listener != null) {
            dialog.listener = listener;
        }
        dialog.show(getSupportFragmentManager(), "alipayMissing");
    }
}
