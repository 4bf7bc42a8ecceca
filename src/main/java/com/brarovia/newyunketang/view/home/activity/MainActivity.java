/*
 * Hosts the main tab screen: a TabLayout tied to a ViewPager whose pages, tab icons and titles
 * come from MainTabPagerAdapter. initInjector builds the VipOrderPresenter. initViews then
 * registers downloadReceiver, builds the tabs, starts SyncDataService, checks a launch URI against
 * the login state and asks for storage permission. An app update install runs through
 * downloadReceiver and prepareInstall, sometimes through the unknown-sources settings screen and
 * onActivityResult, and ends in installDownloadedApk. Each of these steps reads the expected
 * download id from the SP_APP_DOWNLOAD_ID preferences. Leaving the screen takes two back presses
 * within two seconds.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.UriUtils;
import com.brarovia.newyunketang.service.SyncDataService;
import com.brarovia.newyunketang.view.home.adapter.MainTabPagerAdapter;
import com.brarovia.newyunketang.view.user.login.activity.LaunchSearchSchoolActivity;
import com.blankj.utilcode.util.FileUtils;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.google.android.material.tabs.TabLayout;

import d.v.AppHelper;

import app.base.BaseActivity;
import app.common.ApkInstaller;
import app.common.AuthCodePreferences;
import app.common.Logger;
import app.common.ToastHelper;
import app.common.UserManager;
import app.di.component.ComponentImpl;
import app.di.component.ComponentSource;
import app.net.api.ApiService;
import app.presenter.VipOrderPresenter;
import app.presenter.VipOrderView;
import app.ui.listener.MainActivityIntentTask;
import app.ui.listener.MainTabSelectedListener;

import dagger.internal.Preconditions;
import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, VipOrderView {

    public TabLayout tabLayout;
    public ViewPager viewPager;

    public VipOrderPresenter presenter;

    /**
     * Both permissions are requested together under request code 100, and a denial of any of them
     * in that request closes the activity in onPermissionsDenied.
     */
    public String[] permissions = new String[]{
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Set by MainActivity_ViewBinding from the app_name string; in this class it is used only in
     * the permission rationale.
     */
    public String appName;
    /**
     * Holds the launching intent's data URI for getIntentUri, and stays null when the activity
     * starts without data.
     */
    public Uri intentUri;

    public MainTabPagerAdapter tabPagerAdapter;

    /**
     * Cleared on every download-complete broadcast, whether or not the id matches.
     */
    public boolean pendingInstall = false;
    public boolean initialized = true;
    public DownloadManager downloadManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Registered with the system and with LocalBroadcastManager under the same filter, so it
     * handles DownloadManager completions and tab-switch requests sent either way.
     */
    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent==null || TextUtils.isEmpty(intent.getAction())){
                return;
            }
            String action = intent.getAction();
            switch (action){
                case "MainActivity_ACTION_SWITCH_TAB":
                    // Without the index extra nothing happens; with it, switchTab ignores any
                    // index outside the tab range.
                    if (intent.hasExtra("MainActivity_EXTRA_SWITCH_TAB_INDEX")){
                        switchTab(intent.getIntExtra("MainActivity_EXTRA_SWITCH_TAB_INDEX",0));
                    }
                    break;
                case DownloadManager.ACTION_DOWNLOAD_COMPLETE:
                    // A missing id extra gives -1 and a missing stored id gives 0, so these two
                    // defaults never match each other. For example, completeId 57 against a stored
                    // 57 goes on to prepareInstall, while 58 against 57 only logs.
                    long completeId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                    SharedPreferences mPrefs = context.getSharedPreferences("com.brarovia.newyunketang.SP_APP_DOWNLOAD_ID",
                            MODE_PRIVATE);
                    long appDownloadId =
                            mPrefs.getLong("com.brarovia.newyunketang.SP_APP_DOWNLOAD_ID", 0);
                    Logger.log("下载完成：downloadId=" + completeId);

                    pendingInstall = false;
                    if (appDownloadId == completeId) {
                        prepareInstall(completeId);
                    }
                    break;
            }
        }
    };

    @Override
    public int attachLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    public void initInjector() {
        // A null app component fails here with a NullPointerException. The cast also requires a
        // ComponentImpl, so the presenter can be built only after AppHelper.appComponent holds
        // that class.
        ComponentSource componentSource = AppHelper.appComponent;
        if (componentSource == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(componentSource, ComponentSource.class);
        Preconditions.checkNotNull((Object) this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService apiService = ((ComponentImpl) componentSource).getApi();
        Preconditions.checkNotNull(apiService, "Cannot return null from a non-@Nullable component method");
        // The presenter receives this activity as its VipOrderView, together with the ApiService
        // taken from the component.
        this.presenter = new VipOrderPresenter(this, apiService);
    }

    @Override
    public void initViews() {
        AppHelper.setStatusBar(this);

        // This must be set before any completion reaches installDownloadedApk, which uses it
        // without a check.
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        intentFilter.addAction("MainActivity_ACTION_SWITCH_TAB");
        registerReceiver(downloadReceiver,intentFilter);
        // The second registration uses the same filter; onDestroy removes both registrations.
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, intentFilter);

        tabPagerAdapter = new MainTabPagerAdapter(getSupportFragmentManager(),
                this, true, true,
                false, true);


        // Keeps up to four pages on each side of the current one alive, so moving between tabs
        // does not rebuild their pages.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(tabPagerAdapter);

        // Tabs exist only once the adapter is set. Each tab i takes its icon and title from
        // tabs.get(i), which needs at least as many list entries as there are tabs.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) continue;
            View view = LayoutInflater.from(this).inflate(R.layout.item_main_tab, null, false);
            TabViewHolder tabViewHolder = new TabViewHolder(view);
            tabViewHolder.tabIconIV.setImageResource(tabPagerAdapter.tabs.get(i).iconRes);
            tabViewHolder.tabNameTV.setText(tabPagerAdapter.tabs.get(i).title);
            tab.setCustomView(view);
        }

        tabLayout.addOnTabSelectedListener(new MainTabSelectedListener(this));

        // With a stored auth code, the tab at index 1 is selected at launch instead of the first.
        if (AuthCodePreferences.getInstance().hasAuthCode()) {
            tabLayout.getTabAt(1).select();
        }

        // 启动后台同步数据
        Intent intent = new Intent(this, SyncDataService.class);
        // The service is first started with a bare intent. The same Intent object then gets the
        // extra and the action and goes to a MainActivityIntentTask that is posted to run 3000 ms
        // later.
        this.startService(intent);
        intent.putExtra("SyncDataService_EXTRA_START_SYNC_DATA", "start");
        intent.setAction("SyncDataService_ACTION_SYNC_DATA");
        new Handler().postDelayed(new MainActivityIntentTask(this, intent), 3 * 1000);

        Intent receiveIntent = getIntent();

        Logger.log("receiveIntent=" + receiveIntent);

        // Only a launch that carries data is checked for login. A logged-out user gets a toast and
        // is sent to LaunchSearchSchoolActivity, and this activity is finished.
        if (receiveIntent != null && receiveIntent.getData() != null) {
            intentUri = receiveIntent.getData();

            Logger.log("uri" + intentUri);

            // 此处判断是否登录
            if (!UserManager.getInstance().isLoggedIn()) {
                Toast.makeText(getApplicationContext(),
                        "用户未登录，请先登录。",
                        Toast.LENGTH_LONG).show();

                startActivity(new Intent(this, LaunchSearchSchoolActivity.class));
                finish();
            }
        }

        // Request code 100 links the answer to onPermissionsDenied, and the rationale text
        // includes appName twice.
        if (!EasyPermissions.hasPermissions(getApplicationContext(), permissions)) {
            EasyPermissions.requestPermissions(this, appName + "需要存储卡读写权限来进行导入操作，请授予"
                            + appName + "读写存储卡的权限。",
                    100, permissions);
        }
    }

    @Override
    public void onDestroy() {
        // Removes both registrations made in initViews; unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        unregisterReceiver(downloadReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
        super.onDestroy();
    }

    public Uri getIntentUri() {
        return intentUri;
    }

    /**
     * Out-of-range positions are dropped. With four tabs, for example, pos 4 or -1 does nothing,
     * while pos 3 selects the last tab.
     */
    public void switchTab(int pos) {
        if (pos < 0 || pos >= tabLayout.getTabCount()) {
            return;
        }
        TabLayout.Tab tab = tabLayout.getTabAt(pos);
        if (tab != null) {
            tab.select();
        }
    }

    /**
     * This is an inner class, so initViews can create one per tab. ButterKnife.bind fills both
     * fields through MainActivity$TabViewHolder_ViewBinding.
     */
    public class TabViewHolder {

        public ImageView tabIconIV;
        public TextView tabNameTV;

        public TabViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Any denied permission on request 100 finishes the activity; the size check skips an
        // empty list.
        if (requestCode == 100 && perms.size() > 0) {
            finish();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions turn it into onPermissionsGranted or
        // onPermissionsDenied calls on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * From Android O on, installing needs the user's permission to install unknown apps. Without
     * it, this package's settings page opens under request 101 and the install resumes in
     * onActivityResult, which rereads the id from preferences instead of using this downloadId.
     */
    public final void prepareInstall(long downloadId) {
        int REQUEST_INSTALL_PERMISSION_CODE = 101;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean hasInstallPerm = getPackageManager().canRequestPackageInstalls();
            if (!hasInstallPerm) {
                Logger.log("没有安装权限，请求权限");
                Uri packageUri = Uri.fromParts("package", getPackageName(), null);
                Intent intent =
                        new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                startActivityForResult(intent, REQUEST_INSTALL_PERMISSION_CODE);
                return;
            } else {
                Logger.log("有安装权限，直接安装");
            }
        } else {
            Logger.log("低版本不需要授权，直接安装");
        }
        installDownloadedApk(downloadId);
    }

    public final void installDownloadedApk(long downloadId) {
        // 普通文件下载安装流程
        Uri uri = downloadManager.getUriForDownloadedFile(downloadId);
        // A null URI or file becomes a null path, which then goes to FileUtils.isFileExists; when
        // that check fails, the user sees the failure toast.
        File apkFile = uri == null ? null : UriUtils.uri2File(uri);
        String apkPath = apkFile == null ? null : apkFile.getPath();
        if (FileUtils.isFileExists(apkPath)) {
            final int APP_INSTALL_REQUEST_CODE = 102;
            // Request 102 is only logged in onActivityResult.
            ApkInstaller.installApk(this, apkPath, APP_INSTALL_REQUEST_CODE);
            Logger.log("下载完成：开始安装 downloadId=" + downloadId);
        } else {
            Toast.makeText(getApplicationContext(), "更新下载失败",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("resultCode==" + resultCode + "  data==" + data);

        // Continues only if the user actually granted install permission in settings; returning
        // without granting does nothing. The id is read from preferences because prepareInstall
        // kept no copy of it.
        if (requestCode == 101 /*REQUEST_INSTALL_PERMISSION_CODE*/
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && getPackageManager().canRequestPackageInstalls()) {
            SharedPreferences mPrefs = getSharedPreferences("com.brarovia.newyunketang.SP_APP_DOWNLOAD_ID",
                    MODE_PRIVATE);
            long downloadId =
                    mPrefs.getLong("com.brarovia.newyunketang.SP_APP_DOWNLOAD_ID", 0);
            // 0 is the preferences default, so it means no download id was stored.
            if (downloadId == 0) {
                // 不应该为0
                Toast.makeText(getApplicationContext(), "下载错误",
                        Toast.LENGTH_SHORT).show();
                return;
            }
            installDownloadedApk(downloadId);
        } else if (requestCode == 102 /*APP_INSTALL_REQUEST_CODE*/) {
            Logger.log("resultCode=" + resultCode, "data=" + data);
        }
    }

    /**
     * Time in epoch milliseconds of the last back press that showed the hint. Starting at 0 makes
     * the first press always show it.
     */
    public long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        // For example, a press at 10000 ms with a last time of 0 shows the hint and stores 10000.
        // A press at 11500 is only 1500 ms later, not above 2000, so the activity leaves. A press
        // at 12500 instead would show the hint again.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            lastBackPressTime = System.currentTimeMillis();
            ToastHelper.getInstance().showErrorMessage(this,
                    "再按一次返回退出".concat(getString(R.string.app_launch_name)));
        }else {
            super.onBackPressed();
        }
    }
}
