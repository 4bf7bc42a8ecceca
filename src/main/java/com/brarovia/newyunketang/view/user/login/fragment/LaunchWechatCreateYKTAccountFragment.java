/*
 * Runs the account-creation screen for a WeChat sign-in. It checks the phone number, password and
 * SMS code, asks the server for an SMS code, and registers the account. A successful registration
 * starts a chain of presenter callbacks: register → showRegisterResult → updateUser → showUser →
 * loadAboutSchool → showSchoolInfo → buyVip → showVip. Each step starts the next one only when the
 * response code is 0, and registerData and userInfo fill up along the way. The last step saves the
 * user, finishes the tracked activities and opens MainActivity. A Handler-posted countdown task
 * stops in onPause and starts again in onResume.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import dagger.internal.Preconditions;
import d.v.AppHelper;

import androidx.navigation.Navigation;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.enums.SMSCodeType;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.local.table.VIPDetailInfo;
import com.brarovia.newyunketang.model.entity.AboutSchoolEntity;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.model.entity.RegisterEntity;
import com.brarovia.newyunketang.model.entity.UserEntity;
import com.brarovia.newyunketang.model.entity.VIPEntity;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.yunxixueyuan.R;


import app.base.BaseFragment;
import app.di.component.ComponentImpl;
import app.di.component.ComponentSource;
import app.net.api.ApiService;
import app.presenter.AboutSchoolPresenterImpl;
import app.presenter.RegisterPresenter;
import app.presenter.RegisterView;
import app.presenter.SchoolInfoView;
import app.presenter.SmsCodePresenter;
import app.presenter.SmsCodeView;
import app.presenter.UserPresenterImpl;
import app.presenter.UserView;
import app.presenter.VipPresenter;
import app.presenter.VipView;
import app.common.HostPreferences;
import app.common.UserManager;
import ui.login.account.WechatCreateCountDownTask;

public class LaunchWechatCreateYKTAccountFragment extends BaseFragment implements SmsCodeView, RegisterView, SchoolInfoView, UserView, VipView {
    public AboutSchoolPresenterImpl aboutSchoolPresenter;
    // Remaining seconds of the SMS code countdown
    public int countdownSeconds;
    public TextView getSmsCodeTV;
    public Handler handler;
    public TextView loginTV;
    public EditText passwordET;
    /**
     * Tokens from a successful registration; showUser copies them into userInfo, so this must be
     * set before the user response is handled.
     */
    public RegisterEntity.DataBean registerData;
    public RegisterPresenter registerPresenter;
    /**
     * Read once in initView from the fragment arguments and sent with the SMS request, the
     * registration and the school-info lookup.
     */
    public long schoolId;
    public UserPresenterImpl userPresenter;
    public EditText smsCodeET;
    public Runnable task;
    /**
     * Built up across showUser, showSchoolInfo and showVip, then saved through UserManager.
     */
    public UserInfo userInfo;
    public EditText userNameET;
    public SmsCodePresenter smsCodePresenter;
    public VipPresenter vipPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_launch_wechat_create_ykt_account;
    }

    // Creates the presenters with the api service of the application component
    @Override
    public void initInjector() {
        ComponentSource component = AppHelper.appComponent;
        // Fails with a NullPointerException when the application component has not been created
        // yet, before any presenter is assigned.
        if (component == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(component, ComponentSource.class);
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        ComponentImpl componentImpl = (ComponentImpl) component;
        // Each presenter gets this fragment as its view and an api from a separate getApi call.
        ApiService smsApiService = componentImpl.getApi();
        Preconditions.checkNotNull(smsApiService, "Cannot return null from a non-@Nullable component method");
        this.smsCodePresenter = new SmsCodePresenter(this, smsApiService);
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService registerApiService = componentImpl.getApi();
        Preconditions.checkNotNull(registerApiService, "Cannot return null from a non-@Nullable component method");
        this.registerPresenter = new RegisterPresenter(this, registerApiService);
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService aboutSchoolApiService = componentImpl.getApi();
        Preconditions.checkNotNull(aboutSchoolApiService, "Cannot return null from a non-@Nullable component method");
        this.aboutSchoolPresenter = new AboutSchoolPresenterImpl(this, aboutSchoolApiService);
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService userApiService = componentImpl.getApi();
        Preconditions.checkNotNull(userApiService, "Cannot return null from a non-@Nullable component method");
        this.userPresenter = new UserPresenterImpl(this, userApiService);
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService vipApiService = componentImpl.getApi();
        Preconditions.checkNotNull(vipApiService, "Cannot return null from a non-@Nullable component method");
        this.vipPresenter = new VipPresenter(this, vipApiService);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // getArguments must be non-null here; if the key is absent, getLong returns 0.
        this.schoolId = getArguments().getLong("LaunchWechatBindYKTAccountFragment_EXTRA_SCHOOL_ID");
        // 60 means the countdown has not started; onResume and the SMS click both rely on this
        // starting value.
        this.countdownSeconds = 60;
        this.handler = new Handler();
        this.task = new WechatCreateCountDownTask(this);
    }

    @Override
    public void onLoadFinished() {
    }

    @Override
    public void onResume() {
        super.onResume();
        int i = this.countdownSeconds;
        // Restarts only a countdown that is under way. A value of 60 means none was started and 0
        // means it has ended, so a value such as 45 resumes the task that onPause removed.
        if (i > 0 && i < 60 && this.task != null) {
            this.task.run();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Runnable runnable = this.task;
        if (runnable != null) {
            // Removing the pending callbacks stops the countdown while the fragment is paused;
            // countdownSeconds keeps its value for onResume.
            this.handler.removeCallbacks(runnable);
        }
    }

    public void onCheckedChanged(boolean isChecked) {
        TransformationMethod method;
        // Checked shows the password as plain text, and unchecked masks it.
        if (isChecked) {
            method = HideReturnsTransformationMethod.getInstance();
        } else {
            method = PasswordTransformationMethod.getInstance();
        }
        this.passwordET.setTransformationMethod(method);
    }

    @Override
    public void hideLoading() {
    }

    public void onRequestFinished() {
    }

    public void onRequestComplete() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void showSmsResult(BaseEntity entity) {
        Toast.makeText(getContext().getApplicationContext(), entity.getMsg(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showRegisterResult(RegisterEntity entity) {
        long code = entity.getCode();
        // On code 0 the returned tokens are kept and used to fetch the user profile; any other
        // code only shows the server's message.
        if (code == 0) {
            this.registerData = entity.getData();
            this.userPresenter.updateUser(this.registerData.getOauth_token(), this.registerData.getOauth_token_secret());
            return;
        }
        Toast.makeText(getContext().getApplicationContext(), entity.getMsg(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showUser(UserEntity e) {
        long code = e.getCode();
        if (code == 0) {
            // The school request is sent before userInfo is assigned below, and showSchoolInfo
            // reads userInfo, so this depends on that response arriving after this method returns.
            this.aboutSchoolPresenter.loadAboutSchool(this.schoolId);
            this.userInfo = e.getData();
            this.userInfo.setOauth_token(this.registerData.getOauth_token());
            this.userInfo.setOauth_token_secret(this.registerData.getOauth_token_secret());
            // Stores the password typed on this screen with the user, trimmed the same way as in
            // onClick.
            this.userInfo.setPassword(this.passwordET.getText().toString().trim());
            return;
        }
        Toast.makeText(getContext().getApplicationContext(), e.getMsg(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showSchoolInfo(AboutSchoolEntity e) {
        long code = e.getCode();
        if (code == 0) {
            this.userInfo.setAboutSchoolInfo(e.getData());
            // Uses the registration tokens that showUser copied into userInfo.
            this.vipPresenter.buyVip(this.userInfo.getOauth_token_secret(), this.userInfo.getOauth_token());
        } else if (getContext() != null) {
            Toast.makeText(getContext().getApplicationContext(), "获取学校信息失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showVip(VIPEntity entity) {
        long code = entity.getCode();
        // A non-zero code ends the chain with no message: no user is saved and no navigation takes
        // place.
        if (code == 0) {
            VIPDetailInfo info = entity.getData().getInfo();
            this.userInfo.setVipDetailInfo(info);
            HostPreferences.getInstance().migrateHostPreference();
            UserManager.getInstance().saveUser(this.userInfo);
            // Finishes every activity in the application's list before MainActivity starts, so
            // none of them stay on the back stack.
            for (int i = 0; i < YKTApplication.activityList.size(); i++) {
                YKTApplication.activityList.get(i).finish();
            }
            startActivity(new Intent(getContext(), MainActivity.class));
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                Navigation.findNavController(view).popBackStack();
                return;
            case R.id.get_sms_code:
                String phoneNumber = this.userNameET.getText().toString().trim();
                // A new request cancels any pending run, resets the count to 60 and runs the task
                // at once, so two countdowns never overlap.
                if (this.task != null) {
                    this.handler.removeCallbacks(this.task);
                    this.countdownSeconds = 60;
                    this.task.run();
                }
                this.smsCodePresenter.sendSmsCode(SMSCodeType.REGISTER, phoneNumber, AppHelper.getDeviceId(getContext().getApplicationContext()), this.schoolId);
                return;
            case R.id.login:
                String phoneNumber2 = this.userNameET.getText().toString().trim();
                String password = this.passwordET.getText().toString().trim();
                String code = this.smsCodeET.getText().toString().trim();
                String unionId = getArguments().getString("LaunchWechatBindYKTAccountFragment_EXTRA_UNION_ID");
                // Accepts exactly 11 characters. An empty field, or one like 1380013800 with 10
                // characters, shows the phone-number toast.
                if (TextUtils.isEmpty(phoneNumber2) || (!TextUtils.isEmpty(phoneNumber2) && phoneNumber2.length() != 11)) {
                    Toast.makeText(getContext().getApplicationContext(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(password) && (password.length() >= 6 && password.length() <= 20)) {
                    if (!TextUtils.isEmpty(code)) {
                        String deviceId = AppHelper.getDeviceId(getContext());
                        // The school id is sent as a string, and unionId comes from the arguments,
                        // so it is null if that key was not supplied.
                        this.registerPresenter.register(phoneNumber2, password, String.valueOf(this.schoolId), code, unionId, deviceId);
                        return;
                    } else {
                        Toast.makeText(getContext().getApplicationContext(), "请输入正确的短信验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    Toast.makeText(getContext().getApplicationContext(), "请输入正确的密码", Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                return;
        }
    }

    public void afterTextChanged() {
        boolean z = true;
        String phoneNumber = this.userNameET.getText().toString().trim();
        String code = this.smsCodeET.getText().toString().trim();
        String password = this.passwordET.getText().toString().trim();
        TextView textView = this.loginTV;
        // The product is zero when any field is empty. Lengths 11, 0 and 8 give 0 and disable
        // login, while 11, 6 and 8 give 528 and enable it.
        if (phoneNumber.length() * code.length() * password.length() <= 0) {
            z = false;
        }
        textView.setEnabled(z);
        // The SMS button is enabled only for an 11-character phone number, the same length the
        // login check in onClick requires.
        this.getSmsCodeTV.setEnabled(phoneNumber.length() == 11);
    }
}
