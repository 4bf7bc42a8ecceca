/*
 * Handles a password reset: the user asks for an SMS code, enters it with a new password typed
 * twice, and submits. initInjector builds the reset and SMS presenters from the application
 * component's API service. initView prepares the 60-second countdown and adds text watchers to the
 * four input fields. Button clicks and the two show-password toggles come in through the generated
 * binding. The reset request goes straight through the reset presenter's repository, and its
 * result comes back in showCollectResult, which pops the navigation back stack on success. The
 * countdown stops in onPause and resumes in onResume.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import dagger.internal.Preconditions;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brarovia.newyunketang.enums.SMSCodeType;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.view.user.login.activity.LaunchMainActivity;
import com.brarovia.newyunketang.yunxixueyuan.R;

import d.v.AppHelper;

import androidx.navigation.Navigation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.base.BaseFragment;
import app.di.component.ComponentImpl;
import app.di.component.ComponentSource;
import app.net.api.ApiService;
import app.presenter.CollectView;
import app.presenter.ExamObserver2;
import app.presenter.ExamPresenter2;
import app.presenter.SmsCodePresenter;
import app.presenter.SmsCodeView;
import app.common.UserManager;
import ui.login.account.ForgotPasswordCountDownTask;
import ui.login.account.ForgotPasswordNameWatcher;
import ui.login.account.ForgotPasswordPasswordWatcher;
import ui.login.account.ForgotPasswordPhoneWatcher;
import ui.login.account.ForgotPasswordSmsWatcher;

public class LaunchForgotPasswordFragment extends BaseFragment implements CollectView,
        SmsCodeView {

    public EditText phoneET;

    public TextView getSmsCodeTV;

    public EditText smsCodeET;

    public EditText passwordET;

    public EditText confirmPasswordET;

    public TextView okTV;

    public ExamPresenter2 resetPresenter;

    public SmsCodePresenter smsPresenter;

    /**
     * Seconds left on the resend countdown; 60 marks a fresh start, so onResume only resumes
     * values from 1 to 59.
     */
    public int countdownSeconds;
    public Handler handler;
    public Runnable countdownTask;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_launch_forgot_password;
    }

    @Override
    public void initInjector() {
        // builds both presenters by hand from the application component
        ComponentSource componentSource = AppHelper.appComponent;
        if (componentSource == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(componentSource, ComponentSource.class);
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        // Casts the application component to ComponentImpl to get its API service; any other
        // ComponentSource type fails here with a ClassCastException.
        ApiService resetApiService = ((ComponentImpl) componentSource).getApi();
        // Dagger's checkNotNull throws a NullPointerException with this message when the service
        // is null, so no presenter is built with a null service.
        Preconditions.checkNotNull(resetApiService, "Cannot return null from a non-@Nullable component method");
        resetPresenter = new ExamPresenter2(this, resetApiService);
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        // The SMS presenter gets its own getApi call, checked the same way.
        ApiService smsApiService = ((ComponentImpl) componentSource).getApi();
        Preconditions.checkNotNull(smsApiService, "Cannot return null from a non-@Nullable component method");
        smsPresenter = new SmsCodePresenter(this, smsApiService);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        countdownSeconds = 60;
        handler = new Handler();
        countdownTask = new ForgotPasswordCountDownTask(this);

        passwordET.addTextChangedListener(new ForgotPasswordNameWatcher(this));
        phoneET.addTextChangedListener(new ForgotPasswordSmsWatcher(this));
        smsCodeET.addTextChangedListener(new ForgotPasswordPhoneWatcher(this));
        confirmPasswordET.addTextChangedListener(new ForgotPasswordPasswordWatcher(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: paused with 42 seconds left, the task runs again here; at 60 (never started) or
        // at 0, nothing restarts.
        if (countdownSeconds > 0 && countdownSeconds < 60) {
            if (countdownTask != null) {
                countdownTask.run();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pending countdown posts are removed so the task does not run while paused; onResume
        // picks it up again.
        if (countdownTask != null) {
            handler.removeCallbacks(countdownTask);
        }
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
        EditText optET;
        switch (buttonView.getId()) {
            case R.id.password_hid_show:
                optET = passwordET;
                break;
            case R.id.password_hid_show_confirm:
                optET = confirmPasswordET;
                break;
            // Any other button is ignored, so optET is only used once it has been set.
            default:return;
        }
        // Checked shows the password as plain text, and unchecked masks it again.
        optET.setTransformationMethod(isChecked
                ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
    }

    public void onClick(View view) {
        Context context = this.getContext().getApplicationContext();
        switch (view.getId()) {
            case R.id.back:
                // Back returns to the previous destination in the navigation graph.
                Navigation.findNavController(view).popBackStack();
                break;

            case R.id.get_sms_code:
                if (phoneET.length() != 11) {
                    Toast.makeText(this.getContext().getApplicationContext(), R.string.confirm_phone_number, Toast.LENGTH_LONG).show();
                } else {
                    // Uses the selected school's agency id when the host has one, and otherwise
                    // the stored user's school id; the host must be LaunchMainActivity.
                    long aboutSchoolId = ((LaunchMainActivity)getActivity()).getSchoolAuthInfo() == null ?
                            UserManager.getInstance().getStoredUser().getAboutSchoolId().longValue() :
                            ((LaunchMainActivity)getActivity()).getSchoolAuthInfo().getAgencyId().intValue();
                    // Restarts the countdown from 60 after clearing pending posts, so repeated
                    // taps leave one running chain.
                    if (countdownTask != null) {
                        handler.removeCallbacks(countdownTask);
                        countdownSeconds = 60;
                        countdownTask.run();
                    }
                    smsPresenter.sendSmsCode(SMSCodeType.FORGOT_PASSWORD, phoneET.getText().toString(),
                            AppHelper.getDeviceId(context), aboutSchoolId);
                }
                break;

            case R.id.ok:
                submitResetPassword();
                break;
        }
    }

    public final void submitResetPassword() {
        Context context = this.getContext().getApplicationContext();
        // The checks run in order and stop at the first failure, so at most one toast shows. They
        // require a phone of exactly 11 characters, a non-empty code, a non-empty password and a
        // non-empty confirmation, and then the two passwords must match exactly.
        if (phoneET.length() != 11) {
            Toast.makeText(context, R.string.confirm_phone_number, Toast.LENGTH_LONG).show();
        } else if (smsCodeET.length() < 1) {
            Toast.makeText(context, R.string.confirm_sms_code, Toast.LENGTH_LONG).show();
        } else if (passwordET.length() < 1) {
            Toast.makeText(context, R.string.confirm_password, Toast.LENGTH_LONG).show();
        } else if (confirmPasswordET.length() < 1) {
            Toast.makeText(context, R.string.confirm_again_password, Toast.LENGTH_LONG).show();
        } else if (!confirmPasswordET.getText().toString().equals(passwordET.getText().toString()) ) {
            Toast.makeText(context, R.string.confirm_password_same, Toast.LENGTH_LONG).show();
        } else {
            // Picks the school id the same way as the SMS request does.
            long aboutSchoolId = ((LaunchMainActivity)getActivity()).getSchoolAuthInfo() == null ?
                    UserManager.getInstance().getStoredUser().getAboutSchoolId().longValue() :
                    ((LaunchMainActivity)getActivity()).getSchoolAuthInfo().getAgencyId().intValue();
            ExamPresenter2 presenter = this.resetPresenter;
            String phone = phoneET.getText().toString();
            String password = passwordET.getText().toString();
            String confirmPassword = confirmPasswordET.getText().toString();
            String smsCode = smsCodeET.getText().toString();
            // sends the reset request and hands the result to the presenter's observer
            presenter.repository.savePassword(phone, password, confirmPassword, smsCode, aboutSchoolId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ExamObserver2(presenter));
        }
    }

    @Override
    public void showSmsResult(BaseEntity entity) {
        // Only failures are shown; a code of 0 shows nothing.
        if (entity.getCode() != 0) {
            Toast.makeText(this.getContext().getApplicationContext(), entity.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showCollectResult(BaseEntity entity) {
        // A code of 0 leaves the screen; the server message is shown in a toast either way, on
        // success as well.
        if (entity.getCode() == 0) {
            Navigation.findNavController(getContentView()).popBackStack();
        }
        Toast.makeText(this.getContext().getApplicationContext(), entity.getMsg(), Toast.LENGTH_LONG).show();
    }

}
