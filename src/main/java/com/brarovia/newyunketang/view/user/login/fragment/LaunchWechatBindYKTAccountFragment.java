/*
 * Links an existing account, given by name and password, to a user identified by a union id in the
 * fragment arguments, then completes sign-in. The login button sends the bind request on an IO
 * thread and hands the result, on the main thread, to a WechatUserObserver built on the bind
 * presenter. A successful user in showUser triggers the school request, a successful school in
 * showSchoolInfo triggers the VIP request, and a successful VIP in showVip saves the user and
 * switches to MainActivity. Each step continues only on code 0, and the create-account button
 * forwards the same arguments to the account-creation screen.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import dagger.internal.Preconditions;
import com.blankj.utilcode.util.AppUtils;
import d.v.AppHelper;

import androidx.navigation.Navigation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.local.table.AboutSchoolInfo;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.entity.AboutSchoolEntity;
import com.brarovia.newyunketang.model.entity.UserEntity;
import com.brarovia.newyunketang.model.entity.VIPEntity;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.yunxixueyuan.R;

import app.base.BaseFragment;
import app.di.component.ComponentImpl;
import app.di.component.ComponentSource;
import app.net.api.ApiService;
import app.presenter.AboutSchoolPresenterImpl;
import app.presenter.SchoolInfoView;
import app.presenter.UserBindView;
import app.presenter.VipPresenter;
import app.presenter.VipView;
import app.presenter.WechatBindPresenter;
import app.presenter.WechatUserObserver;
import app.common.HostPreferences;
import app.common.Logger;
import app.common.UserManager;
import app.store.LocalLessonStore;

/**
 * 登陆界面：微信第一次登陆时绑定已有账号
 */
public class LaunchWechatBindYKTAccountFragment extends BaseFragment implements UserBindView, VipView, SchoolInfoView {

    public EditText userNameET;

    public EditText userPasswordET;

    //登录按钮
    public TextView loginTV;

    /**
     * Its api is also called directly for the bind request in onClick.
     */
    public WechatBindPresenter loginPresenter;
    public AboutSchoolPresenterImpl aboutSchoolPresenter;
    /**
     * Set from the response in showUser and completed in showVip before it is saved.
     */
    public UserInfo userInfo;
    /**
     * Held from showSchoolInfo until showVip, and attached to userInfo only after the VIP step
     * succeeds.
     */
    public AboutSchoolInfo aboutSchoolInfo;
    public VipPresenter vipPresenter;
    /**
     * Read from the arguments in initView and used for both the bind request and the school
     * lookup.
     */
    public long schoolId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_launch_wechat_bind_ykt_account;
    }

    @Override
    public void initInjector() {
        // throw null raises a NullPointerException when no component is set. Each presenter then
        // gets an ApiService from the component that is checked to be non-null.
        ComponentSource component = AppHelper.appComponent;
        if (component == null) {
            throw null;
        }
        Preconditions.checkBuilderRequirement(component, ComponentSource.class);
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService api = ((ComponentImpl)component).getApi();
        Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable component method");
        this.loginPresenter = new WechatBindPresenter((UserBindView)this, api);

        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        api = ((ComponentImpl)component).getApi();
        Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable component method");
        this.aboutSchoolPresenter = new AboutSchoolPresenterImpl((SchoolInfoView)this, api);

        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        api = ((ComponentImpl)component).getApi();
        Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable component method");
        this.vipPresenter = new VipPresenter((VipView)this, api);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The arguments bundle must be present. getLong returns 0 when the key is absent.
        schoolId = getArguments().getLong("LaunchWechatBindYKTAccountFragment_EXTRA_SCHOOL_ID");
    }

    /**
     * Enables login only when both trimmed fields are non-empty: lengths 5 and 0 give 0 and
     * disable it, while 5 and 8 give 40 and enable it.
     */
    public void afterTextChanged() {
        String userName = userNameET.getText().toString().trim();
        String userPassword = userPasswordET.getText().toString().trim();
        loginTV.setEnabled(userName.length() * userPassword.length() > 0);
    }

    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.login:
                // Both values are trimmed before the empty checks and the request, so input made
                // only of spaces counts as empty.
                String phoneNumber = userNameET.getText().toString().trim();
                String password = userPasswordET.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumber)) {
                    Toast.makeText(getContext().getApplicationContext(), R.string.validate_user_name, Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(getContext().getApplicationContext(), R.string.validate_password, Toast.LENGTH_LONG).show();
                    return;
                }

                // The union id is read from the arguments when the button is clicked, and
                // getString returns null if it is absent. The request also sends the device id,
                // device model and app version code.
                String unionId = getArguments().getString("LaunchWechatBindYKTAccountFragment_EXTRA_UNION_ID");
                // 绑定请求在后台线程执行，结果回到主线程处理
                loginPresenter.api.bindOldAccount(phoneNumber, password, unionId, schoolId, d.v.AppHelper.getDeviceId(getContext()), Build.MODEL, String.valueOf(AppUtils.getAppVersionCode()))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WechatUserObserver(loginPresenter));
                break;
            // Passes the same arguments bundle on, so the creation screen receives the school id
            // and union id.
            case R.id.create_account:
                //1.跳转新建账号界面
                Navigation.findNavController(v).navigate(R.id.action_launchWechatBindYKTAccountFragment_to_launchWechatCreateYKTAccountFragment, getArguments());
                break;
            case R.id.back:
                Logger.log(new Object[]{"点了一下返回"});
                Navigation.findNavController(v).popBackStack();
                break;
        }
    }

    @Override
    public void onLoadFinished() {

    }

    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onBindComplete() {

    }


    @Override
    public void showUser(UserEntity userEntity) {
        Logger.log(new Object[]{"showBindYKTAccount:" + userEntity.getMsg()});

        // userInfo is assigned before the school request is sent, because showSchoolInfo reads its
        // tokens. On failure, the server message is shown instead.
        if (userEntity.getCode() == 0L) {
            HostPreferences.getInstance().migrateHostPreference();
            userInfo = userEntity.getData();
            aboutSchoolPresenter.loadAboutSchool(schoolId);
        } else {
            Toast.makeText(getContext().getApplicationContext(), userEntity.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showVip(VIPEntity vipEntity) {

        // Attaches the held school info, the VIP info and the trimmed password before saving.
        if (vipEntity.getCode() == 0L) {
            userInfo.setAboutSchoolInfo(aboutSchoolInfo);
            userInfo.setVipDetailInfo(vipEntity.getData().getInfo());

            userInfo.setPassword(userPasswordET.getText().toString().trim());
            // If a different user was stored before, all local lesson records are deleted so they
            // do not stay under the new account. With no stored user, nothing is deleted.
            if (UserManager.getInstance().getStoredUser() != null) {
                long currentUserId = UserManager.getInstance().getStoredUser().getUid();
                if (userInfo.getUid() != currentUserId) {
                    LocalLessonStore.getInstance().daoSession.getLocalLessonDtoDao().deleteAll();
                }
            }

            // If the fragment is detached it stops here without saving the user or switching
            // screens, although lesson records may already have been cleared.
            if (getContext() == null) return;

            UserManager.getInstance().saveUser(userInfo);

            // MainActivity is started first, and the activities in the application's list are
            // finished afterwards.
            startActivity(new Intent(getContext(), MainActivity.class));

            for (int i = 0; i < YKTApplication.activityList.size(); i++) {
                Activity activity = YKTApplication.activityList.get(i);
                activity.finish();
            }
        }
    }

    @Override
    public void showSchoolInfo(AboutSchoolEntity aboutSchoolEntity) {

        // Keeps the school data for showVip and requests VIP info with the bound user's token
        // secret and token. On failure, a message is shown only while the fragment is attached.
        if (aboutSchoolEntity.getCode() == 0L) {
            aboutSchoolInfo = aboutSchoolEntity.getData();
            vipPresenter.buyVip(userInfo.getOauth_token_secret(), userInfo.getOauth_token());
        } else if (getContext() != null) {
            Toast.makeText(getContext().getApplicationContext(), "获取学校信息失败", Toast.LENGTH_SHORT).show();
        }
    }
}
