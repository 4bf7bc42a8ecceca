/*
 * Runs the account-and-password login screen and chains the requests that follow a successful
 * login. attemptLogin checks the fields and hands the login call to LoginObserver. A successful
 * showUser asks userPresenter for the school info, showSchoolInfo then asks oauthPresenter for VIP
 * data, and showVip saves the assembled userInfo and opens MainActivity. The fields userInfo,
 * schoolAuthInfo and aboutSchoolInfo carry state between these callbacks, and loggingIn refuses a
 * second login while one is pending. WeChat login goes through ShareSDK, and repeated failures
 * reveal the offline-login link.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import dagger.internal.Preconditions;
import com.blankj.utilcode.util.AppUtils;
import d.v.AppHelper;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.navigation.Navigation;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.local.table.AboutSchoolInfo;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.local.table.VIPDetailInfo;
import com.brarovia.newyunketang.model.dto.SchoolAuthInfo;
import com.brarovia.newyunketang.model.entity.AboutSchoolEntity;
import com.brarovia.newyunketang.model.entity.SchoolAuthEntity;
import com.brarovia.newyunketang.model.entity.UserEntity;
import com.brarovia.newyunketang.model.entity.VIPEntity;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.view.user.login.activity.LaunchMainActivity;
import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog;
import com.brarovia.newyunketang.yunxixueyuan.R;

import app.base.BaseFragment;
import app.di.component.ComponentImpl;
import app.di.component.ComponentSource;
import app.net.api.ApiService;
import app.presenter.AboutSchoolPresenterImpl;
import app.presenter.LoginObserver;
import app.presenter.LoginPresenter;
import app.presenter.LoginView;
import app.presenter.SchoolAuthPresenter;
import app.presenter.SchoolAuthView;
import app.presenter.SchoolInfoView;
import app.presenter.VipPresenter;
import app.presenter.VipView;
import app.common.HostPreferences;
import app.common.Logger;
import app.common.ToastHelper;
import app.common.UserManager;
import app.store.LocalLessonStore;
import ui.login.account.WechatLoginListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;


/**
 * 登录页面
 */

public class LaunchLoginFragment
      extends BaseFragment
      implements LoginView, SchoolInfoView, VipView, SchoolAuthView {

    /**
     * School the login is made for. It is chosen in initView, passed to the login call and to the
     * WeChat bind screen, and stays 0 when no source gives an id.
     */
    public long schoolId = 0;
    /**
     * Set by whichever login button was pressed last. showVip stores it on the saved user, so a
     * later initView does not refill the fields for a WeChat user.
     */
    public boolean wechatLogin = false;
    /**
     * Guards against repeated taps. attemptLogin sets it; error callbacks clear it at once, while
     * hideLoading clears it only after one second.
     */
    public boolean loggingIn = false;
    /**
     * 登录失败次数，达到3次显示离线登录
     */
    public int loginFailCount = 0;

    public EditText userNameET;
    public EditText passwordET;
    public TextView switchRegisterTV;
    public TextView outlineLoginTV;
    public TextView loginTV;
    public TextView schoolNameTV;
    public View normalContainer;
    public View onlyWechatContainer;
    public TextView onlyWechatSchoolNameTV;
    public ImageView backIV;
    public View wechatLoginBottomContainer;

    @Override public int getLayoutId() {
        return R.layout.fragment_launch_login;
    }

    /**
     * Builds the four presenters, each with this fragment as its view and an ApiService from the
     * app component. It throws NullPointerException if AppHelper.appComponent is not yet set.
     * initView relies on schoolPresenter being created here.
     */
    @Override public void initInjector() {
        ComponentSource appComponent = AppHelper.appComponent;
        if (appComponent == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(appComponent, ComponentSource.class);
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService loginApi = ((ComponentImpl) appComponent).getApi();
        Preconditions.checkNotNull(loginApi, "Cannot return null from a non-@Nullable component method");
        loginPresenter = new LoginPresenter(this, loginApi);
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService aboutSchoolApi = ((ComponentImpl) appComponent).getApi();
        Preconditions.checkNotNull(aboutSchoolApi, "Cannot return null from a non-@Nullable component method");
        userPresenter = new AboutSchoolPresenterImpl(this, aboutSchoolApi);
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService vipApi = ((ComponentImpl) appComponent).getApi();
        Preconditions.checkNotNull(vipApi, "Cannot return null from a non-@Nullable component method");
        oauthPresenter = new VipPresenter(this, vipApi);
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService schoolAuthApi = ((ComponentImpl) appComponent).getApi();
        Preconditions.checkNotNull(schoolAuthApi, "Cannot return null from a non-@Nullable component method");
        schoolPresenter = new SchoolAuthPresenter(this, schoolAuthApi);
    }

    /**
     * Prefills the stored credentials, works out schoolId and, when the host activity has no
     * school auth info yet, starts loading it.
     */
    @Override public void initView(View view, Bundle savedInstanceState) {
        backIV.setVisibility(View.GONE);
        // The WeChat button row is shown only when this app-id string is non-empty.
        if (TextUtils.isEmpty("YOUR_WECHAT_APP_ID")) {
            wechatLoginBottomContainer.setVisibility(View.GONE);
        } else {
            wechatLoginBottomContainer.setVisibility(View.VISIBLE);
        }
        // This local variable shadows the userInfo field, which is only filled after a login
        // succeeds.
        UserInfo userInfo = UserManager.getInstance().getStoredUser();
        // Only a stored account-and-password user gets the fields refilled; a user saved after a
        // WeChat login leaves them blank.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUname())
              && !userInfo.isWechatLogin() /* 不是微信登录 */) {
            userNameET.setText(userInfo.getLogin());

            Logger.log("开始设置密码");
            passwordET.setText(userInfo.getPassword());
            // The product of the trimmed lengths is positive only when both fields are non-empty.
            // For example, 5 × 0 = 0 keeps the button disabled. afterTextChanged repeats this rule
            // on every edit.
            loginTV.setEnabled(
                  userNameET.getText().toString().trim().length() * passwordET.getText().toString()
                        .trim().length() > 0);
        }

        // Requires the host activity to be LaunchMainActivity; otherwise the cast throws
        // ClassCastException.
        schoolAuthInfo = ((LaunchMainActivity) getActivity()).getSchoolAuthInfo();
        if (schoolAuthInfo != null) {
            schoolNameTV.setText(schoolAuthInfo.getAgency_name());

            schoolAuthInfo.getLogin_way();
            onlyWechatContainer.setVisibility(View.GONE);
            normalContainer.setVisibility(View.VISIBLE);
        } else if (UserManager.getInstance().getStoredUser() != null) {
            schoolNameTV.setText(UserManager.getInstance().getStoredUser().getAboutSchoolInfo().getAgency_name());
        }

        // Priority is the auth info's agency id, then the logged-in user's school, then the stored
        // user's school, else 0. For example, with no auth info, nobody logged in and a stored
        // user with school 12, schoolId becomes 12.
        schoolId = schoolAuthInfo != null ? schoolAuthInfo.getAgencyId()
              : UserManager.getInstance().isLoggedIn() ? UserManager.getInstance().getCurrentUser().getAboutSchoolId()
                    : userInfo != null ? userInfo.getAboutSchoolId() : 0;//缓存的登录用户
        Logger.log("schoolId=" + schoolId);

        //获取本地用户信息，强制赋值获取网校ID
        if(schoolId==0 && userInfo != null){
            UserInfo	userInfoDTO		= UserManager.getInstance().getStoredUser();
            schoolId = userInfoDTO.getAboutSchoolId();
            Logger.log("$$$$$$$$$$$$$$$$$强制赋值网校id");
        }

        // The result arrives in showSchoolAuth; until then register and forgot-password show a
        // "still initialising" toast. The long id is narrowed to int here.
        if(schoolAuthInfo==null){
            schoolPresenter.loadSchoolAuth((int) schoolId);
        }
    }

    /**
     * Single click handler for every bound view, dispatched on the view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.wechat_login:
            case R.id.only_wechat_login:
                wechatLogin = true;
                // removeAccount(true) drops any cached WeChat authorization so the user is asked
                // again. The outcome is handled by WechatLoginListener.
                final Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                platform.removeAccount(true);
                ShareSDK.setActivity((LaunchMainActivity) getActivity());
                platform.showUser(null);
                Logger.log("发起微信登录请求");
                platform.setPlatformActionListener(new WechatLoginListener(this, platform));
                break;
            case R.id.login:
                wechatLogin = false;
                // A tap while loggingIn is true only shows a toast and sends nothing.
                if (loggingIn) {
                    Toast.makeText(getContext().getApplicationContext(), "您点的太快了，请稍后",
                          Toast.LENGTH_SHORT).show();
                } else {
                    attemptLogin();
                }
                break;
            case R.id.switch_register:
                if (schoolAuthInfo == null) {
                    Toast.makeText(getContext().getApplicationContext(), "数据初始化中，请稍后。",
                          Toast.LENGTH_LONG).show();
                    return;
                }

                // An Open_register value of 0 blocks both registration here and the password reset
                // below.
                if (schoolAuthInfo.getOpen_register() == 0) {
                    Toast.makeText(getContext().getApplicationContext(), "该网校暂未开放注册功能。",
                          Toast.LENGTH_LONG).show();
                    return;
                }

                Navigation.findNavController(view)
                      .navigate(R.id.action_launchLoginFragment_to_launchRegisterFragment, null);
                break;
            case R.id.forgot_password:
                if (schoolAuthInfo == null) {
                    Toast.makeText(getContext().getApplicationContext(), "数据初始化中，请稍后。",
                          Toast.LENGTH_LONG).show();
                    return;
                }

                if (schoolAuthInfo.getOpen_register() == 0) {
                    Toast.makeText(getContext().getApplicationContext(), "该网校暂未开放修改密码功能。",
                          Toast.LENGTH_LONG).show();
                    return;
                }

                Navigation.findNavController(view)
                      .navigate(R.id.action_launchLoginFragment_to_launchForgotPasswordFragment,
                            null);
                break;
            case R.id.outline_login:
                Navigation.findNavController(view)
                      .navigate(R.id.action_launchLoginFragment_to_launchOutLineLoginFragment, null);
                break;
            default:
                break;
        }
    }

    /**
     * Checks, in order, for an empty name, an empty password and leading or trailing spaces. Only
     * when all three pass does it set loggingIn and send the request on the io scheduler, with
     * results delivered on the main thread through LoginObserver.
     */
    public final void attemptLogin() {
        final String userName = userNameET.getText().toString();
        final String password = passwordET.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            ToastHelper.getInstance()
                  .showErrorToast(getContext().getApplicationContext(),
                        R.string.validate_user_name);
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToastHelper.getInstance()
                  .showErrorToast(getContext().getApplicationContext(),
                        R.string.validate_password);
            return;
        }

        // Offers to trim the name. On confirm, the trimmed text is written back and attemptLogin
        // runs again, which now passes this check. Cancel leaves the field as it is and sends no
        // request.
        if (userName.startsWith(" ") || userName.endsWith(" ")) {
            MultiChoiceDialog.ChoiceListener listener = new MultiChoiceDialog.ChoiceListener() {
                @Override public void onConfirm() {
                    userNameET.setText(userName.trim());
                    attemptLogin();
                }

                @Override public void onCancel() {
                }
            };
            MultiChoiceDialog dialog = new MultiChoiceDialog();
            Bundle bundle = new Bundle();
            bundle.putString("Tips_Dialog_DIALOG_TITLE", getString(android.R.string.dialog_alert_title));
            bundle.putString("Tips_Dialog_DIALOG_MSG", "用户名首尾包含空格，是否清除？");
            dialog.setArguments(bundle);
            dialog.listener = listener;
            dialog.show(getChildFragmentManager(), "login_error");
            return;
        }
        loggingIn = true;
        Log.d("LaunchLoginFragment", "check login: 设置等待");
        LoginPresenter presenter = loginPresenter;
        // Re-reads the name field and passes it both as the login name and as the last argument.
        // The password is sent untrimmed.
        String loginName = userNameET.getText().toString();
        presenter.repository.login(loginName, password, schoolId, AppHelper.getDeviceId(getContext()),
                    Build.MODEL, String.valueOf(AppUtils.getAppVersionCode()), loginName)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new LoginObserver(presenter));
    }

    @Override public void onLoadFinished() {
    }

    public void showLoading() {
    }

    public void onRequestStart() {
    }

    public UserInfo userInfo;
    public SchoolAuthInfo schoolAuthInfo;
    public AboutSchoolInfo aboutSchoolInfo;
    
    public AboutSchoolPresenterImpl userPresenter;
    /**
     * On a non-zero code, the server message is shown and loggingIn is cleared. On success, the
     * user data is kept in the field and the school info is requested for schoolAuthInfo's agency.
     */
    @Override public void showUser(final UserEntity userEntity) {
        if (userEntity.getCode() != 0) {
            ToastHelper.getInstance()
                  .showErrorMessage(getContext().getApplicationContext(),
                        userEntity.getMsg());
            loggingIn = false;
            return;
        }
        HostPreferences.getInstance().migrateHostPreference();
        userInfo = userEntity.getData();
        // If the school auth never loaded, a minimal SchoolAuthInfo holding only the stored user's
        // agency id is built. A stored user without school info ends the activity instead.
        if (schoolAuthInfo == null) {
            Logger.log("showLogin:" + schoolAuthInfo);
            // This local variable shadows the field that was just set from the response.
            UserInfo userInfo = UserManager.getInstance().getStoredUser();
            if (userInfo != null) {
                if (userInfo.getAboutSchoolInfo() != null) {
                    int agencyId = userInfo.getAboutSchoolInfo().getAgencyId().intValue();
                    schoolAuthInfo = new SchoolAuthInfo();
                    schoolAuthInfo.setAgencyId(agencyId);
                } else {
                    ToastHelper.getInstance()
                          .showErrorMessage(getContext().getApplicationContext(),
                                "查询网校信息失败，请重新选择网校");
                    getActivity().finish();
                    return;
                }
            }
            Logger.log("showLogin:" + schoolAuthInfo.getAgencyId(), "userInfo:" + userInfo);
        }
        Logger.log("userInfo:" + userInfo);
        //获取当前登录的网校信息
        userPresenter.loadAboutSchool(schoolAuthInfo.getAgencyId().intValue());
    }

    /**
     * Opens the WeChat bind-account screen, passing schoolId and the given union id as arguments.
     */
    @Override public void showLoginFailure(String msg, String unionId) {
        loggingIn = false;
        Bundle bundle = new Bundle();
        bundle.putLong("LaunchWechatBindYKTAccountFragment_EXTRA_SCHOOL_ID", schoolId);
        bundle.putString("LaunchWechatBindYKTAccountFragment_EXTRA_UNION_ID", unionId);
        Navigation.findNavController(getActivity(), R.id.wechat_login)
              .navigate(R.id.action_launchLoginFragment_to_launchWechatBindYKTAccountFragment,
                    bundle);
    }

    /**
     * Called from both text watchers on each change, with the same rule as in initView.
     */
    public void afterTextChanged() {
        loginTV.setEnabled(userNameET.getText().toString().trim().length()
              * passwordET.getText().toString().trim().length() > 0);
    }

    @Override public void showWarning(String text) {
        loggingIn = false;
        ToastHelper.getInstance().showErrorMessage(getContext().getApplicationContext(), text);
    }

    /**
     * Counts failures; the third and every later one (count 3 > 2) make the offline-login link
     * visible.
     */
    @Override
    public void showMessage(String message) {
        loggingIn = false;
        loginFailCount++;
        if (loginFailCount > 2) {
            outlineLoginTV.setVisibility(View.VISIBLE);
        }
        ToastHelper.getInstance().showErrorMessage(getContext().getApplicationContext(),
                "登录失败，请稍后再试");
    }

    /**
     * Final step of the login chain, acting only on code 0. It attaches school info, VIP info, the
     * typed password and the WeChat flag to userInfo. If a different user was stored before, the
     * local lesson table is emptied. Then the user is saved, MainActivity is started and every
     * activity in YKTApplication.activityList is finished.
     */
    @Override public void showVip(VIPEntity vipEntity) {
        if (vipEntity.getCode() == 0) {
            userInfo.setAboutSchoolInfo(aboutSchoolInfo);
            Logger.log("vipInfo" + vipEntity.getData().getInfo());
            VIPDetailInfo vipDetailInfo = vipEntity.getData().getInfo();
            vipDetailInfo.setUserId(userInfo.getUid());
            userInfo.setVipDetailInfo(vipDetailInfo);

            userInfo.setPassword(passwordET.getText().toString());

            userInfo.setWechatLogin(wechatLogin);

            UserInfo oldUserInfo = UserManager.getInstance().getStoredUser();
            if (oldUserInfo != null) {
                long oldUserId = oldUserInfo.getUid().longValue();
                if (userInfo.getUid().longValue() != oldUserId) {
                    // 如果当前用户和之前不一样，清空本地课程数据
                    LocalLessonStore.getInstance().daoSession.getLocalLessonDtoDao().deleteAll();
                }
            }

            // Stops before saving anything when the fragment is no longer attached.
            if (getContext() == null) {
                return;
            }
            UserManager.getInstance().saveUser(userInfo);

            Intent intent = new Intent(getContext(), MainActivity.class);
            startActivity(intent);

            // 使所有activity finish()
            int size = YKTApplication.activityList.size();
            for (int i = 0; i < size; i++) {
                YKTApplication.activityList.get(i).finish();
            }

            Logger.log("UserInfo:" + userInfo);
        }
    }

    /**
     * A non-zero code leaves schoolAuthInfo as it was, so the register and forgot-password guards
     * keep applying.
     */
    @Override public void showSchoolAuth(SchoolAuthEntity schoolAuthEntity) {
        if (schoolAuthEntity.getCode() == 0) {
            schoolAuthInfo = schoolAuthEntity.getData();
        }
    }

    /**
     * Acts only on code 0. It stores the school info for showVip and requests VIP data with the
     * oauth tokens of the user kept by showUser.
     */
    @Override public void showSchoolInfo(AboutSchoolEntity aboutSchoolEntity) {
        if (aboutSchoolEntity.getCode() == 0) {
            aboutSchoolInfo = aboutSchoolEntity.getData();
            oauthPresenter.buyVip(userInfo.getOauth_token_secret(), userInfo.getOauth_token());
        }
    }

    public LoginPresenter loginPresenter;
    public VipPresenter oauthPresenter;
    public SchoolAuthPresenter schoolPresenter;

    /**
     * Clears loggingIn one second later through a Handler on the current thread's looper, so a
     * fast second tap is still refused.
     */
    @Override public void hideLoading() {
        // 延迟一秒后才允许再次登录
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                Log.d("LaunchLoginFragment", "check login: 关闭等待");
                loggingIn = false;
            }
        }, 1000);
    }
}
