package app.presenter;

import app.di.network.NetworkModule;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Delivers the collect result to the presenter's view.
 */
public class ExamObserver2 implements Observer {

    public final ExamPresenter2 presenter;

    public ExamObserver2(ExamPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        BaseEntity result = (BaseEntity) o;
        presenter.view.showCollectResult(result);
    }

    @Override
    public void onError(Throwable e) {
        // Hides loading first, then sets the shared backup-host flag. The error itself is not
        // shown.
        onComplete();

        NetworkModule.useBackupHost = true;
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading18();
    }
}
