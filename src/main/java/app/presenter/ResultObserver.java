/*
 * Observer that shows any BaseEntity reply through ResultPresenterImpl's view and calls
 * hideLoading when the stream ends. On error it also sets NetworkModule.useBackupHost.
 */
package app.presenter;

import app.di.network.NetworkModule;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ResultObserver implements Observer {

    private final ResultPresenterImpl presenter;

    public ResultObserver(ResultPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(Object baseEntity) {
        BaseEntity entity = (BaseEntity) baseEntity;
        ResultPresenterImpl.getView(presenter).showResult(entity);
    }

    @Override
    public void onError(Throwable e) {
        // onComplete runs first so hideLoading happens on failure as well; the backup host is
        // flagged after that.
        onComplete();

        NetworkModule.useBackupHost = true;
    }

    @Override
    public void onComplete() {
        ResultPresenterImpl.getView(presenter).hideLoading();
    }
}
