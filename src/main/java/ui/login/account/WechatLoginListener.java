/*
 * Receives the outcome of a ShareSDK platform authorization for the login fragment. On success it
 * takes the unionid from the returned map, marks the fragment as logging in and asks the
 * fragment's LoginPresenter repository to log in with it, the school id, device id, device model
 * and app version code, running the request on the io scheduler and delivering the result to a
 * LoginObserver2 on the main thread. On error it drops the platform's cached account, and on
 * cancel it only reports; both show a toast on the UI thread.
 */
package ui.login.account;

import com.blankj.utilcode.util.AppUtils;
import android.os.Build;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.brarovia.newyunketang.view.user.login.fragment.LaunchLoginFragment;

import app.common.Logger;
import app.common.ToastHelper;
import app.presenter.LoginObserver2;
import app.presenter.LoginPresenter;

import d.v.AppHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class WechatLoginListener implements PlatformActionListener {
    public final LaunchLoginFragment fragment;
    public final Platform platform;

    public WechatLoginListener(LaunchLoginFragment fragment, Platform platform) {
        this.fragment = fragment;
        this.platform = platform;
    }

    @Override
    public void onComplete( Platform platform, int action,
                             HashMap<String, Object> hashMap) {
        // A missing unionid key yields null, which is still logged and passed on.
        String unionid = (String) hashMap.get("unionid");
        Logger.log("微信登录 onComplete:" + unionid);
        fragment.loggingIn = true;
        LoginPresenter presenter = fragment.loginPresenter;
        presenter.repository.loginByWxOpenId(
                unionid,
                fragment.schoolId,
                AppHelper.getDeviceId(fragment.getContext()),
                Build.MODEL,
                String.valueOf(AppUtils.getAppVersionCode())
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginObserver2(presenter, unionid));
    }

    @Override
    public void onError( Platform platform, int i,
                        final Throwable throwable) {
        Logger.log("微信登录 onError:" + throwable.getLocalizedMessage(), "i:" + i);
        this.platform.removeAccount(true);//清除本地token缓存
        // The toast is shown via runOnUiThread so it runs on the main thread whichever thread
        // delivered this callback.
        fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastHelper.getInstance().showErrorMessage(fragment.getContext().getApplicationContext(),
                        "微信授权异常:");
            }
        });
    }

    @Override
    public void onCancel( Platform platform, int i) {
        Logger.log("微信登录 onCancel:");
        fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastHelper.getInstance().showErrorMessage(fragment.getContext().getApplicationContext(),
                        "微信授权被取消");
            }
        });
    }
}
