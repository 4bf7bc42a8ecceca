/*
 * Hosts the launch and login screen, whose content sits under a navigation host whose controller
 * handles Up. A local broadcast can show or hide the skip button, and tapping skip opens
 * MainActivity and finishes this screen. The school auth info comes from the launching intent; it
 * is read in initViews and again in each onResume and exposed through getSchoolAuthInfo. The
 * receiver is registered in initViews and unregistered in onDestroy.
 */
package com.brarovia.newyunketang.view.user.login.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import com.brarovia.newyunketang.model.dto.SchoolAuthInfo;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.yunxixueyuan.R;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.Navigation;

import d.v.AppHelper;

import app.base.BaseActivity;

public class LaunchMainActivity extends BaseActivity {

    /**
     * Reacts only to the skip action that carries the skip extra: true makes the button VISIBLE
     * and false makes it GONE. Without the extra, the button's visibility is left unchanged.
     */
    public BroadcastReceiver skipReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.brarovia.newyunketang.ACTION_SKIP_ID".equals(intent.getAction())) {
                if (intent.hasExtra("com.brarovia.newyunketang.EXTRA_SKIP_ID")) {
                    skipTV.setVisibility(intent.getBooleanExtra("com.brarovia.newyunketang.EXTRA_SKIP_ID", false) ? View.VISIBLE : View.GONE);
                }
            }
        }
    };

    public TextView skipTV;
    public TextView appRightTV;
    public SchoolAuthInfo schoolAuthInfo;

    @Override
    public int attachLayoutRes() {
        return R.layout.activity_launch_main;
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void initViews() {
        AppHelper.setStatusBar(this);

        // The app_right label is always hidden on this screen.
        appRightTV.setVisibility(View.GONE);
        schoolAuthInfo = getIntent().getParcelableExtra("com.brarovia.newyunketang.EXTRA_SCHOOL_ID");

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.brarovia.newyunketang.ACTION_SKIP_ID");
        // A LocalBroadcastManager registration receives only in-process broadcasts; it must be
        // matched by the unregister call in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(skipReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(skipReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Delegates Up navigation to the NavController attached to the view with id
        // launchLoginFragment.
        return Navigation.findNavController(this, R.id.launchLoginFragment).navigateUp();
    }

    public SchoolAuthInfo getSchoolAuthInfo() {
        return schoolAuthInfo;
    }

    public void onClick(View view) {

        // Only the skip id is handled; clicks from any other view are ignored.
        switch (view.getId()) {
            case R.id.skip:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading on resume keeps the field in step with getIntent(), which returns a newer
        // intent if setIntent was called.
        schoolAuthInfo = getIntent().getParcelableExtra("com.brarovia.newyunketang.EXTRA_SCHOOL_ID");
    }
}
