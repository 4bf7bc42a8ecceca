package app.web.bridge;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.dto.NativeUserInfo;
import com.brarovia.newyunketang.widget.dialog.ShareDialog;

import d.b.k.m_2;
import d.v.v;

import app.common.Logger;
import app.common.UserManager;
import g.g.b.l_2;

/**
 * 作用：定制 H5 与 App 的交互
 */

public class JsBridge {

    public m_2 activity;
    public JsBridge(m_2 activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public boolean isCustomMade() {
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
        if(user == null) {
            userInfo = new NativeUserInfo(null, null,
                    null, null, null,
                    "请先登录", null, null);
        }else {
            String avator = user.getUserface();
            String userID = user.getUid();
            String address = user.getOauth_token_secret();
            String userToken = user.getOauth_token();
            String userName = user.getUname();
            String wechatName = "";
            String teacherId = user.getAboutSchoolId();
            String mac = v.c(activity);

            userInfo = new NativeUserInfo(avator, userID, address, userToken, userName, wechatName, teacherId, mac);
        }
        Logger.log("jsCall:" + userInfo);
        String json = new l_2().a().a(userInfo);
        return json;
    }

    @JavascriptInterface
    public void shareTo(String url, String content, String title) {
        Logger.log("JSCall url:" + url,
                "content:" + content,
                "title:" + title);

        ShareDialog shareDialog = new ShareDialog();
        Bundle args = new Bundle();
        args.putString("ShareDialog_EXTRACT_SHARE_URL", url);
        args.putString("ShareDialog_EXTRACT_SHARE_TITLE", title);
        args.putString("ShareDialog_EXTRACT_SHARE_CONTENT", content);
        shareDialog.setArguments(args);
        shareDialog.show(activity.getSupportFragmentManager(), "shareDialog");
    }
}
