/*
 * Offline login screen that shows the device id and accepts an authorization code typed by the
 * user. On login, NativeFile.decryptAuthCode checks the code against the device id. A non-empty
 * result counts as valid: the code is saved to AuthCodePreferences, every activity in
 * YKTApplication.activityList is finished and MainActivity is started. An empty result shows an
 * error toast and leaves the screen as it is.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import d.v.AppHelper;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.navigation.Navigation;

import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.brarovia.video.NativeFile;


import app.base.BaseFragment;
import app.common.Logger;
import app.common.AuthCodePreferences;

public class LaunchOutLineLoginFragment extends BaseFragment {

    public TextView macTV;
    public EditText outlinePasswordET;
    public TextView loginTV;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_out_line_login;
    }

    /**
     * No presenters are used, so nothing is injected.
     */
    @Override public void initInjector() {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                Navigation.findNavController(view).popBackStack();
                break;
            case R.id.login:
                String authCode = outlinePasswordET.getText().toString();
                // Any non-empty decrypted text is treated as success; its content is only logged.
                String authJson = NativeFile.decryptAuthCode(authCode,
                        AppHelper.getDeviceId(getContext()), -1, 0);
                Logger.log("authJson=" + authJson);
                if (!TextUtils.isEmpty(authJson)) {
                    // 存储authCode
                    AuthCodePreferences.getInstance().setAuthCode(authCode);
                    // 使所有activity finish()
                    for (Activity activity : YKTApplication.activityList) {
                        activity.finish();
                    }
                    // 启动新MainActivity
                    Intent intent = new Intent(getContext(), MainActivity.class);
                    // Started after the finish loop, using the context of the host activity that
                    // is finishing.
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext().getApplicationContext(), "离线密码错误,请重新输入", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The device id shown here is the same one decryptAuthCode checks the code against.
        macTV.setText(AppHelper.getDeviceId(getContext()));
        outlinePasswordET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any input enables the button, spaces included, because the length is not
                // trimmed.
                loginTV.setEnabled(s.length() > 0);
            }
        });
    }
}
