package app.presenter;

import app.common.Logger;
import com.brarovia.newyunketang.model.entity.UserEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for the WeChat account lookup. Bind completion is signalled on both success and
 * failure, before the error is logged.
 */
public class WechatUserObserver implements Observer {
    public final WechatBindPresenter presenter;

    public WechatUserObserver(WechatBindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        UserEntity entity = (UserEntity) o;
        WechatBindPresenter.getView(presenter).showBindResult(entity);
    }

    @Override
    public void onError(Throwable e) {
        onComplete();
        Logger.log("wechatBindYKTAccount:" + e.getLocalizedMessage());

    }

    @Override
    public void onComplete() {
        presenter.view.onBindComplete();
    }
}
