/*
 * Receives video files uploaded over the local Wi-Fi network and registers them for offline
 * playback. initViews requests location and storage permissions, shows the Wi-Fi name and the
 * device address, starts WebService and listens for local UPLOAD_FILE_INFO broadcasts.
 * uploadReceiver moves the progress bar on each report. On completion it passes the file to
 * NativeFile.getFileByte with config and asks the presenter to authorize it, and
 * showLoadLocalVideoAuthInfo stores lesson and video records when the answer succeeds. filePath
 * and config carry the last completed upload from the receiver to that callback, and onDestroy
 * stops the service and unregisters the receiver.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.arialyy.aria.core.task.DownloadTask;
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity;
import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog;
import com.brarovia.newyunketang.wifi.WebService;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.brarovia.video.Config;
import com.brarovia.video.NativeFile;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.dto.LocalVideoDto;

import d.v.AppHelper;

import app.base.BaseActivity;
import app.common.Logger;
import app.di.component.ComponentImpl;
import app.di.component.ComponentSource;
import app.net.api.ApiService;
import app.presenter.LocalVideoAuthPresenterImpl;
import app.presenter.LocalVideoAuthView;
import app.store.LocalLessonStore;
import app.store.LocalVideoStore;
import app.wifi.server.UploadFile;

import dagger.internal.Preconditions;
import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class WIFIImportActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, LocalVideoAuthView {

    public TextView wifiNameTV;
    public TextView ipTV;
    public ContentLoadingProgressBar progressBar;
    public TextView fileNameTV;
    public TextView fileProgressTV;
    public TextView questionTV;

    @Override
    public int attachLayoutRes() {
        return R.layout.activity_wifi_import;
    }

    @Override
    public void initInjector() {
        ComponentSource componentSource = AppHelper.appComponent;
        if (componentSource == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(componentSource, ComponentSource.class);
        Preconditions.checkNotNull((Object) this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService apiService = ((ComponentImpl) componentSource).getApi();
        Preconditions.checkNotNull(apiService, "Cannot return null from a non-@Nullable component method");
        presenter = new LocalVideoAuthPresenterImpl(this, apiService);
    }

    @Override
    public void initViews() {
        // The help label is hidden from the start, though it stays bound to onClick.
        questionTV.setVisibility(View.GONE);
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        // Request code 110 comes back through onRequestPermissionsResult, and a grant refreshes
        // the Wi-Fi name in onPermissionsGranted.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "为了更好的体验，请授予权限", 110, perms);
        }
        // Runs at once even while permissions are still pending; the name is read again after a
        // grant.
        updateWifiInfo();
        WebService.start(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("UPLOAD_FILE_INFO");
        // Registered here and unregistered in onDestroy; only broadcasts sent through
        // LocalBroadcastManager inside this app reach it.
        LocalBroadcastManager.getInstance(this).registerReceiver(uploadReceiver, intentFilter);
    }

    public final void updateWifiInfo() {
        ConnectivityManager cm =
                (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State wifiState = null;
        // With no Wi-Fi network, or a state other than connected or connecting, both labels are
        // left unchanged.
        if (wifiInfo != null) {
            wifiState = wifiInfo.getState();
        }
        if (wifiState != null) {
            if (wifiState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTING) {
                WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiinfo = wifiManager.getConnectionInfo();
                String ipStr = null;
                // An address of 0 leaves ipStr null, which takes the fallback branch below.
                if (wifiinfo != null && wifiinfo.getIpAddress() != 0) {
                    int ipAddress = wifiinfo.getIpAddress();
                    // The int holds the first octet in its lowest byte: 0x0100A8C0 gives 0xC0,
                    // 0xA8, 0x00 and 0x01, that is 192.168.0.1.
                    ipStr = (ipAddress & 0xFF) + "." + ((ipAddress >> 8) & 0xFF) + "."
                            + ((ipAddress >> 16) & 0xFF) + "." + (ipAddress >> 24 & 0xFF);
                }
                if (!TextUtils.isEmpty(ipStr)) {
                    // The address and 12345 fill the http_address_format string. The label is
                    // disabled while an address is shown and enabled with the fallback text, so
                    // only the fallback accepts the tap that reruns updateWifiInfo.
                    ipTV.setText(getString(R.string.http_address_format, ipStr, 12345));
                    ipTV.setEnabled(false);
                } else {
                    ipTV.setText(getString(R.string.open_wifi));
                    ipTV.setEnabled(true);
                }
                wifiNameTV.setText(wifiManager.getConnectionInfo().getSSID());
                Logger.log(new Object[]{wifiManager.getConnectionInfo()});
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stopped before the receiver is removed and before super, undoing what initViews started.
        WebService.stop(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(uploadReceiver);
        super.onDestroy();
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Reads the SSID again one second after the grant rather than at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                String name = wifiManager.getConnectionInfo().getSSID();
                wifiNameTV.setText(name);
            }
        }, 1000);

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied on this
        // activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //--------------------------------------onclick--------------------------------------//

    @Override
    public void onBackPressed() {
        // The dialog appears only while a transfer is partway done; at 0 or 100 the activity
        // leaves at once.
        if (progressBar.getProgress() < 100 && progressBar.getProgress() > 0) {
            showCancelDialog(new MultiChoiceDialog.ChoiceListener() {
                @Override
                public void onConfirm() {
                    // Calls the superclass back handling, since calling this class's onBackPressed
                    // here would show the dialog again.
                    WIFIImportActivity.super.onBackPressed();
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            super.onBackPressed();
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ip:
                updateWifiInfo();
                break;
            case R.id.question:
                Intent intent = new Intent(this, WebActivity.class);
                // Opens WebActivity with a help page, under the extra key that WebActivity reads.
                intent.putExtra("WebBannerActivity_EXTRA_URL", "http://www.school-help.example/act.php?to=wifiHelp");
                startActivity(intent);
                break;
            case R.id.back:
                // Same partway-done check as onBackPressed, but confirming calls finish directly.
                if (progressBar.getProgress() < 100 && progressBar.getProgress() > 0) {
                    showCancelDialog(new MultiChoiceDialog.ChoiceListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Path of the last completed upload, read later by showLoadLocalVideoAuthInfo when the
     * authorization answer arrives.
     */
    public String filePath = "";

    public BroadcastReceiver uploadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("UPLOAD_FILE_INFO".equals(intent.getAction())) {
                // A broadcast carries either a progress extra or a completion extra; the progress
                // extra is checked first.
                if (intent.hasExtra("UPLOAD_FILE_INFO")) {
                    UploadFile file = intent.getParcelableExtra("UPLOAD_FILE_INFO");
                    if (file == null) {
                        return;
                    }
                    // Multiplying by 100L before dividing keeps the percentage in long arithmetic:
                    // 512 of 2048 bytes gives 51200 / 2048 = 25.
                    int progress = (int) (file.uploadedSize * 100L / file.totalSize);
                    progressBar.setProgress(progress);
                    fileNameTV.setText(file.fileName);
                    fileProgressTV.setText(progress + "%");
                } else if (intent.hasExtra("UPLOAD_FILE_COMPETE")) {
                    progressBar.setProgress(100);
                    fileProgressTV.setText("100%");
                    filePath = intent.getStringExtra("UPLOAD_FILE_COMPETE");
                    // Temporary files still mark the bar as complete, but they are not parsed or
                    // authorized.
                    if (filePath.contains(".tmp")) {
                        return;
                    }
                    // One Config is created on first use and reused for every completed file.
                    if (config == null) {
                        config = new Config();
                    }
                    if (!TextUtils.isEmpty(filePath)) {
                        NativeFile.getFileByte(filePath, config);
                        Logger.log(new Object[]{new StringBuilder("解析文件:").append(config).toString(),
                                new StringBuilder("path:").append(filePath).toString()});
                        // A zero encryption seed is sent as "1" (seed 0 becomes "1", seed 7 stays
                        // "7"); the first argument is null.
                        presenter.loadLocalVideoAuth(null, config.getFileSign(), AppHelper.getDeviceId(WIFIImportActivity.this)
                                , String.valueOf((config.getRandomSeed_Enc() != 0 ? config.getRandomSeed_Enc() : 1)));
                    }
                }
            }
        }
    };
    public LocalVideoAuthPresenterImpl presenter;
    public Config config;


    /**
     * Passes the title and message through the dialog's arguments Bundle; with a null listener the
     * dialog is shown without one.
     */
    public final void showCancelDialog(MultiChoiceDialog.ChoiceListener listener) {
        MultiChoiceDialog dialog = new MultiChoiceDialog();
        Bundle bundle = new Bundle();
        bundle.putString("Tips_Dialog_DIALOG_TITLE", getString(android.R.string.dialog_alert_title));
        bundle.putString("Tips_Dialog_DIALOG_MSG", "文件传输中，关闭此页面将可能导致文件传输失败，是否关闭此页面？");
        dialog.setArguments(bundle);
        if (listener != null) {
            dialog.listener = listener;
        }
        dialog.show(getSupportFragmentManager(), "cancelImport");
    }

    @Override
    public void showLoadLocalVideoAuthInfo(DownloadTask downloadTask, LocalVideoAuthEntity data) {
        // filePath and config here are the values from the most recent completed upload, not
        // values captured per request.
        File file = new File(filePath);
        if (data.getCode() == 0) {

            List<LocalVideoAuthEntity.LocalVideoAuthInfo> data2 = data.getData();
            // Only the first authorization entry is used. An empty or null list shows the failure
            // toast ending in 1, and a non-zero code shows the one ending in 2.
            if (data2 != null && data2.size() > 0) {
                LocalVideoAuthEntity.LocalVideoAuthInfo info = data2.get(0);
                // The entry id fills both id arguments, once as long and once as int; the seed
                // comes from config.
                LocalLessonDto lesson = new LocalLessonDto(info.getId().longValue(), info.getId().intValue(), info.getVideo_title(), info.getCover(), config.getRandomSeed_Enc(), info.getAuthCode(), 0L, 0, 0, 0, "", info.getAuth(), info.getTeacherName(), info.getOnLearn());
                // insertOrReplace overwrites a stored record with the same key, so importing the
                // same file again updates it.
                LocalLessonStore.getInstance().daoSession.insertOrReplace(lesson);
                // The file sign must be a decimal number, or Long.parseLong throws
                // NumberFormatException.
                LocalVideoDto videoDto = new LocalVideoDto(filePath, file.getName(), Long.parseLong(config.getFileSign()), 0L, false);
                LocalVideoStore.getInstance().daoSession.insertOrReplace(videoDto);
                Toast.makeText(getApplicationContext(), new StringBuilder("导入文件").append(file.getName()).append("成功").toString(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), new StringBuilder("导入文件").append(file.getName()).append("失败1").toString(), Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(getApplicationContext(), new StringBuilder("导入文件").append(file.getName()).append("失败2").toString(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void loadLocalVideoAuthInfoComplete() {

    }
}
