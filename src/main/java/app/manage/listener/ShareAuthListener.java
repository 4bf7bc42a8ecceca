/*
 * Receives the result of a third-party authorization. On success it sends the returned unionid to
 * the server to bind it to the account; on error it logs and removes the stored platform's
 * account; on cancel it only logs.
 */
package app.manage.listener;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.brarovia.newyunketang.view.manage.activity.EditAccountActivity;

import java.util.HashMap;

import app.common.Logger;
import app.presenter.ChapterPresenter;
import app.presenter.WechatBindObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShareAuthListener implements PlatformActionListener {
    public final EditAccountActivity activity;
    public final Platform platform;

    public ShareAuthListener(EditAccountActivity editAccountActivity, Platform platform) {
        this.activity = editAccountActivity;
        this.platform = platform;
    }


    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        // hashMap.get returns null when the key is absent, and that null is passed on to
        // bindWechat; a value that is not a String would throw ClassCastException.
        String unionId = (String) hashMap.get("unionid");
        Logger.log("onComplete:" + unionId);
        ChapterPresenter presenter = activity.wechatBindPresenter;
        // The bind request runs on the io scheduler, and WechatBindObserver receives its result on
        // the main thread.
        presenter.api.bindWechat(unionId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new WechatBindObserver(presenter));
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Logger.log("onError:" + throwable.getLocalizedMessage(), "i:" + i);
        // Acts on the platform given at construction, not on the one passed to this callback.
        this.platform.removeAccount(true);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Logger.log("onCancel:");
    }
}
