/*
 * Registers a new account by phone number, SMS code and password, then chains asynchronous
 * callbacks until the user is saved and the home screen opens. A successful result in
 * showRegisterResult keeps the returned tokens and requests the user's details. showUser fills
 * userInfo with those tokens and the password and asks for school info. showSchoolInfo attaches
 * that info and asks for VIP info, and showVip saves the user, finishes the activities in the
 * application's list and starts MainActivity. Each step continues only on a response code of 0,
 * and a Handler-posted countdown task is restarted on every code request and is paused and resumed
 * with the fragment.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import dagger.internal.Preconditions;
import d.v.AppHelper;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.navigation.Navigation;

import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.enums.SMSCodeType;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.dto.SchoolAuthInfo;
import com.brarovia.newyunketang.model.entity.AboutSchoolEntity;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.model.entity.RegisterEntity;
import com.brarovia.newyunketang.model.entity.UserEntity;
import com.brarovia.newyunketang.model.entity.VIPEntity;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.view.user.login.activity.LaunchMainActivity;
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
import ui.login.account.RegisterCountDownTask;
import app.common.HostPreferences;
import app.common.Logger;
import app.common.ToastHelper;
import app.common.UserManager;

/**
 * 登陆界面：注册
 */
public class LaunchRegisterFragment extends BaseFragment implements SmsCodeView, RegisterView, UserView, SchoolInfoView, VipView {

    /**
     * Phone input. Both the SMS request and registration need exactly 11 characters here, counted
     * without trimming.
     */
    public EditText phoneET;

    public EditText smsCodeET;

    public EditText passwordET;


    /**
     * Must be checked before a registration request is sent.
     */
    public CheckBox userProtocolCB;

    /**
     * Shows the agreement sentence with the two tappable links built in initView.
     */
    public TextView openUserProtocolTV;

    //注册按钮
    public TextView registerTV;

    /**
     * Toggles whether passwordET shows plain text, through onCheckedChanged.
     */
    public CheckBox passwordHidShowCB;

    //倒计时任务
    public Runnable countdownRunnable;
    //倒计时时间
    public int countdownSeconds;
    //倒计时任务handler
    public Handler handler;

    //发送短信验证码按钮
    public TextView getSmsCodeTV;
    public AboutSchoolPresenterImpl aboutSchoolPresenter;
    public VipPresenter vipPresenter;
    /**
     * Kept from the register response so that showUser can copy its token and secret onto the
     * fetched user.
     */
    public RegisterEntity.DataBean registerData;
    /**
     * Built up across showUser, showSchoolInfo and showVip before showVip saves it.
     */
    public UserInfo userInfo;
    public SmsCodePresenter smsCodePresenter;
    public RegisterPresenter registerPresenter;

    /**
     * Raised once a register request is sent and cleared only in dismissLoading, so further
     * register taps are refused until then.
     */
    public boolean isRegistering = false;
    /**
     * Resolved in initView. It is sent with the SMS request and the registration and is also used
     * to load school info.
     */
    public long schoolId;

    public UserPresenterImpl userInfoPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_launch_register;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The sentence is built as plain prefix text, a clickable label, a separator and a second
        // clickable label, appended in that order so each span covers only its own quoted label.
        SpannableStringBuilder spannableStrBuilder = new SpannableStringBuilder();
        String confirmString = "我已阅读并同意";
        spannableStrBuilder.append(confirmString);

        String userProtocolUrl = "http://www.school-portal.example/serviceTerm.html";
        String userProtocolSpanText = "\"用户协议\"";
        UrlClickableSpan urlClickableSpan = new UrlClickableSpan(userProtocolUrl);
        spannableStrBuilder.append(userProtocolSpanText, urlClickableSpan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        String separatorString = "和";
        spannableStrBuilder.append(separatorString);

        String privacyUrl = "http://www.school-portal.example/privacy.html";
        String privacySpanText = "\"隐私政策\"";
        UrlClickableSpan urlClickableSpan2 = new UrlClickableSpan(privacyUrl);
        spannableStrBuilder.append(privacySpanText, urlClickableSpan2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Non-link text takes the phone field's hint color, while the link labels get their own
        // color from UrlClickableSpan.
        openUserProtocolTV.setTextColor(phoneET.getCurrentHintTextColor());
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        openUserProtocolTV.setMovementMethod(LinkMovementMethod.getInstance());
        openUserProtocolTV.setText(spannableStrBuilder);

        // The countdown starts from 60, and one task instance is reused for every code request.
        countdownSeconds = 60;
        handler = new Handler();
        countdownRunnable = new RegisterCountDownTask(this);
        // The host must be LaunchMainActivity or the cast fails. The school comes from its auth
        // info when present; otherwise the fallback reads the stored user, so a stored user must
        // exist.
        SchoolAuthInfo schoolAuthInfo = ((LaunchMainActivity)getActivity()).getSchoolAuthInfo();
        if (schoolAuthInfo != null){
            schoolId = schoolAuthInfo.getAgencyId();
        }else {
            schoolId = UserManager.getInstance().getStoredUser().getAboutSchoolId();
        }
    }



    /**
     * Clickable span that opens its URL with an ACTION_VIEW intent and is drawn without an
     * underline in the app's light green color.
     */
    public class UrlClickableSpan extends ClickableSpan {

        public String url;

        public UrlClickableSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            // An empty or null URL shows an error message instead of starting an intent.
            if (TextUtils.isEmpty(url)) {
                ToastHelper.getInstance().showErrorMessage(getContext().getApplicationContext(), "链接错误");
                return;
            }
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));//Url 就是你要打开的网址
            intent.setAction(Intent.ACTION_VIEW);
            startActivity(intent); //启动浏览器
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The superclass applies the default link styling first, and its underline and color
            // are then overridden.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(getResources().getColor(R.color.text_green_light));
        }
    }

    /**
     * Shared click handler for the SMS, register and back buttons, which the view binding wires
     * up. It branches on the view id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_sms_code:
                // length counts raw characters, so any 11 characters pass, including spaces. Any
                // other length shows a prompt and sends nothing.
                if (phoneET.length() != 11) {
                    Toast.makeText(getContext().getApplicationContext(), R.string.confirm_phone_number, Toast.LENGTH_LONG).show();
                    return;
                }
                // Cancels any pending run, resets the counter to 60 and runs the task at once, so
                // a repeated request restarts the countdown instead of leaving an earlier queued
                // run.
                if (countdownRunnable != null) {
                    handler.removeCallbacks(countdownRunnable);
                    countdownSeconds = 60;
                    countdownRunnable.run();
                }
                // The request goes out even when the countdown task is null.
                smsCodePresenter.sendSmsCode(SMSCodeType.REGISTER, phoneET.getText().toString(), d.v.AppHelper.getDeviceId(getContext().getApplicationContext()), schoolId);
                break;
            case R.id.register:
                // Checks run in this order, and the first failure shows its message and returns:
                // request already in flight, phone length 11, non-empty SMS code, non-empty
                // password, protocol checked.
                if (isRegistering) {
                    ToastHelper.getInstance().showErrorMessage(getContext().getApplicationContext(), "您点的太快了，请稍后");
                    return;
                }
                if (phoneET.length() != 11) {
                    ToastHelper.getInstance().showErrorToast(getContext().getApplicationContext(), R.string.confirm_phone_number);
                    return;
                }
                if (smsCodeET.length() < 1) {
                    ToastHelper.getInstance().showErrorToast(getContext().getApplicationContext(), R.string.confirm_sms_code);
                    return;
                }
                if (passwordET.length() < 1) {
                    ToastHelper.getInstance().showErrorToast(getContext().getApplicationContext(), R.string.confirm_password);
                    return;
                }
                if (!userProtocolCB.isChecked()) {
                    ToastHelper.getInstance().showErrorToast(getContext().getApplicationContext(), R.string.user_protocol_info_confirm);
                    return;
                }

                // The arguments are phone, password, school id as text, SMS code, null in the
                // fifth slot and device id. The flag is raised right after, so a second tap is
                // refused.
                registerPresenter.register(phoneET.getText().toString(), passwordET.getText().toString(), String.valueOf(schoolId), smsCodeET.getText().toString(), null,d.v.AppHelper.getDeviceId(getContext()));
                isRegistering = true;
                ToastHelper.getInstance().showErrorMessage(getContext().getApplicationContext(), "注册中,请稍后...");
                break;
            case R.id.back:
                Navigation.findNavController(v).popBackStack();
                break;
        }
    }

    /**
     * Each of the three field watchers calls this with that field's text. The SMS button is
     * enabled when the field that just changed is non-blank, and the register button when all
     * three trimmed fields are non-empty.
     */
    public void afterTextChanged(Editable s) {
        getSmsCodeTV.setEnabled(s.toString().trim().length() > 0);
        // The product of the three lengths is positive only when none of them is zero: 11×6×8=528
        // enables the button, 11×0×8=0 disables it.
        registerTV.setEnabled(phoneET.getText().toString().trim().length()
                * smsCodeET.getText().toString().trim().length()
                * passwordET.getText().toString().trim().length() > 0
        );
    }


    @Override
    public void initInjector() {
        // Builds the five presenters by hand from the application component. Each gets this
        // fragment as its view and an ApiService fetched from the component.
        ComponentSource component = AppHelper.appComponent;
        if (component == null) {
            // throw null raises a NullPointerException when the component has not been set.
            throw null;
        }
        // Dagger's Preconditions throw if the component or any fetched ApiService is null, so a
        // presenter is never built with a null api.
        Preconditions.checkBuilderRequirement(component, ComponentSource.class);
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        ComponentImpl componentImpl = (ComponentImpl) component;
        ApiService api = componentImpl.getApi();
        Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable component method");
        this.smsCodePresenter = new SmsCodePresenter((SmsCodeView)this, api);

        //注册
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        api = componentImpl.getApi();
        Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable component method");
        registerPresenter = new RegisterPresenter((RegisterView)this, api);

        //获取用户详情
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        api = componentImpl.getApi();
        Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable component method");
        this.userInfoPresenter = new UserPresenterImpl((UserView)this, api);

        //获取学校信息
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        api = componentImpl.getApi();
        Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable component method");
        this.aboutSchoolPresenter = new AboutSchoolPresenterImpl((SchoolInfoView)this, api);


        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        api = componentImpl.getApi();
        Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable component method");
        this.vipPresenter = new VipPresenter((VipView)this, api);

    }

    @Override
    public void showVip(VIPEntity vipEntity) {
        // Only code 0 continues. Any other VIP response leaves the user unsaved and the screen
        // unchanged, with no message.
        if (vipEntity.getCode() == 0L) {
            userInfo.setVipDetailInfo(vipEntity.getData().getInfo());
            HostPreferences.getInstance().migrateHostPreference();

            // The user is saved before the activities are finished and MainActivity is started, so
            // the stored user is in place when the home screen opens.
            UserManager.getInstance().saveUser(userInfo);

            // Finishes each activity in the application's list and then starts MainActivity from
            // this fragment's context.
            for (int i = 0; i < YKTApplication.activityList.size(); i++) {
                Activity activity = YKTApplication.activityList.get(i);
                activity.finish();
            }
            startActivity(new Intent(getContext(), MainActivity.class));
        }
    }

    @Override
    public void showSchoolInfo(AboutSchoolEntity aboutSchoolEntity) {

        // Attaches the school data to userInfo and requests VIP info, passing the token secret
        // first and the token second. A non-zero code stops the chain without a message.
        if (aboutSchoolEntity.getCode() == 0L) {
            userInfo.setAboutSchoolInfo(aboutSchoolEntity.getData());
            vipPresenter.buyVip(userInfo.getOauth_token_secret(), userInfo.getOauth_token());

        }
    }

    @Override
    public void showSmsResult(BaseEntity baseEntity) {
        // Shows the server message whether or not the request succeeded.
        ToastHelper.getInstance().showErrorMessage(getContext().getApplicationContext(), baseEntity.getMsg());
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void showRegisterResult(RegisterEntity registerEntity) {
        // On success, registerData is kept for showUser and the user details are requested with
        // the new token and secret. On failure, the server message is shown.
        if (registerEntity.getCode() == 0L) {
            registerData = registerEntity.getData();
            Logger.log(new Object[]{"注册成功"});
            userInfoPresenter.updateUser(registerData.getOauth_token(), registerData.getOauth_token_secret());
        } else {
            ToastHelper.getInstance().showErrorMessage(getContext().getApplicationContext(), registerEntity.getMsg());
        }
    }


    @Override
    public void showUser(UserEntity userEntity) {
        if (userEntity.getCode() == 0L) {
            // Loads school info for the same schoolId that was used during registration.
            aboutSchoolPresenter.loadAboutSchool(schoolId);
            // userInfo receives the registration token and secret, which showSchoolInfo then uses
            // for the VIP request, along with the password exactly as typed, untrimmed.
            userInfo = userEntity.getData();
            userInfo.setOauth_token(registerData.getOauth_token());
            userInfo.setOauth_token_secret(registerData.getOauth_token_secret());
            userInfo.setPassword(passwordET.getText().toString());

        } else {
            ToastHelper.getInstance().showErrorMessage(getContext().getApplicationContext(), userEntity.getMsg());
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void dismissLoading() {
        // The only place in this class where the double-submit guard is cleared.
        isRegistering = false;
    }

    public void showLoading() {

    }

    public void onRequestFinished() {

    }

    public void onCheckedChanged(boolean isChecked) {
        // Checked shows the password as plain text; unchecked masks it.
        passwordET.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes pending countdown runs so the task does not run while the fragment is paused.
        if (countdownRunnable != null) {
            handler.removeCallbacks(countdownRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the task only when the counter is strictly between 0 and 60. At 60 or at 0 it
        // stays stopped.
        if (countdownSeconds > 0 && countdownSeconds < 60 && countdownRunnable != null) {
            countdownRunnable.run();
        }
    }
}
