package app.common;

import android.util.Log;

/**
 * The app's log: every form writes its arguments, joined by spaces, to Android's log under one tag.
 */
public class Logger {
    public static final String TAG = "YKT";

    /** Tags that name the part of the app a line comes from. */
    public static class logTags {
        public static final String live = "live";
    }

    public static String join(Object... args) {
        StringBuilder sb = new StringBuilder();
        if (args != null) {
            for (Object arg : args) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(arg);
            }
        }
        return sb.toString();
    }

    public static void log(Object... args) {
        Log.d(TAG, join(args));
    }

    public static void debug(Object... args) {
        Log.d(TAG, join(args));
    }

    public static void d(Object... args) {
        Log.d(TAG, join(args));
    }

    public static void info(Object... args) {
        Log.i(TAG, join(args));
    }

    public static void i(Object... args) {
        Log.i(TAG, join(args));
    }

    public static void warn(Object... args) {
        Log.w(TAG, join(args));
    }

    public static void error(Object... args) {
        Log.e(TAG, join(args));
    }

    public static void logError(Object... args) {
        Log.e(TAG, join(args));
    }

    public static void trace() {
        Log.d(TAG, Log.getStackTraceString(new Throwable()));
    }
}
