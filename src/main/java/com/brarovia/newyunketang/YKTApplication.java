/*
 * Sets up process-wide services once when the app starts, before any activity runs. A static block
 * installs the default pull-to-refresh header. onCreate then starts crash reporting, opens the
 * "csd-db" database and hands one shared DaoSession to every data store singleton listed. It next
 * fills the static fields of AppHelper, initializes the preference and record helpers, and finally
 * tags crash reports with the logged-in user's name. attachBaseContext runs before onCreate and
 * installs multidex support so classes in secondary dex files can load.
 */
package com.brarovia.newyunketang;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.arialyy.aria.core.Aria;
import com.blankj.utilcode.util.Utils;
import com.brarovia.newyunketang.local.table.DaoMaster;
import com.brarovia.newyunketang.local.table.DaoSession;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.bugly.crashreport.CrashReport;

import d.v.AppHelper;

import app.core.main.DbOpenHelper;
import app.common.AuthCodePreferences;
import app.common.HostPreferences;
import app.common.ShareSdkInitializer;
import app.common.UserManager;
import app.data.store.AboutSchoolStore;
import app.data.store.SearchHistoryStore;
import app.data.store.UserInfoStore;
import app.data.store.VIPDetailStore;
import app.di.component.ComponentImpl;
import app.di.network.NetworkModule;
import app.widget.refresh.RefreshHeader;
import app.local.store.WaterRecordManager;
import app.store.BaseLessonInfoStore;
import app.store.DownloadDtoStore;
import app.store.LocalLessonStore;
import app.store.LocalVideoStore;
import app.store.OnlineVideoPlayStateStore;
import app.store.VideoKeyStore;
import app.store.ViewLessonStore;
import app.store.WaterStore;

import org.greenrobot.greendao.database.Database;

import java.util.ArrayList;

/**
 * @description 全局application
 */


public class YKTApplication extends MultiDexApplication {

    /**
     * Static, so the list and every Activity placed in it stay referenced for the life of the
     * process until they are removed.
     */
    public static final ArrayList<Activity> activityList = new ArrayList<>();

    static {
        // Runs once when the class loads, before onCreate, so every SmartRefreshLayout created
        // later without its own header gets this one.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public com.scwang.smart.refresh.layout.api.RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // The header can be pulled to 1.3 times its height, and content moves half as far
                // as the finger.
                layout.setHeaderMaxDragRate(1.3f);
                layout.setDragRate(0.5f);
                return new RefreshHeader(context);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        YKTApplication application = this;

        // Crash reporting starts first, so failures in the setup steps below happen after it is
        // running.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        CrashReport.setIsDevelopmentDevice(getApplicationContext(), false);

        Context context = getApplicationContext();
        String dbName = "csd-db";

        // One writable database and one session serve all the stores below, so they share that
        // session's cache of loaded entities.
        Database db = new DbOpenHelper(application, context, dbName, null).getWritableDb();
        DaoSession daoSession = new DaoMaster(db).newSession();
        UserInfoStore.getInstance().daoSession = daoSession;
        AboutSchoolStore.getInstance().daoSession = daoSession;
        LocalLessonStore.getInstance().daoSession = daoSession;
        LocalVideoStore.getInstance().daoSession = daoSession;

        WaterStore.getInstance().daoSession = daoSession;
        OnlineVideoPlayStateStore.getInstance().daoSession = daoSession;
        DownloadDtoStore.getInstance().daoSession = daoSession;

        ViewLessonStore.getInstance().daoSession = daoSession;
        VideoKeyStore.getInstance().daoSession = daoSession;

        SearchHistoryStore.getInstance().daoSession = daoSession;
        BaseLessonInfoStore.getInstance().daoSession = daoSession;
        VIPDetailStore.getInstance().daoSession = daoSession;


        Utils.init(application);

        NetworkModule networkModule = new NetworkModule();

        AppHelper.appComponent = new ComponentImpl(networkModule);

        AppHelper.application = (Application) context.getApplicationContext();
        // 默认User-Agent
        AppHelper.userAgent = "Mozilla/5.0 (Linux;" + Build.VERSION.RELEASE + ";" + Build.MODEL
                + ") AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.15 Mobile Safari/537.36";


        WaterRecordManager.getInstance().bindContext(context);
        AuthCodePreferences.getInstance().init(context);
        HostPreferences.getInstance().init(context);


        Aria.get(this).getAppConfig().setLogLevel(4);

        // The try keeps a failed user lookup, such as a null current user, from aborting startup;
        // it only prints a stack trace and the share SDK setup still runs.
        try {
            if (UserManager.getInstance().isLoggedIn()) {
                CrashReport.setUserId(UserManager
                        .getInstance()
                        .getCurrentUser()
                        .getUname());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        ShareSdkInitializer.companion.init(YKTApplication.this);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
