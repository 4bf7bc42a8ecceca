/*
 * Runs a payment flow as an H5 page in a WebView and talks to it through a JavaScript bridge.
 * initViews packs the lesson id, lesson type and order number extras into a PayOrderInfo,
 * configures the WebView, registers PayJsInterface under the name Android, and loads the
 * confirm-order page when there is no order number or the cash-desk page when there is one. The
 * page pulls the order as JSON through getPayOrderInfo and reports the outcome through
 * refreshData, which sets the activity result. Back presses step through page history except on
 * those two entry pages.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.brarovia.newyunketang.model.dto.PayOrderInfo;
import com.brarovia.newyunketang.yunxixueyuan.R;

import androidx.appcompat.app.AppCompatActivity;
import d.v.AppHelper;

import app.base.BaseActivity;
import app.web.bridge.JsBridge;
import app.ui.listener.PayWebViewClient;
import app.common.Logger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class PayActivity2 extends BaseActivity {

    public WebView webView;

    /**
     * Set in initViews before any page loads, then read by the bridge when script calls
     * getPayOrderInfo.
     */
    public PayOrderInfo orderInfo;
    public Gson gson = new GsonBuilder().create();


    @Override
    public int attachLayoutRes() {
        return R.layout.activity_h5_base;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initViews() {
        AppHelper.setStatusBar(this);


        /*获取参数*/
        int lessonId = getIntent().getIntExtra("PayActivity2_EXTRA_LESSON_ID", 0);
        String lessonType = getIntent().getStringExtra("PayActivity2_EXTRA_LESSON_TYPE");
        String orderOum = getIntent().getStringExtra("PayActivity2_EXTRA_ORDER_OUM");
        orderInfo = new PayOrderInfo(lessonId, lessonType, orderOum);

        int osVer = Build.VERSION.SDK_INT;

        // setMixedContentMode only exists from API 21; on older versions the platform default
        // applies.
        if (osVer >= 21) {
            webView.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        WebSettings set = webView.getSettings();
        set.setSupportZoom(true);
        // 是否支持多窗口
        set.setSupportMultipleWindows(true);
        set.setJavaScriptCanOpenWindowsAutomatically(true);
        // 是否使用javascript脚本。
        set.setJavaScriptEnabled(true);
        // 设置是否自动加载图片
        set.setLoadsImagesAutomatically(true);

        // 开启DOM storage API 功能
        set.setDomStorageEnabled(true);
        set.setAppCacheEnabled(false);
        // With LOAD_NO_CACHE each load fetches the order pages from the network.
        set.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 设置Web视图的编码
        set.setDefaultTextEncodingName("utf-8");
        set.setGeolocationEnabled(false);

        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);

        // Registered before loadUrl so the first page already sees the Android object.
        jsInterface = new PayJsInterface(this);
        webView.addJavascriptInterface(jsInterface, "Android");//添加js监听 这样html就能调用客户端


        // A null or empty order number picks confirmorder, any other value cashdesk.
        if (TextUtils.isEmpty(orderInfo.getOum())) {
            webView.loadUrl("https://live.lessons.example/h5inapp/#/confirmorder");
        }else {
            webView.loadUrl("https://live.lessons.example/h5inapp/#/cashdesk");
        }
        webView.setWebViewClient(new PayWebViewClient(this));

    }

    public PayJsInterface jsInterface;

    public class PayJsInterface extends JsBridge {

        public PayJsInterface(AppCompatActivity context) {
            super(context);
        }

        @JavascriptInterface
        public String getPayOrderInfo() {
            Logger.d("jsCall:" + orderInfo);
            if (orderInfo != null)
                return gson.toJson(orderInfo);
            else
                return null;
        }

        @JavascriptInterface
        //失败 0，成功 -1
        public void refreshData(boolean b) {
            Logger.d("JSCall：" + b);
            // -1 and 0 equal Activity.RESULT_OK and RESULT_CANCELED, so a caller using
            // startActivityForResult sees success only for true.
            setResult(b ? -1 : 0);
        }
    }

    @Override
    public void onBackPressed() {
        // For example, on cashdesk with history behind it, back closes the activity instead of
        // returning to the earlier page.
        if (webView != null && webView.canGoBack() && !webView.getUrl().equals("https://live.lessons.example/h5inapp/#/confirmorder")
                && !webView.getUrl().equals("https://live.lessons.example/h5inapp/#/cashdesk"))
            webView.goBack();
        else
            super.onBackPressed();
    }



    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }


}
