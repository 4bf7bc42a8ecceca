/*
 * Passes a WeChat bind result to the view of a ChapterPresenter. Each result goes to showWechat
 * through ChapterPresenter.getView. onBindComplete runs when the request ends, on success or,
 * through the call in onError, on failure.
 */
package app.presenter;

import com.brarovia.newyunketang.model.entity.BindWechatEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WechatBindObserver implements Observer {
    public final ChapterPresenter presenter;

    public WechatBindObserver(ChapterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        BindWechatEntity entity = (BindWechatEntity) o;
        ChapterPresenter.getView(presenter).showWechat(entity);
    }

    @Override
    public void onError(Throwable e) {
        onComplete();
    }

    @Override
    public void onComplete() {
        presenter.view.onBindComplete();
    }
}
