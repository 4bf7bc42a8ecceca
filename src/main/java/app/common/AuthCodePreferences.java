/*
 * Persists one authorization code in a private SharedPreferences file and keeps the last value
 * read in memory. init must run before any other call, because preferences stays null until then;
 * getInstance lazily creates the one shared object that holds both the preferences handle and the
 * cached code.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 主要用于保存授权码
 */
public class AuthCodePreferences {

    public static AuthCodePreferences instance;
    public SharedPreferences preferences;
    public String authCode = "";

    public AuthCodePreferences() {
    }

    public static AuthCodePreferences getInstance() {
        if (instance == null) {
            instance = new AuthCodePreferences();
        }
        return instance;
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences("com.brarovia.newyunketang.SP_AUTH_CODE", Context.MODE_PRIVATE);
    }

    public void setAuthCode(String authCode) {
        // commit writes synchronously; the cached authCode field is refreshed only by getAuthCode,
        // not here.
        preferences.edit().putString("com.brarovia.newyunketang.SP_AUTH_CODE", authCode).commit();
    }

    public String getAuthCode() {
        // A missing key yields the empty string, never null, so callers can test with isEmpty.
        authCode = preferences.getString("com.brarovia.newyunketang.SP_AUTH_CODE", "");
        // 授权码本身不写入日志
        Logger.log(new Object[]{"authCode=" + (TextUtils.isEmpty(authCode) ? "" : "***")});
        return authCode;
    }

    public boolean hasAuthCode() {
        // A non-empty cached value answers without touching storage; only an empty cache triggers
        // a fresh read, which also refreshes the cache.
        if (TextUtils.isEmpty(authCode)) {
            return !TextUtils.isEmpty(getAuthCode());
        } else {
            return !TextUtils.isEmpty(authCode);
        }
    }
}
