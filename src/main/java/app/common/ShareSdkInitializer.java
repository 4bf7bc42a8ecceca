/*
 * Configures the Mob sharing SDK and registers developer settings for five share platforms. The
 * static companion holds init, which runs MobSDK.init with the context and then passes one
 * settings map per platform to ShareSDK.setPlatformDevInfo, keyed by that platform's NAME
 * constant. Every map sets Enable to true; SinaWeibo, QQ and QZone also set ShareByAppClient.
 */
package app.common;

import android.content.Context;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mob.MobSDK;

import java.util.HashMap;

public final class ShareSdkInitializer {

    /**
     * Static holder, so callers reach init as ShareSdkInitializer.companion.init(context) without
     * an instance of the outer class.
     */
    public static final ShareSdkCompanion companion = new ShareSdkCompanion();

    public static final class ShareSdkCompanion {
        public ShareSdkCompanion() {
        }

        /**
         * Each call builds the maps afresh and registers them again.
         */
        public final void init(Context context) {
            MobSDK.init(context, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET");
            // sina
            HashMap<String, Object> sinaMap = new HashMap<>();
            sinaMap.put("AppKey", "");
            sinaMap.put("AppSecret", "");
            sinaMap.put("RedirectUrl", "http://www.sharesdk.cn");
            sinaMap.put("ShareByAppClient", true);
            sinaMap.put("Enable", true);
            ShareSDK.setPlatformDevInfo(SinaWeibo.NAME, sinaMap);
            // wechat
            HashMap<String, Object> wxMap = new HashMap<>();
            wxMap.put("AppId", "YOUR_WECHAT_APP_ID");
            wxMap.put("AppSecret", "YOUR_WECHAT_APP_SECRET");
            wxMap.put("Enable", true);
            ShareSDK.setPlatformDevInfo(Wechat.NAME, wxMap);
            // wx_circle
            HashMap<String, Object> wcMap = new HashMap<>();
            // WechatMoments takes the same AppId and AppSecret pair given to Wechat above.
            wcMap.put("AppId", "YOUR_WECHAT_APP_ID");
            wcMap.put("AppSecret", "YOUR_WECHAT_APP_SECRET");
            wcMap.put("Enable", true);
            ShareSDK.setPlatformDevInfo(WechatMoments.NAME, wcMap);
            // qq
            HashMap<String, Object> qqMap = new HashMap<>();
            qqMap.put("AppId", "");
            qqMap.put("AppKey", "");
            qqMap.put("ShareByAppClient", true);
            qqMap.put("Enable", true);
            ShareSDK.setPlatformDevInfo(QQ.NAME, qqMap);
            // qzone
            HashMap<String, Object> zMap = new HashMap<>();
            zMap.put("AppId", "");
            zMap.put("AppKey", "");
            zMap.put("ShareByAppClient", true);
            zMap.put("Enable", true);
            ShareSDK.setPlatformDevInfo(QZone.NAME, zMap);
        }
    }
}
