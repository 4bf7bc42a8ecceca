/*
 * Stand-in for MobSDK (com.mob.MobSDK), the ShareSDK base no registry here serves: takes the app key
 * and secret; there is no service to register with.
 */
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context, String appKey, String appSecret) {
    }
}
