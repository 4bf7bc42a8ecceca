/*
 * Lets the user choose a school to bind to, by typing its name, by scanning a QR code into the
 * name field, or through an input dialog. Tapping OK sends an asynchronous GET for a text file
 * built from the trimmed name and hands the response to SchoolSearchCallback. The activity is also
 * the view for two presenters. A school result delivered to showSchool sends its first entry's
 * agency id to authPresenter, and a successful auth result delivered to showSchoolAuth opens
 * LaunchMainActivity with the school id. The view fields must be filled by
 * LaunchSearchSchoolActivity_ViewBinding, and the presenters by initInjector, before those paths
 * run.
 */
package com.brarovia.newyunketang.view.user.login.activity;

import dagger.internal.Preconditions;
import android.Manifest;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.dto.SchoolAuthInfo;
import com.brarovia.newyunketang.model.entity.SchoolAuthEntity;
import com.brarovia.newyunketang.model.entity.SchoolEntity;
import com.brarovia.newyunketang.widget.dialog.InputDialog;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.google.zxing.activity.CaptureActivity;

import d.v.AppHelper;

import app.base.BaseActivity;
import app.di.component.ComponentImpl;
import app.di.component.ComponentSource;
import app.net.api.ApiService;
import app.presenter.SchoolAuthPresenter;
import app.presenter.SchoolAuthView;
import app.presenter.SchoolPresenter;
import app.presenter.SchoolView;
import app.common.Logger;
import app.common.UserManager;
import ui.login.school.SchoolInputDialogListener;
import ui.login.school.SchoolSearchCallback;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements both presenter view interfaces and the EasyPermissions callbacks, so presenter
 * results and permission outcomes all come back to this one instance.
 */
public class LaunchSearchSchoolActivity extends BaseActivity implements SchoolView, SchoolAuthView, EasyPermissions.PermissionCallbacks {

    /**
     * These three views are assigned only by LaunchSearchSchoolActivity_ViewBinding, so they stay
     * null until that binding has run.
     */
    public TextView loginOutlineTV;

    public EditText schoolNameET;

    public TextView okTV;

    /**
     * Both permissions must be held before the scanner opens; onClick checks this array, and
     * onPermissionsGranted uses its length as the threshold.
     */
    public String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * Both are created in initInjector; showSchool calls authPresenter, so it relies on injection
     * having happened first.
     */
    public SchoolAuthPresenter authPresenter;
    public SchoolPresenter searchPresenter;

    public int requestAttempts = 0;
    @Override
    public int attachLayoutRes() {
        return R.layout.fragment_luanch_search_school;
    }

    @Override
    public void initInjector() {
        ComponentSource source = AppHelper.appComponent;
        // Throws if the application component has not been set, and the cast below requires it to
        // be a ComponentImpl.
        if (source == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(source, ComponentSource.class);
        Preconditions.checkNotNull((Object) this, "Cannot return null from a non-@Nullable @Provides method");
        // Each presenter is given this activity as its view and an ApiService taken from the
        // component.
        ComponentImpl component = (ComponentImpl) source;
        ApiService authApi = component.getApi();
        Preconditions.checkNotNull(authApi, "Cannot return null from a non-@Nullable component method");
        authPresenter = new SchoolAuthPresenter(this, authApi);
        Preconditions.checkNotNull((Object) this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService searchApi = component.getApi();
        Preconditions.checkNotNull(searchApi, "Cannot return null from a non-@Nullable component method");
        searchPresenter = new SchoolPresenter(this, searchApi);
    }

    @Override
    public void initViews() {
        AppHelper.setStatusBar(this);

        UserInfo userInfo = UserManager.getInstance().getStoredUser();
        // The name field is prefilled only when a stored user exists, has school info, and that
        // info has a non-empty agency name; otherwise the field is left unchanged.
        if (userInfo != null
                && userInfo.getAboutSchoolInfo() != null
                && !TextUtils.isEmpty(userInfo.getAboutSchoolInfo().getAgency_name())) {
            schoolNameET.setText(userInfo.getAboutSchoolInfo().getAgency_name());
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok:
                // A name that is empty after trimming, such as "   ", is rejected with a toast and
                // no request is made.
                if (TextUtils.isEmpty(schoolNameET.getText().toString().trim())) {
                    Toast.makeText(getApplicationContext(), "请输入您要绑定的网校", Toast.LENGTH_SHORT).show();
                } else {
                    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
                    // At level NONE the interceptor logs nothing for these requests.
                    interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    // A connect attempt gives up after 10 seconds, while reading and writing each
                    // allow 60 seconds.
                    builder.connectTimeout(10, TimeUnit.SECONDS);
                    builder.readTimeout(60, TimeUnit.SECONDS);
                    builder.writeTimeout(60, TimeUnit.SECONDS);
                    builder.addInterceptor(interceptor);

                    OkHttpClient okHttpClient = builder.build();
                    // The school's entry is a text file named after the entered school name
                    HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
                    urlBuilder.scheme("https");
                    urlBuilder.host("domainlist.example");
                    // The trimmed name plus ".txt" becomes one path segment, so " North " turns
                    // into "North.txt"; OkHttp percent-encodes spaces or slashes inside it instead
                    // of splitting it into more segments.
                    urlBuilder.addPathSegment(schoolNameET.getText().toString().trim() + ".txt");
                    HttpUrl url = urlBuilder.build();

                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(url);
                    requestBuilder.method("GET", null);
                    Request request = requestBuilder.build();

                    Call call = okHttpClient.newCall(request);
                    // enqueue returns at once, and the response or failure reaches
                    // SchoolSearchCallback on an OkHttp worker thread rather than the UI thread.
                    call.enqueue(new SchoolSearchCallback(this));
                }

                break;

            case R.id.scanner_qr_code:
                // With both permissions held the scanner opens directly; otherwise a request with
                // code 110 is made, and its outcome arrives through onRequestPermissionsResult.
                if (EasyPermissions.hasPermissions(getApplicationContext(), permissions)) startScanner();
                else EasyPermissions.requestPermissions(this, "请允许以下权限", 110, permissions);
                break;

            case R.id.login_outline:
                InputDialog dialog = new InputDialog();
                dialog.show(getSupportFragmentManager(), "mac");
                // The callback is assigned after show is called, and SchoolInputDialogListener
                // receives this activity.
                dialog.callback = new SchoolInputDialogListener(this);
                break;
        }
    }


    public final void startScanner() {
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), CaptureActivity.class);
        // Request code 111 is the value onActivityResult checks for when it reads the scan result.
        startActivityForResult(intent, 111);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is used only when it answers request 111, has result code 161 and carries the
        // qr_scan_result extra; anything else, including a cancelled scan, is ignored.
        if (requestCode == 111 && resultCode == 161 && data != null && data.hasExtra("qr_scan_result")) {
            String result = data.getStringExtra("qr_scan_result");
            Logger.log("result=" + result);
            // A present but empty result shows the invalid-QR toast and does not clear the name
            // field.
            if (!TextUtils.isEmpty(result)) {
                schoolNameET.setText(result);
            } else {
                Toast.makeText(this, "非法的二维码", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what triggers onPermissionsGranted and
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The scanner opens only if the granted list is at least as long as the permissions array.
        // Granting CAMERA alone gives size 1 against length 2, so nothing opens.
        if (perms.size() >= permissions.length) {
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), CaptureActivity.class);
            startActivityForResult(intent, 111);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The failure toast appears whenever at least one requested permission is denied.
        if (!perms.isEmpty()) {
            Toast.makeText(getApplicationContext(), "获取权限失败", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void hideLoading() {

    }

    public void afterTextChanged(Editable editable) {
        // Called from the binding's onTextChanged on every edit, so OK stays enabled only while
        // the trimmed text is non-empty: " a " enables it and "   " disables it.
        okTV.setEnabled(editable.toString().trim().length() > 0);
    }

    @Override
    public void showSchoolAuth(SchoolAuthEntity entity) {
        // A code other than 0 is ignored with no message; on 0 the entity's data is passed to
        // LaunchMainActivity as the school id extra.
        if (entity.getCode() == 0) {
            Intent intent = new Intent(this, LaunchMainActivity.class);
            intent.putExtra("com.brarovia.newyunketang.EXTRA_SCHOOL_ID", entity.getData());
            startActivity(intent);
        }
    }

    @Override
    public void showSchool(SchoolEntity entity) {
        Toast toast;
        // There are three outcomes. A non-zero code shows the server's message, code 0 with an
        // empty list shows a failure toast, and code 0 with entries starts the auth step.
        if (entity.getCode() == 0) {
            if (entity.getData().size() > 0) {
                Logger.log(entity.getData());
                // Only the first entry is used, even when several schools match.
                SchoolAuthInfo data = entity.getData().get(0);
                Logger.log("schoolInfos=" + data.getAgencyId());
                authPresenter.loadSchoolAuth(data.getAgencyId());
            } else {
                toast = Toast.makeText(getApplicationContext(), "获取网校失败", Toast.LENGTH_SHORT);
                toast.show();
            }
        } else {
            toast = Toast.makeText(getApplicationContext(), entity.getMsg(), Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    public void hideAuthLoading() {

    }
}
