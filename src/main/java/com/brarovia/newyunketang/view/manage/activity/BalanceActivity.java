/*
 * Balance screen that inflates its layout and handles only the back button, which finishes the
 * activity.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;

import butterknife.OnClick;

import com.brarovia.newyunketang.yunxixueyuan.R;

import app.base.BaseActivity;

public class BalanceActivity extends BaseActivity {

    @Override
    public void initInjector() {

    }

    @Override
    public int attachLayoutRes() {
        return R.layout.activity_balance;
    }

    /**
     * Nothing to set up; the layout is used as inflated.
     */
    @Override
    public void initViews() {

    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
