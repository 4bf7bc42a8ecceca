/*
 * Shows one message: a type label taken from an int argument, a formatted time, a title, and the
 * HTML body rendered in a WebView. All of these come from the fragment arguments, so getArguments
 * must be non-null when initWidget runs. If the parcelable message is missing, only the type label
 * is filled in and the other views keep their layout defaults.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.brarovia.newyunketang.model.entity.MessageEntity;
import com.brarovia.newyunketang.yunxixueyuan.R;


import app.base.BaseDialog;
import app.local.store.DateFormatter;
import d.v.AppHelper;

public class MessageDetailDialog extends BaseDialog {
  public TextView messageTypeTV;
  public TextView messageTimeTV;
  public TextView messageTitleTV;
  public WebView webView;

  /**
   * 0 selects the school label; any other value selects the system label.
   */
  public int messageType = 0;

  @Override
  public Integer setDialogLayout() {
    return R.layout.dialog_message;
  }

  @Override
  public Integer setDialogThem() {
    return null;
  }

  @Override
  public Integer setDialogWidth() {
    return Math.round(ScreenUtils.getScreenWidth() * 0.9F);
  }

  @Override
  public Integer setDialogHeight() {
    return null;
  }

  @Override
  public void initWidget() {
    // Bundle.getInt returns 0 for a missing key, so a dialog without this argument shows the
    // school label.
    messageType = getArguments().getInt("MessageFragment_EXTRA_MESSAGE_TYPE");
    messageTypeTV.setText(messageType == 0 ?
      R.string.message_type_school : R.string.message_type_system);
    MessageEntity.MessageInfo info = getArguments().getParcelable("MessageDetailDialog_EXTRA_MESSAGE_INFO");
    if (info == null) {
      return;
    }
    // ctime is treated as seconds and turned into milliseconds, e.g. 1,700,000,000 becomes
    // 1,700,000,000,000; the 1000L keeps the product in long arithmetic.
    messageTimeTV.setText(DateFormatter.format(info.getCtime() * 1000L));
    messageTitleTV.setText(info.getTitle());
    String content = info.getMessage();
    WebSettings webSettings;
    int sdkVersion = Build.VERSION.SDK_INT;
    webView.getSettings().setMixedContentMode(0);
    webSettings = webView.getSettings();
    webSettings.setUserAgentString(AppHelper.userAgent);
    //支持通过JS打开新窗口
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    // 支持JavaScript
    webSettings.setJavaScriptEnabled(true);
    //支持自动加载图片
    webSettings.setLoadsImagesAutomatically(true);
    //设置 dom storage API  是否开启
    webSettings.setDomStorageEnabled(true);
    //设置 应用 缓存 api 是否开启
    webSettings.setAppCacheEnabled(false);
    // 设置编码格式
    webSettings.setDefaultTextEncodingName("utf-8");
    //是否启用地理定位
    webSettings.setGeolocationEnabled(false);

    //设置滚动条样式
    webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
    //滚动条不淡出
    webView.setScrollbarFadingEnabled(false);

    // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to an
    // external browser.
    webView.setWebViewClient(new WebViewClient());

    // The message HTML is loaded as a string with no base URL and no history URL.
    webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8",
      null);
  }
}
