package d.v;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.brarovia.newyunketang.local.table.UserInfo;

import java.util.ArrayList;
import java.util.List;

import app.common.UserManager;
import app.di.component.ComponentSource;
import app.di.network.ApiHolder;
import app.di.network.SettingsHolder;
import app.di.network.TokenHolder;
import app.presenter.LivePullUrlView;
import app.presenter.SmsCodeView;
import app.presenter.WatermarkView;
import dagger.internal.Preconditions;

/**
 * The app's static helpers: the app component, the User-Agent, the Application refs and the small
 * helpers the screens share.
 */
public final class AppHelper {

    /** The app component, built in YKTApplication.onCreate. */
    public static ComponentSource appComponent;

    /** The User-Agent sent with every request. */
    public static String userAgent;

    /** The Application, set in YKTApplication.onCreate. */
    public static Application application;

    private AppHelper() {
    }

    /** "mm:ss", or "HH:mm:ss" from one hour on. */
    public static String formatTime(long ms) {
        long s = ms / 1000;
        if (s >= 3600) {
            return String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
        }
        return String.format("%02d:%02d", s / 60, s % 60);
    }

    public static SmsCodeView provide(ApiHolder holder) {
        return Preconditions.checkNotNull(holder.api, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static WatermarkView provide(SettingsHolder holder) {
        return Preconditions.checkNotNull(holder.settings, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static LivePullUrlView provide(TokenHolder holder) {
        return Preconditions.checkNotNull(holder.token, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * A play URL the server sends encrypted. The cipher is not in this program: the URL is used as
     * sent (the backend stand-in sends it plain).
     */
    public static String decryptUrl(String cipherUrl, byte[] key) {
        return cipherUrl;
    }

    /** The 4 bytes at off as a little-endian int. */
    public static int readInt(byte[] b, int off) {
        return (b[off] & 0xff) | (b[off + 1] & 0xff) << 8 | (b[off + 2] & 0xff) << 16 | (b[off + 3] & 0xff) << 24;
    }

    /** Pads each view's top by the status-bar height. */
    public static void applyStatusBarPadding(Activity activity, View[] views) {
        for (View view : views) {
            if (view != null) {
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + BarUtils.getStatusBarHeight(),
                        view.getPaddingRight(), view.getPaddingBottom());
            }
        }
    }

    /** The device id sent as mac and used as the video key. */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Transparent status bar with dark icons. */
    public static void setStatusBar(Activity activity) {
        BarUtils.setStatusBarColor(activity, Color.TRANSPARENT);
        BarUtils.setStatusBarLightMode(activity, true);
    }

    /** The URL without its query: the key a download or play state is saved under. */
    public static String getUrlKey(String url) {
        int q = url.indexOf('?');
        return q < 0 ? url : url.substring(0, q);
    }

    /** The file name of the URL's path, URL-encoded, which is the name the download is saved as. */
    public static String getFileName(String url) {
        String path = getUrlKey(url);
        String name = path.substring(path.lastIndexOf('/') + 1);
        return Uri.encode(Uri.decode(name));
    }

    /** The title without the .vep extension. */
    public static String stripVepExtension(String title) {
        return title != null && title.endsWith(".vep") ? title.substring(0, title.length() - 4) : title;
    }

    /** Whether the signed-in user is a teacher (the user row's identity). */
    public static boolean isTeacher() {
        UserInfo user = UserManager.getInstance().getCurrentUser();
        return user != null && "teacher".equals(user.getIdentity());
    }

    /** Every index at which key starts in text. */
    public static List<Integer> findAllIndexes(String text, String key) {
        List<Integer> indexes = new ArrayList<>();
        int i = text.indexOf(key);
        while (key.length() > 0 && i >= 0) {
            indexes.add(i);
            i = text.indexOf(key, i + key.length());
        }
        return indexes;
    }
}
