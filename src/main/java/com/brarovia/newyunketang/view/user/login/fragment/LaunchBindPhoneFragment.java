/*
 * Lets a user bind a phone number by asking for an SMS code and sending it with the number, then
 * opens the main screen once the bind succeeds. initInjector must run first, since it creates the
 * SMS and profile presenters that onClick calls. initView then sets up the 60-second countdown and
 * sends the skip broadcast. Clicks arrive through the generated view binding, and results come
 * back through the SmsCodeView and ProfileUpdateView callbacks. The host must be
 * LaunchMainActivity, because the school id is read from it.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import dagger.internal.Preconditions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brarovia.newyunketang.enums.SMSCodeType;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.view.user.login.activity.LaunchMainActivity;
import com.brarovia.newyunketang.widget.dialog.TipsDialog;
import com.brarovia.newyunketang.yunxixueyuan.R;

import d.v.AppHelper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.base.BaseFragment;
import app.di.component.ApiBinding;
import app.di.component.ComponentSource;
import app.di.network.ApiHolder;
import app.di.network.ApiServiceHolder;
import app.presenter.ProfileUpdatePresenter;
import app.presenter.ProfileUpdateView;
import app.presenter.SmsCodePresenter;
import app.presenter.SmsCodeView;
import ui.login.account.BindPhoneCountDownTask;

@Deprecated
public class LaunchBindPhoneFragment extends BaseFragment implements
        SmsCodeView, ProfileUpdateView {
    public ProfileUpdatePresenter bindPresenter;

    public EditText phoneET;

    public TextView getSmsCodeTV;

    public EditText smsCodeET;

    public SmsCodePresenter smsPresenter;

    /**
     * Seconds left on the resend countdown; it is set back to 60 each time a new code is
     * requested.
     */
    public int countdownSeconds;
    public Handler handler;
    /**
     * Task posted on handler to drive the countdown; onPause and each new request remove its
     * pending posts.
     */
    public Runnable countdownTask;
    public TipsDialog tipsDialog;
    /**
     * One skip broadcast is reused: initView sends it with the extra set to true, and onDestroy
     * sends it again with false.
     */
    public Intent skipIntent = new Intent();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_launch_bind_phone;
    }

    @Override
    public void initInjector() {
        // builds the injection component by hand from the application component
        ComponentSource componentSource = AppHelper.appComponent;
        // Without the application component no presenter can be built, so the fragment fails here,
        // before any view work.
        if (componentSource == null) {
            throw new NullPointerException();
        }
        ApiServiceHolder profileModule = new ApiServiceHolder(this);
        ApiHolder smsCodeModule = new ApiHolder(this);
        Preconditions.checkBuilderRequirement(profileModule, ApiServiceHolder.class);
        Preconditions.checkBuilderRequirement(smsCodeModule, ApiHolder.class);
        Preconditions.checkBuilderRequirement(componentSource, ComponentSource.class);
        // The component takes the SMS module, the profile module and the application component, in
        // that order, and both presenters come from it.
        ApiBinding component = new ApiBinding(smsCodeModule, profileModule, componentSource);
        smsPresenter = component.createSmsPresenter();
        bindPresenter = component.createProfilePresenter();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        countdownSeconds = 60;
        handler = new Handler();
        countdownTask = new BindPhoneCountDownTask(this);

        skipIntent.setAction("com.brarovia.newyunketang.ACTION_SKIP_ID");
        skipIntent.putExtra("com.brarovia.newyunketang.EXTRA_SKIP_ID", true);
        // It goes out through LocalBroadcastManager, so only receivers registered in this app
        // process get it.
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(skipIntent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        skipIntent.putExtra("com.brarovia.newyunketang.EXTRA_SKIP_ID", false);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(skipIntent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops pending countdown posts so the task does not run while the fragment is paused;
        // countdownTask is null until initView has run.
        if (countdownTask != null) {
            handler.removeCallbacks(countdownTask);
        }
    }

    public void onClick(View view) {
        Context context = this.getContext().getApplicationContext();
        switch (view.getId()) {
            case R.id.get_sms_code:
                // length() counts characters, so only exactly 11 passes; 10 or 12 characters show
                // the prompt instead.
                if (phoneET.length() != 11) {
                    Toast.makeText(this.getContext().getApplicationContext(), R.string.confirm_phone_number, Toast.LENGTH_LONG).show();
                } else {
                    // Pending posts are removed before the restart, so repeated taps still leave a
                    // single countdown chain running.
                    if (countdownTask != null) {
                        handler.removeCallbacks(countdownTask);
                        countdownSeconds = 60;
                        countdownTask.run();
                    }
                    // Casts the host to LaunchMainActivity and reads the agency id of the chosen
                    // school, which must already be set.
                    long aboutSchoolId = ((LaunchMainActivity)getActivity()).getSchoolAuthInfo().getAgencyId().intValue();
                    smsPresenter.sendSmsCode(SMSCodeType.BIND_PHONE, phoneET.getText().toString(),
                            AppHelper.getDeviceId(context), aboutSchoolId);
                }
                break;

            case R.id.bind_phone_ok:
                if (phoneET.length() != 11) {
                    Toast.makeText(context, R.string.confirm_phone_number, Toast.LENGTH_LONG).show();
                } else if (smsCodeET.length() < 1) {
                    Toast.makeText(context, R.string.confirm_sms_code, Toast.LENGTH_LONG).show();
                } else {
                    // Sends the number and the code to the profile presenter; the answer comes
                    // back in onUpdateSuccess.
                    bindPresenter.updateProfile(phoneET.getText().toString(), smsCodeET.getText().toString());
                }
                break;
        }
    }

    @Override
    public void showSmsResult(BaseEntity entity) {
        Toast.makeText(this.getContext().getApplicationContext(), entity.getMsg(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onUpdateComplete() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onUpdateSuccess(BaseEntity entity) {
        // A code of 0 means success; any other code shows the server message in a toast.
        if (entity.getCode() == 0L) {
            if (tipsDialog == null) {
                tipsDialog = new TipsDialog();
            }
            Bundle bundle = new Bundle();
            bundle.putString("Tips_Dialog_DIALOG_TITLE", getString(R.string.tips));
            bundle.putString("Tips_Dialog_DIALOG_MSG", getString(R.string.bind_phone_success));
            tipsDialog.setArguments(bundle);
            tipsDialog.show(getFragmentManager(), "success");
            // Waits 2000 ms so the success dialog stays visible before the main screen opens and
            // the host activity finishes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The user may have left in the meantime.
                    if (getContext() == null) return;
                    startActivity(new Intent(getContext(), MainActivity.class));
                    getActivity().finish();
                }
            }, 2000);
        } else {
            Toast.makeText(this.getContext().getApplicationContext(), entity.getMsg(), Toast.LENGTH_LONG).show();
        }
    }
}
