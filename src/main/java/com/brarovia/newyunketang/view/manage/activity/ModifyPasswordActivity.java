/*
 * Lets the user change the password. initViews binds the two password fields and the ok button,
 * attaches the text watchers, and sets the back and ok clicks. Pressing ok sends the old and new
 * passwords to the API on an IO thread and handles the reply on the main thread. On success the
 * new password is written into the current user record and saved through UserInfoStore, a toast
 * shows the server message and the screen closes. On a server error UserManager reports it, and on
 * a transport failure a fixed toast shows, leaving the screen open in both cases.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.yunxixueyuan.R;

import d.v.AppHelper;

import app.base.BaseActivity;
import app.common.UserManager;
import app.data.store.UserInfoStore;
import app.manage.listener.NewPasswordWatcher;
import app.manage.listener.OldPasswordWatcher;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Changes the password: old and new password, ok is enabled when both are filled.
 */
public class ModifyPasswordActivity extends BaseActivity {

    public EditText oldPasswordET;
    public EditText newPasswordET;
    public TextView okTV;

    @Override
    public int attachLayoutRes() {
        return R.layout.activity_modify_password;
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void initViews() {
        oldPasswordET = findViewById(R.id.old_password);
        newPasswordET = findViewById(R.id.new_password);
        okTV = findViewById(R.id.ok);
        // Each watcher checks the field it is named after, so each is attached to the other field.
        oldPasswordET.addTextChangedListener(new NewPasswordWatcher(this));
        newPasswordET.addTextChangedListener(new OldPasswordWatcher(this));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        okTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields are read when ok is pressed, and each press starts a new request.
                AppHelper.appComponent.getApi()
                        .changePassword(oldPasswordET.getText().toString(), newPasswordET.getText().toString())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseEntity>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(BaseEntity entity) {
                                // Code 0 means the server accepted the change. The password stored
                                // locally is read from the field again when the reply arrives.
                                if (entity.getCode() == 0) {
                                    // The kept user record is updated and saved so the stored
                                    // password matches the one the server now has.
                                    UserInfo userInfo = UserManager.getInstance().getCurrentUser();
                                    userInfo.setPassword(newPasswordET.getText().toString());
                                    UserInfoStore.getInstance().saveUserInfo(userInfo);
                                    Toast.makeText(getApplicationContext(), entity.getMsg(), Toast.LENGTH_SHORT).show();
                                    finish();
                                } else {
                                    // Any other code goes to UserManager and the screen stays open
                                    // for another try.
                                    UserManager.getInstance().handleResponseError(getApplicationContext(), entity);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A transport failure shows a fixed network-failure toast and the
                                // screen stays open.
                                Toast.makeText(getApplicationContext(), "网络连接失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        });
    }
}
