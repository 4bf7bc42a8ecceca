/*
 * Robolectric tests for three web-based pages reached after login: PayActivity2's checkout page
 * with its JavaScript bridge, PayActivity's pay address built from tokens, and WebActivity's
 * banner page. Each test builds the activity from an explicit intent carrying the extras it reads.
 * It then inspects the shadow WebView: the last loaded URL, the registered JavaScript interface
 * and the WebViewClient.
 */
package com.brarovia.newyunketang.view.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brarovia.newyunketang.Screens;
import com.brarovia.newyunketang.local.table.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.brarovia.newyunketang.ScreensRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.UserManager;

@RunWith(ScreensRunner.class)
public class PayActivity2Test {

    /** The checkout page gets the lesson through the JS bridge, hands wallet links out and reports payment back. */
    @Test
    public void checkoutPageBridge() throws Exception {
        Screens.start();
        Screens.login("13800000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity2.class)
                .putExtra("PayActivity2_EXTRA_LESSON_ID", 3).putExtra("PayActivity2_EXTRA_LESSON_TYPE", "video");
        // setup runs create, start and resume, so the checkout URL is already loaded when the
        // shadow is read.
        PayActivity2 pay = Robolectric.buildActivity(PayActivity2.class, intent).setup().get();
        assertEquals("https://live.lessons.example/h5inapp/#/confirmorder", shadowOf(pay.webView).getLastLoadedUrl());
        // The page's script calls the object registered under the name "Android"; the test calls
        // its methods directly.
        PayActivity2.PayJsInterface bridge = (PayActivity2.PayJsInterface) shadowOf(pay.webView).getJavascriptInterface("Android");
        String order = bridge.getPayOrderInfo();
        // The order info must carry the lesson id 3 and the type "video" from the intent extras;
        // the order string is the failure message.
        assertTrue(order, order.contains("3") && order.contains("video"));
        // onPageStarted is fired by hand. Afterwards the bridge's user info must contain the
        // current user's OAuth token.
        shadowOf(pay.webView).getWebViewClient().onPageStarted(pay.webView, shadowOf(pay.webView).getLastLoadedUrl(), null);
        assertTrue(bridge.getUserInfo().contains(UserManager.getInstance().getCurrentUser().getOauth_token()));

        // shouldOverrideUrlLoading returns true for the pay-scheme link, so the WebView does not
        // load it; instead the activity starts an intent whose data string is that link.
        assertTrue(shadowOf(pay.webView).getWebViewClient().shouldOverrideUrlLoading(pay.webView, "weixin://wap/pay?prepayid=1"));
        assertEquals("weixin://wap/pay?prepayid=1", shadowOf(pay).getNextStartedActivity().getDataString());
        // refreshData(true) sets RESULT_OK, and refreshData(false) then overwrites it with
        // RESULT_CANCELED, so the last call decides the result.
        bridge.refreshData(true);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        bridge.refreshData(false);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());
    }

    /** The older pay page builds the lesson's pay address with the user's tokens. */
    @Test
    public void lessonPayAddress() throws Exception {
        Screens.start();
        Screens.login("13800000001", "123456");
        UserInfo user = UserManager.getInstance().getCurrentUser();
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("PayActivity_EXTRA_LESSON_ID", 3)).setup().get();
        // The address appends the lesson id, the OAuth token and the token secret as path
        // segments, each followed by a slash; for id 3 it ends in "/videoBuy/3/<token>/<secret>/".
        assertEquals("https://pay.lessons.example/app/videoBuy/3/" + user.getOauth_token() + "/" + user.getOauth_token_secret() + "/",
                shadowOf(pay.webView).getLastLoadedUrl());
    }

    /** A banner's web page loads its address under the school's name. */
    @Test
    public void webPage() throws Exception {
        Screens.start();
        Screens.login("13800000001", "123456");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("WebBannerActivity_EXTRA_URL", "http://media.host.example/files/act.html")).setup().get();
        // The title shows the school name, not anything taken from the URL extra.
        assertEquals("云希学院", web.titleTV.getText().toString());
        assertEquals("http://media.host.example/files/act.html", shadowOf(web.webView).getLastLoadedUrl());
        assertTrue(web.webView.getSettings().getJavaScriptEnabled());
    }
}
