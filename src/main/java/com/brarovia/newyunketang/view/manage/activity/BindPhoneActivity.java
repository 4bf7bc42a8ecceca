/*
 * Binds a phone number to the account using an SMS code. initInjector builds two presenters from
 * one ApiBinding. SmsCodePresenter sends the code and answers through showSmsResult, while
 * ProfileUpdatePresenter submits phone and code and answers through onUpdateSuccess. Requesting a
 * code also restarts a countdown driven by handler, countdownRunnable and countdownSeconds, and
 * onPause removes its pending callback. The presenters are null until initInjector runs, and the
 * countdown fields until initViews runs.
 */
package com.brarovia.newyunketang.view.manage.activity;

import dagger.internal.Preconditions;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarovia.newyunketang.enums.SMSCodeType;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.yunxixueyuan.R;

import d.v.AppHelper;

import app.base.BaseActivity;
import app.common.UserManager;
import app.di.component.ApiBinding;
import app.di.component.ComponentSource;
import app.di.network.ApiHolder;
import app.di.network.ApiServiceHolder;
import app.manage.listener.CountDownRunnable;
import app.presenter.ProfileUpdatePresenter;
import app.presenter.ProfileUpdateView;
import app.presenter.SmsCodePresenter;
import app.presenter.SmsCodeView;
import dagger.internal.Preconditions;

public class BindPhoneActivity extends BaseActivity implements ProfileUpdateView, SmsCodeView {
    /**
     * Empty; nothing to reset after an update finishes.
     */
    @Override
    public void onUpdateComplete() {

    }

    @Override
    public void onUpdateSuccess(BaseEntity result) {
        // Code 0 shows a success toast and closes the screen. Any other code goes to the shared
        // error handler, leaving the inputs for another try.
        if (0 == result.getCode()) {
            Toast.makeText(getApplicationContext(), "绑定成功", Toast.LENGTH_LONG).show();
            finish();
        } else {
            UserManager.getInstance().handleResponseError(getApplicationContext(), result);
        }
    }

    @Override
    public void hideLoading() {

    }

    public ProfileUpdatePresenter presenter;
    public SmsCodePresenter smsPresenter;

    /**
     * Created in initViews. It stays null before then, which onClick and onPause check for.
     */
    public Runnable countdownRunnable;
    /**
     * Seconds left in the resend countdown. It is set to 60 in initViews and again on every code
     * request.
     */
    public int countdownSeconds;
    public Handler handler;

    @BindView(R.id.phone)
    public EditText phoneET;
    @BindView(R.id.sms_code)
    public EditText smsCodeET;
    @BindView(R.id.ok)
    public TextView okTV;
    @BindView(R.id.get_sms_code)
    public TextView getSmsCodeTV;

    @Override
    public void initInjector() {
        ComponentSource component = AppHelper.appComponent;
        if (component == null) {
            throw new NullPointerException();
        }
        // Both holders and the app component go into ApiBinding, which creates the two presenters.
        // A null component throws before any of this is built.
        ApiHolder apiHolder = new ApiHolder(this);
        ApiServiceHolder apiServiceHolder = new ApiServiceHolder(this);
        Preconditions.checkBuilderRequirement(apiHolder, ApiHolder.class);
        Preconditions.checkBuilderRequirement(apiServiceHolder, ApiServiceHolder.class);
        Preconditions.checkBuilderRequirement(component, ComponentSource.class);
        ApiBinding impl = new ApiBinding(apiHolder, apiServiceHolder, component);
        presenter = impl.createProfilePresenter();
        smsPresenter = impl.createSmsPresenter();
    }

    @Override
    public int attachLayoutRes() {
        return R.layout.activity_bind_phonex;
    }

    @Override
    public void initViews() {
        AppHelper.setStatusBar(this);
        // Countdown state is prepared before any click can reach onClick.
        countdownSeconds = 60;
        handler = new Handler();
        countdownRunnable = new CountDownRunnable(this);
        phoneET.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each watcher checks both fields, because either one may change last. For
                        // example, typing "1" into the phone field while the code is empty leaves
                        // OK disabled. Only non-emptiness is checked here; the 11-character rule
                        // is applied on click.
                        okTV.setEnabled(s.length() > 0 && smsCodeET.length() > 0);
                    }
                }
        );
        smsCodeET.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Same rule as the phone watcher, with the two fields swapped.
                        okTV.setEnabled(s.length() > 0 && phoneET.length() > 0);
                    }
                }
        );
    }

    @OnClick({R.id.back, R.id.get_sms_code, R.id.ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.get_sms_code:
                // Only the character count is checked: an 11-character entry passes, while a
                // 10-character one shows a toast and sends nothing.
                if (phoneET.getText().toString().length() != 11) {
                    Toast.makeText(getApplicationContext(), R.string.confirm_phone_number, Toast.LENGTH_LONG).show();
                    return;
                }
                // Cancels any pending tick, resets to 60 and runs once immediately. Repeated taps
                // therefore restart the countdown instead of queueing extra posts of the same
                // runnable.
                if (countdownRunnable != null) {
                    handler.removeCallbacks(countdownRunnable);
                    countdownSeconds = 60;
                    countdownRunnable.run();
                }
                // The countdown starts before this request's result is known. The school id is
                // unboxed with longValue, so the current user must have one.
                smsPresenter.sendSmsCode(
                        SMSCodeType.BIND_PHONE,
                        phoneET.getText().toString(),
                        AppHelper.getDeviceId(getApplicationContext()),
                        UserManager.getInstance().getCurrentUser().getAboutSchoolId().longValue());
                break;
            case R.id.ok:
                // Applies the same 11-character check as the code request, plus a non-empty code.
                // Only then are both values passed, untrimmed, to updateProfile.
                if (phoneET.length() != 11) {
                    Toast.makeText(getApplicationContext(), R.string.confirm_phone_number, Toast.LENGTH_LONG).show();
                } else if (smsCodeET.length() < 1) {
                    Toast.makeText(getApplicationContext(), R.string.confirm_sms_code, Toast.LENGTH_LONG).show();
                } else {
                    presenter.updateProfile(phoneET.getText().toString(), smsCodeET.getText().toString());
                }
                break;
        }
    }

    @Override
    public void showSmsResult(BaseEntity result) {
        // Shows the server's message whatever the result code. The countdown is not changed by a
        // failed send.
        Toast.makeText(getApplicationContext(), result.getMsg(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the pending callback halts the countdown while the screen is paused; nothing in
        // this class posts it again on resume. The null check skips removal when initViews never
        // ran.
        if (countdownRunnable != null) {
            handler.removeCallbacks(countdownRunnable);
        }
    }
}
