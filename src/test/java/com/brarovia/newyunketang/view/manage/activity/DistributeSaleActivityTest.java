/*
 * Checks that the distribution-sale screen loads its web page with the app's user agent and
 * exposes a JavaScript bridge named "Android". The bridge is expected to return user info for the
 * expected site but not for any other site. Login comes first so the bridge has a current user to
 * return. The test then fires page-start callbacks for two URLs and reads getUserInfo after each.
 * Finally it asks the bridge to close the screen.
 */
package com.brarovia.newyunketang.view.manage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.brarovia.newyunketang.Screens;
import com.brarovia.newyunketang.yunxixueyuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.brarovia.newyunketang.ScreensRunner;

import app.web.bridge.JsBridge;
import d.v.AppHelper;

@RunWith(ScreensRunner.class)
public class DistributeSaleActivityTest {
    @Test
    public void distributePageGetsTheUserThroughTheBridge() throws Exception {
        Screens.start();
        Screens.login("13800000001", "123456");
        DistributeSaleActivity sale = Robolectric.buildActivity(DistributeSaleActivity.class).setup().get();
        WebView web = sale.findViewById(R.id.web_view);
        assertEquals("https://live.stream-portal.example/h5inapp/#/", shadowOf(web).getLastLoadedUrl());
        assertEquals(AppHelper.userAgent, web.getSettings().getUserAgentString());
        JsBridge bridge = (JsBridge) shadowOf(web).getJavascriptInterface("Android");
        // The bridge's answer is read after each page-start callback, so the URL passed here
        // decides which case is being tested.
        shadowOf(web).getWebViewClient().onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
        assertTrue(bridge.getUserInfo(), bridge.getUserInfo().contains("\"小明\""));
        // a page on another site gets no user
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://elsewhere.example/", null);
        assertFalse(bridge.getUserInfo(), bridge.getUserInfo().contains("\"小明\""));
        // Closing through the bridge must finish the activity that hosts the web view.
        bridge.finishActivity();
        assertTrue(sale.isFinishing());
    }
}
