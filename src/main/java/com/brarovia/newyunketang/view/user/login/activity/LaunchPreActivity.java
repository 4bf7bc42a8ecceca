/*
 * Splash screen that checks runtime permissions and then decides where the user goes. When every
 * permission is already held, it posts LaunchPreRunnable after one second. Otherwise it collects
 * the missing permissions and requests them with code 100, and EasyPermissions routes the outcome
 * to onPermissionsGranted or onPermissionsDenied. checkLoginAndEnter stores a host preference and
 * opens MainActivity if the user is logged in or an auth code is stored. Otherwise it asks the
 * presenter for school auth, and showSchoolAuth later opens LaunchMainActivity with the returned
 * data.
 */
package com.brarovia.newyunketang.view.user.login.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brarovia.newyunketang.model.entity.SchoolAuthEntity;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.yunxixueyuan.R;

import d.v.AppHelper;
import dagger.internal.Preconditions;

import app.base.BaseActivity;
import app.di.component.ComponentImpl;
import app.di.component.ComponentSource;
import app.net.api.ApiService;
import app.presenter.SchoolAuthPresenter;
import app.presenter.SchoolAuthView;
import app.common.AuthCodePreferences;
import app.common.HostPreferences;
import app.common.Logger;
import app.common.UserManager;
import ui.login.school.LaunchPreRunnable;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class LaunchPreActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, SchoolAuthView {

    /**
     * All of these must be granted for initViews to skip the request and go straight to the
     * delayed runnable.
     */
    public String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.RECORD_AUDIO,
    };

    public ImageView customMadeIV;
    public TextView normalTV;

    public String appName;

    /**
     * Rebuilt on each initViews; its size is what onPermissionsGranted compares against the
     * granted list.
     */
    public final ArrayList<String> pendingPermissions = new ArrayList<>();
    public SchoolAuthPresenter presenter;

    @Override
    public int attachLayoutRes() {
        return R.layout.fragment_launch_pre;
    }

    @Override
    public void initInjector() {
        ComponentSource component = AppHelper.appComponent;
        if (component == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(component, ComponentSource.class);
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService apiService = ((ComponentImpl) component).getApi();
        Preconditions.checkNotNull(apiService, "Cannot return null from a non-@Nullable component method");

        presenter = new SchoolAuthPresenter(this, apiService);
    }

    @Override
    public void initViews() {
        AppHelper.setStatusBar(this);

        customMadeIV.setVisibility(View.VISIBLE);
        normalTV.setVisibility(View.GONE);

        if (EasyPermissions.hasPermissions(this, permissions)) {
            // The Handler is created on the main thread, so the runnable runs on the main thread
            // after a 1000 ms delay.
            Handler handler = new Handler();
            handler.postDelayed(new LaunchPreRunnable(this), 1000);
        } else {

            if (pendingPermissions.size() > 0) {
                // Clearing first stops a repeated initViews from listing the same permission
                // twice.
                pendingPermissions.clear();
            }

            // Collect only the permissions not granted yet
            for (String permission : permissions) {
                if (!EasyPermissions.hasPermissions(this, new String[]{permission})) {
                    pendingPermissions.add(permission);
                }
            }

            String[] deniedPermissions = new String[pendingPermissions.size()];
            for (int i = 0; i < pendingPermissions.size(); i++) {
                deniedPermissions[i] = pendingPermissions.get(i);
            }

            // Nothing is requested when the per-permission checks find no missing permission.
            if (deniedPermissions.length > 0) {
                String str = appName +
                        "的正常运行需要这些权限，请开启";
                EasyPermissions.requestPermissions(this, str, 100
                        , deniedPermissions);
            }
        }
    }

    /**
     * Static entry point that just calls checkLoginAndEnter on the given activity.
     */
    public static void proceedToMain(LaunchPreActivity launchPreActivity) {
        launchPreActivity.checkLoginAndEnter();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to EasyPermissions, which calls back onPermissionsGranted and
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        // Any denial shows a long toast naming the app and finishes the activity one second later.
        if (perms.size() > 0) {
            Toast.makeText(this,
                    appName + "请求权限失败，应用即将退出。如需继续使用，请授予" + appName + "所需权限。",
                    Toast.LENGTH_LONG).show();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Proceeds only if every requested permission was granted. For example, 3 pending and 3
        // granted continues; 2 of 3 granted finishes the activity.
        if (perms.size() == pendingPermissions.size()) {
            checkLoginAndEnter();
        } else {
            finish();
        }
    }

    public final void checkLoginAndEnter() {

        // commit() writes synchronously, so the host value is stored before the next screen
        // starts.
        HostPreferences.getInstance().preferences.edit()
                .putString("com.brarovia.newyunketang.SP_HOST_PRE", "app.service.example").commit();

        Intent i = null;
        // A logged-in user goes to MainActivity first; otherwise a stored auth code also leads
        // there.
        if (UserManager.getInstance().isLoggedIn()) {
            i = new Intent(this, MainActivity.class);
        } else {
            Logger.log("checkLogin=" + AuthCodePreferences.getInstance().hasAuthCode());
            if (AuthCodePreferences.getInstance().hasAuthCode()) {
                i = new Intent(this, MainActivity.class);
            } else {
                presenter.loadSchoolAuth(812);
                // Returning here skips startActivity and finish, so this activity stays open until
                // showSchoolAuth handles the presenter's result.
                return;
            }
        }
        startActivity(i);
        finish();
    }

    @Override
    public void showSchoolAuth(SchoolAuthEntity entity) {
        Intent intent = new Intent(this, LaunchMainActivity.class);
        intent.putExtra("com.brarovia.newyunketang.EXTRA_SCHOOL_ID", entity.getData());
        startActivity(intent);
        finish();
    }

    @Override
    public void hideLoading() {

    }
}
