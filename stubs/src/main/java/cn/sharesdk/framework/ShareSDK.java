/*
 * Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK): hands out platforms by name; nothing is sent
 * anywhere.
 */
package cn.sharesdk.framework;

import android.app.Activity;

import java.util.HashMap;

public class ShareSDK {
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }

    /** Platform keys are taken; there is no service to use them with. */
    public static void setPlatformDevInfo(String name, HashMap<String, Object> info) {
    }

    public static void setActivity(Activity activity) {
    }
}
