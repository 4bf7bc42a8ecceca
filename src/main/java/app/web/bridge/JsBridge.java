/*
 * Exposes methods to JavaScript running in the activity's WebView and tracks which host the
 * WebView is showing. pageStarted must be called for each page start. The first non-null host
 * becomes the own host, and getUserInfo returns the current user's token data as JSON only while
 * the current page's host equals it. The other calls return fixed feature flags, close the
 * activity or open a share dialog.
 */
package app.web.bridge;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.dto.NativeUserInfo;
import com.brarovia.newyunketang.widget.dialog.ShareDialog;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.GsonBuilder;

import d.v.AppHelper;

import app.common.Logger;
import app.common.UserManager;

/**
 * 作用：定制 H5 与 App 的交互
 */

public class JsBridge {

    public AppCompatActivity activity;
    /**
     * The host of the activity's own page, the first one the WebView starts, and of the page it
     * shows now. Only the own host's pages get the user's token.
     */
    public volatile String ownHost, pageHost;

    public JsBridge(AppCompatActivity activity) {
        this.activity = activity;
    }

    /** The activity's WebViewClient hands on each page it starts. */
    public void pageStarted(String url) {
        // Uri.getHost returns null for a URL without a host. That leaves pageHost null, and
        // getUserInfo then falls back to the placeholder.
        pageHost = Uri.parse(url).getHost();
        if (ownHost == null) ownHost = pageHost;
    }

    @JavascriptInterface
    public boolean isCustomMade() {
        // Fixed answers; JavaScript always reads true here and false from socialShareEnable.
        boolean b = true;
        Logger.log("isCustomMade:"+b);
        return b;
    }

    @JavascriptInterface
    public boolean socialShareEnable() {
        boolean b = false;
        Logger.log("shareEnable:"+b);
        return b;
    }

    @JavascriptInterface
    public void finishActivity(){
        activity.finish();
        Logger.log("JSCall:finishActivity");
    }

    @JavascriptInterface
    public String getUserInfo() {

        NativeUserInfo userInfo;
        UserInfo user = UserManager.getInstance().getCurrentUser();
        // Example: a first page on host A sets ownHost to A. Navigating to host B makes pageHost
        // B, the equals check fails, and B gets no token. The comparison is exact, so a subdomain
        // of A counts as another host.
        if(user == null || pageHost == null || !pageHost.equals(ownHost)) {
            // The message fills the slot that holds wechatName when a user is logged in. Gson
            // leaves out null fields by default, so the JSON carries only that value.
            userInfo = new NativeUserInfo(null, null,
                    null, null, null,
                    "请先登录", null, null);
        }else {
            String avator = user.getUserface();
            Long userID = user.getUid();
            String address = user.getOauth_token_secret();
            String userToken = user.getOauth_token();
            String userName = user.getUname();
            String wechatName = "";
            Long teacherId = user.getAboutSchoolId();
            String mac = AppHelper.getDeviceId(activity);

            userInfo = new NativeUserInfo(avator, userID, address, userToken, userName, wechatName, teacherId, mac);
        }
        Logger.log("jsCall:" + userInfo);
        String json = new GsonBuilder().create().toJson(userInfo);
        return json;
    }

    @JavascriptInterface
    public void shareTo(String url, String content, String title) {
        Logger.log("JSCall url:" + url,
                "content:" + content,
                "title:" + title);

        // The three strings from JavaScript go into the dialog's arguments under fixed keys before
        // it is shown.
        ShareDialog shareDialog = new ShareDialog();
        Bundle args = new Bundle();
        args.putString("ShareDialog_EXTRACT_SHARE_URL", url);
        args.putString("ShareDialog_EXTRACT_SHARE_TITLE", title);
        args.putString("ShareDialog_EXTRACT_SHARE_CONTENT", content);
        shareDialog.setArguments(args);
        shareDialog.show(activity.getSupportFragmentManager(), "shareDialog");
    }
}
