/*
 * Stand-in for ShareSDK (cn.sharesdk.framework.Platform), a sign-in and share service no registry here
 * serves: a platform by name. There is no platform client on this device, so asking it for the user
 * reports an error to the listener (on the main thread, after the caller returns); it never makes up a user.
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    private final String name;
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** No account is held, so there is none to remove. */
    public void removeAccount(boolean removeCookie) {
    }

    public void showUser(String account) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(Platform.this, ACTION_USER_INFOR, new IllegalStateException(name + " client is not available"));
                }
            }
        });
    }
}
