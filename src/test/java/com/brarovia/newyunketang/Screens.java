package com.brarovia.newyunketang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brarovia.newyunketang.view.user.login.activity.LaunchPreActivity;
import com.brarovia.newyunketang.yunxixueyuan.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.common.UserManager;
import app.di.component.ComponentImpl;
import app.di.network.NetworkModule;
import butterknife.internal.DebouncingOnClickListener;
import d.v.AppHelper;
import okhttp3.Dispatcher;
import server.BackendServer;
import server.chat.ChatRelay;

/** What the job tests and the start runner share: the stand-in servers, waiting, and what a screen shows. */
public class Screens {
    /** The screens the current test opened and has not destroyed. */
    static final List<Activity> OPEN = new ArrayList<>();

    public static final String[] PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_PHONE_STATE",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.BLUETOOTH",
            "android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_WIFI_STATE", "android.permission.INTERNET"};

    /** Starts the backend and chat stand-ins (fresh state) and grants the app its permissions. */
    public static void start() throws Exception {
        BackendServer.stop();
        BackendServer.start();
        ChatRelay.start();
        device();
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(PERMISSIONS);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
                OPEN.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                OPEN.remove(activity);
            }
        });
        // Statics outlive each test's Application: the app's user cache, the backup-host switch a failed
        // call sets, and ButterKnife's tap gate (re-opened by a main-looper post that the end of a test may drop).
        UserManager.getInstance().currentUser = null;
        NetworkModule.useBackupHost = false;
        Field tapGate = DebouncingOnClickListener.class.getDeclaredField("enabled");
        tapGate.setAccessible(true);
        tapGate.set(null, true);
    }

    /** The device's storage, which Robolectric's host lacks: free space (2 GB) and a mounted external storage. */
    static void device() {
        ShadowStatFs.registerStats("/", 1 << 20, 1 << 19, 1 << 19);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * Finishes and destroys, newest first, the screens a test left open, as when the user leaves them: their players,
     * timers and windows would otherwise run on into the next test's environment (ScreensRunner calls this).
     */
    public static void end() throws Exception {
        if (OPEN.isEmpty()) {
            return;
        }
        // First the test's API calls end and their replies reach the screens, as before a user leaves them.
        final Dispatcher calls = ((ComponentImpl) AppHelper.appComponent).clientProvider.get().dispatcher();
        final int[] quiet = {0};
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                quiet[0] = calls.runningCallsCount() == 0 ? quiet[0] + 1 : 0;
                return quiet[0] == 2;
            }
        });
        while (!OPEN.isEmpty()) {
            Activity activity = OPEN.remove(OPEN.size() - 1);
            activity.finish();
            new Instrumentation().callActivityOnDestroy(activity);
            if (activity.getWindow().getDecorView().isAttachedToWindow()) {
                activity.getWindowManager().removeViewImmediate(activity.getWindow().getDecorView());
            }
        }
    }

    /** Runs the main looper and lets background work go on until the condition holds (or 10 s pass). */
    public static boolean waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** The next activity the app started, launched as Android would launch it. */
    public static Activity next() throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (started[0] != null && started[0].getComponent() == null) {
                    System.out.println("[start] not an app screen: " + started[0]);
                    started[0] = null;
                }
                return started[0] != null;
            }
        });
        if (started[0] == null) {
            return null;
        }
        Class<? extends Activity> type = Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /**
     * Logs in as a user would: the launcher opens the login screen of school 812, the user types the
     * phone and password and taps 登录. Returns the screen the app opens next (MainActivity on success).
     */
    public static Activity login(String phone, String password) throws Exception {
        Robolectric.buildActivity(LaunchPreActivity.class).setup();
        Activity login = next();
        ((EditText) login.findViewById(R.id.user_name)).setText(phone);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        return next();
    }

    /** The texts a user sees on the screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the window into target/<name>.png. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
