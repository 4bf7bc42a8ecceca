/*
 * Settings screen for cache size, app version and the 3G download and 3G playback toggles, stored
 * in this activity's preferences. It also offers clear-cache and clear-import dialogs, logout, and
 * links to other screens. On login it loads the school's permissions, which decide whether
 * password change is offered. A receiver registered in initViews waits for the app-update download
 * whose id is stored in preferences. After install permission is granted on Android 8.0 and later,
 * and after a signature check against the running app, that file is handed to the installer.
 */
package com.brarovia.newyunketang.view.manage.activity;

import dagger.internal.Preconditions;
import d.v.AppHelper;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.UriUtils;
import com.brarovia.newyunketang.model.dto.SchoolAuthInfo;
import com.brarovia.newyunketang.model.entity.SchoolAuthEntity;
import com.brarovia.newyunketang.view.user.login.activity.LaunchSearchSchoolActivity;
import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.brarovia.xtchat.TestXCClientActivity;

import com.blankj.utilcode.util.FileUtils;

import app.base.BaseActivity;
import app.di.component.ComponentImpl;
import app.di.component.ComponentSource;
import app.net.api.ApiService;
import app.presenter.SchoolAuthPresenter;
import app.presenter.SchoolAuthView;
import app.presenter.VipOrderPresenter;
import app.presenter.VipOrderView;
import app.common.ApkInstaller;
import app.common.AuthCodePreferences;
import app.common.Logger;
import app.common.UserManager;
import app.manage.listener.CacheClearDialogListener;
import app.manage.listener.SetActivityDialogListener;
import app.wifi.server.StoragePaths;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class SetActivity extends BaseActivity implements VipOrderView, SchoolAuthView {
    @Override public int attachLayoutRes() {
        return R.layout.activity_set;
    }

    /**
     * Obtained in initViews; openDownloadedApk uses it to find the file behind a finished download
     * id.
     */
    public DownloadManager downloadManager;

    @Override public void initInjector() {
        ComponentSource component = AppHelper.appComponent;
        if (component == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(component, ComponentSource.class);
        Preconditions.checkNotNull((Object) this, "Cannot return null from a non-@Nullable @Provides method");
        ComponentImpl componentImpl = (ComponentImpl) component;
        ApiService schoolApi = componentImpl.getApi();
        Preconditions.checkNotNull(schoolApi, "Cannot return null from a non-@Nullable component method");
        schoolPresenter = new VipOrderPresenter(this, schoolApi);
        Preconditions.checkNotNull((Object) this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService authApi = componentImpl.getApi();
        Preconditions.checkNotNull(authApi, "Cannot return null from a non-@Nullable component method");
        // Both presenters take an API from the same component; initViews calls only authPresenter.
        authPresenter = new SchoolAuthPresenter(this, authApi);
    }

    @Override public void initViews() {
        AppHelper.setStatusBar(this);
        // Permissions are requested only for a logged-in user; otherwise schoolAuthInfo stays null
        // and the password option keeps saying that permissions are loading.
        if (UserManager.getInstance().isLoggedIn()) {
            authPresenter.loadSchoolAuth(UserManager.getInstance().getCurrentUser().getAboutSchoolId().intValue());
        }
        androidLacTV.setVisibility(View.GONE);
        // Assigned before the receiver is registered below, because the receiver's install path
        // reads it.
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        searchSchoolTV.setVisibility(View.GONE);
        checkTV.setVisibility(View.GONE);
        // Activity-scoped preferences; onCheckedChanged writes the same two keys read here, and
        // both default to off.
        preferences = getPreferences(MODE_PRIVATE);
        enable3gDownloadSC.setChecked(preferences.getBoolean("com.brarovia.newyunketang.SP_ENABLE_3G_DOWNLOAD", false));
        enable3gWatchSC.setChecked(preferences.getBoolean("com.brarovia.newyunketang.SP_ENABLE_3G_WATCH_ONLINE", false));
        updateCacheSize();
        String versionName;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package cannot be found, the version label is left empty.
            versionName = "";
        }
        versionNameTV.setText(versionName);

        // 注册广播，监听下载请求
        IntentFilter intentFilter = new IntentFilter();
        //对下载完成广播设置接收
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Paired with unregisterReceiver in onDestroy, so the receiver is active for as long as
        // this screen exists.
        registerReceiver(downloadReceiver, intentFilter);
    }

    public void onClickOutline(View v) {
        switch (v.getId()) {
            // 返回键
            case R.id.back:
                finish();
                break;
            // 清除缓存
            case R.id.clean_catch:
                MultiChoiceDialog cleanCatch = new MultiChoiceDialog();
                Bundle catchBundle = new Bundle();
                catchBundle.putString("Tips_Dialog_DIALOG_TITLE", "清除缓存");
                catchBundle.putString("Tips_Dialog_DIALOG_MSG",
                        "清除缓存操作将会清空您设备上所缓存的网络资源，其中包括图片资源与在线视频缓存文件，此操作不会清理您导入的本地视频文件。");
                cleanCatch.setArguments(catchBundle);
                // The user's choice in this dialog is handled by SetActivityDialogListener.
                cleanCatch.listener = new SetActivityDialogListener(this);
                cleanCatch.show(getSupportFragmentManager(), "cleanCatchDialog");
                break;
            // 清除导入
            case R.id.clean_import:
                MultiChoiceDialog cleanImport = new MultiChoiceDialog();
                Bundle importBundle = new Bundle();
                importBundle.putString("Tips_Dialog_DIALOG_TITLE", "清除导入视频数据");
                importBundle.putString("Tips_Dialog_DIALOG_MSG",
                        "此操作将会清理掉您导入到本地的视频数据，包括您使用WiFi导入、QQ或百度网盘导入的视频数据，还有其导入过程中产生的垃圾数据。");
                cleanImport.setArguments(importBundle);
                cleanImport.show(getSupportFragmentManager(), "deleteAllFileDialog");
                // show() commits its fragment transaction later, so setting the listener right
                // after it still happens before the dialog is displayed.
                cleanImport.listener = new CacheClearDialogListener(this);
                break;
            // 登出
            case R.id.logout: {
                // Three cases: logged in leads to logout; not logged in but holding a stored auth
                // code removes the code and then logs out; neither does nothing.
                if (!UserManager.getInstance().isLoggedIn()) {
                    if (!AuthCodePreferences.getInstance().hasAuthCode()) {
                        break;
                    }
                    // commit writes synchronously, so the code is gone before logout runs.
                    AuthCodePreferences.getInstance().preferences.edit().remove("com.brarovia.newyunketang.SP_AUTH_CODE").commit();
                }
                UserManager.getInstance().logout(this);
                break;
            }
        }
    }

    /*
    * LIFE CYCLE
    * ======================= */
    @Override public void onDestroy() {
        unregisterReceiver(downloadReceiver);
        super.onDestroy();
    }

    public SchoolAuthInfo schoolAuthInfo;

    public void onClick(View v) {
        // Actions work when logged in or when no auth code is stored; not logged in while holding
        // an auth code counts as offline mode, and every button then shows only the offline toast.
        if (UserManager.getInstance().isLoggedIn() || !AuthCodePreferences.getInstance().hasAuthCode()) {
            switch (v.getId()) {
                case R.id.search_school:
                    startActivity(new Intent(this, LaunchSearchSchoolActivity.class));
                    break;
                case R.id.bind_active_code:
                    startActivity(new Intent(this, BindActiveCodeActivity.class));
                    break;
                case R.id.check_version:
                    // The version result is not acted upon here.
                    AppUtils.getAppVersionCode();
                    break;
                case R.id.about_us:
                    startActivity(new Intent(this, AboutUsActivity.class));
                    break;
                case R.id.m3u8_test:
                    Intent intent = new Intent();
                    intent.setClass(this, TestXCClientActivity.class);
                    startActivity(intent);
                    break;
                case R.id.modify_password:
                    // showSchoolAuth fills schoolAuthInfo when the permission response succeeds;
                    // until then, or after a failed response, the user is asked to wait.
                    if (schoolAuthInfo == null) {
                        Toast.makeText(getApplicationContext(), "获取权限中，请稍后...", Toast.LENGTH_SHORT)
                                .show();
                        return;
                    }
                    // An open_password of 0 means the school has not enabled password changes.
                    if (schoolAuthInfo.getOpen_password() == 0) {
                        Toast.makeText(getApplicationContext(), "该网校暂未开放修改密码功能。",
                                Toast.LENGTH_LONG).show();
                    } else {
                        startActivity(new Intent(this, ModifyPasswordActivity.class));
                    }
                    break;
                default:
                    break;
            }
        } else {
            Toast.makeText(getApplicationContext(), "您当前处于离线模式，该功能不可用",
                    Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Adds up file lengths under a directory depth-first; files of 100 and 200 bytes plus a
     * subdirectory holding one 50-byte file give 350. If listFiles returns null, the exception is
     * caught inside that call and the sum so far is returned, so an unlistable subdirectory adds
     * 0.
     */
    public long calculateSize(File file) {
        long size = 0L;
        try {
            File[] fileList = file.listFiles();
            for (File aFileList : fileList) {
                if (aFileList.isDirectory()) {
                    size = size + calculateSize(aFileList);
                } else {
                    size = size + aFileList.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 更新缓存大小
     */
    public final void updateCacheSize() {
        // A cache directory that does not exist shows as a size of zero.
        File file = new File(StoragePaths.cacheDir);
        long size = 0L;
        if (file.exists()) {
            try {
                size = calculateSize(file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        catchCountTV.setText(Formatter.formatFileSize(this, size));
    }

    /**
     * Empties the tree under filepath; with self false the top directory itself is kept, with true
     * it is removed too. An empty or null path does nothing.
     */
    public void deleteRecursively(String filepath, boolean self) {
        if (TextUtils.isEmpty(filepath)) { return; }
        try {
            File file = new File(filepath);
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    // Children are always passed self as true, so nested directories are removed
                    // once emptied.
                    deleteRecursively(files[i].getAbsolutePath(), true);
                }
            }
            if (self) {
                // A directory is deleted only if it is empty after its children were handled, so a
                // child that could not be deleted keeps its parent as well.
                if (!file.isDirectory() || (file.listFiles().length == 0)) {
                    // 文件或空目录
                    file.delete();
                }
            }
        } catch (Exception e) {
            // Each recursive call has its own catch, so a failure in one child does not stop its
            // siblings from being deleted.
            e.printStackTrace();
        }
    }

    public void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (button.getId()) {
            case R.id.enable_3g_download_video:
                // commit writes synchronously; these keys match the ones read in initViews.
                preferences.edit().putBoolean("com.brarovia.newyunketang.SP_ENABLE_3G_DOWNLOAD", checked).commit();
                break;
            case R.id.enable_3g_watch_video:
                preferences.edit().putBoolean("com.brarovia.newyunketang.SP_ENABLE_3G_WATCH_ONLINE", checked).commit();
                break;
        }
    }

    /*
    * PRESENTER
    * ======================= */
    public VipOrderPresenter schoolPresenter;
    public SchoolAuthPresenter authPresenter;

    /*
    * DATA FIELD
    * ======================= */
    public File downloadDir = new File(StoragePaths.downloadDir);
    public SharedPreferences preferences;
    public boolean pendingFlag = false;

    /*
     * Called by the download receiver to start the install.
     * ======================= */
    public static void installFromReceiver(SetActivity activity, long downLoadId) {
        // Static wrapper the anonymous receiver uses to reach installApk.
        activity.installApk(downLoadId);
    }

    /**
     * Installs the app update once its download has completed.
     */
    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            // get the refId from the download manager
            long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            SharedPreferences downloadPreferences = context.getSharedPreferences("com.brarovia.newyunketang.SP_APP_DOWNLOAD_ID", MODE_PRIVATE);
            long downloadId = downloadPreferences.getLong("com.brarovia.newyunketang.SP_APP_DOWNLOAD_ID", 0L);

            Logger.log("下载完成：downloadId=" + referenceId);

            // Only the download whose id was stored under SP_APP_DOWNLOAD_ID starts an install;
            // other finished downloads are logged and ignored.
            if (downloadId == referenceId) {
                SetActivity.installFromReceiver(SetActivity.this, referenceId);
            }
        }
    };

    @Override public void hideLoading() {
    }

    /**
     * A response with a nonzero code leaves schoolAuthInfo null.
     */
    @Override public void showSchoolAuth(SchoolAuthEntity entity) {
        if (entity.getCode() == 0) {
            schoolAuthInfo = entity.getData();
        }
    }

    public SwitchCompat enable3gDownloadSC;
    public SwitchCompat enable3gWatchSC;
    public TextView catchCountTV;
    public TextView versionNameTV;
    public TextView androidLacTV;
    public TextView searchSchoolTV;
    public TextView checkTV;

    /**
     * Request codes that tell the install-permission screen's result apart from the installer's.
     */
    private static final int REQUEST_INSTALL_FOR_OREO = 101;
    private static final int REQUEST_INSTALL = 102;

    /**
     * 安装 apk
     *
     * @param downloadId 下载 id
     */
    public final void installApk(long downloadId) {
        // From Android 8.0 the app needs the user's permission to install packages; without it the
        // settings screen opens and the install resumes in onActivityResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 先请求安装应用权限
            if (getPackageManager().canRequestPackageInstalls()) {// 有安装权限，直接安装
                Logger.log("有安装权限，直接安装");
            } else {
                // 没有安装权限，请求权限，再安装
                Logger.log("没有安装权限，请求权限");
                Uri packageUri = Uri.fromParts("package", getPackageName(), null);
                Intent permissionIntent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                // Returns without installing; the download id is not carried in the intent and is
                // re-read from preferences when the result arrives.
                startActivityForResult(permissionIntent, REQUEST_INSTALL_FOR_OREO);
                return;
            }
        } else {
            Logger.log("低版本不需要授权，直接安装");
        }

        // 直接安装 apk
        openDownloadedApk(downloadId);
    }

    /**
     * Handles the result of the install-permission screen and of the installer.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("resultCode==" + resultCode + "  data==" + data);
        // Installs only if permission is now granted; if the user still refused, nothing happens.
        if (requestCode == REQUEST_INSTALL_FOR_OREO && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && getPackageManager().canRequestPackageInstalls()) {
            SharedPreferences downloadPreferences = getSharedPreferences("com.brarovia.newyunketang.SP_APP_DOWNLOAD_ID", MODE_PRIVATE);
            long downloadId = downloadPreferences.getLong("com.brarovia.newyunketang.SP_APP_DOWNLOAD_ID", 0L);
            // 0 is the default when no download id was ever stored.
            if (downloadId == 0L) {
                Toast.makeText(getApplicationContext(), "下载错误", Toast.LENGTH_SHORT).show();
                return;
            }
            openDownloadedApk(downloadId);
        } else if (requestCode == REQUEST_INSTALL) {
            // The installer's result is only logged.
            Logger.log("resultCode=" + resultCode, "data=" + data);
        }
    }

    /**
     * 安装应用程序
     */
    public final void openDownloadedApk(long downloadId) {
        // Null for an unknown or unfinished download id, which leads to the failure toast below.
        Uri uriForDownloadedFile = downloadManager.getUriForDownloadedFile(downloadId);
        File apkFile = uriForDownloadedFile == null ? null : UriUtils.uri2File(uriForDownloadedFile);
        String apk = apkFile == null ? null : apkFile.getPath();
        // Installs only when the path names an existing file whose signatures match the running
        // app; any other case shows the failure toast.
        if (FileUtils.isFile(apk) && hasSameSignatures(apk)) {
            ApkInstaller.installApk(this, apk, REQUEST_INSTALL);
            Logger.log("下载完成：开始安装 downloadId=" + downloadId);
        } else {
            Toast.makeText(getApplicationContext(), "更新下载失败", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * 校验安装包签名与当前应用签名一致
     */
    private boolean hasSameSignatures(String apkPath) {
        // Compares signer sets without regard to order; null or empty signatures on either side,
        // or any exception such as an unreadable archive, give false.
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            PackageInfo installedInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                    || installedInfo.signatures == null || installedInfo.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archiveInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installedInfo.signatures)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
