package app.ui.listener;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import app.common.Logger;
import com.brarovia.newyunketang.view.home.activity.PayActivity2;

/**
 * Opens the WeChat and Alipay payment links found in the pay page in the matching app, and hands
 * each page start on to the page's JS bridge.
 */
public class PayWebViewClient extends WebViewClient {

  public final PayActivity2 activity;

  public PayWebViewClient(PayActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    activity.jsInterface.pageStarted(url);
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    Logger.log("url:" + url);

    // Only WeChat and Alipay payment schemes leave the WebView; any other URL loads as usual.
    if (!url.startsWith("weixin://wap/pay?") && !url.startsWith("alipays:") && !url.startsWith("alipay")) {
      return super.shouldOverrideUrlLoading(view, url);
    }

    // 如果是用微信或支付宝，则尝试拉起支付
    try {
      // The URL goes to whichever app claims its scheme, and startActivity throws when no app
      // does.
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      activity.startActivity(intent);
    } catch (Exception e) {
      Logger.log("拉起支付失败" + e.getLocalizedMessage());
      Toast.makeText(activity.getApplicationContext(), "请确保您的设备上已经安装微信或者支付宝", Toast.LENGTH_LONG).show();
    }
    // Returns true even on failure, so the WebView never tries to load the custom scheme itself.
    return true;
  }
}
