/*
 * Forwards exam data to the presenter's view, cast to ExamMainFragment. On completion or error it
 * finishes that fragment's pull-to-refresh if one is running.
 */
package app.presenter;

import com.brarovia.newyunketang.model.entity.ExamEntity;
import com.brarovia.newyunketang.view.home.fragment.ExamMainFragment;

import app.common.Logger;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ExamObserver implements Observer<ExamEntity> {
    public final ExamPresenter presenter;

    public ExamObserver(ExamPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(ExamEntity examEntity) {
        ((ExamMainFragment) ExamPresenter.getView(presenter)).onExamInfoLoaded(examEntity);
    }

    @Override
    public void onError(Throwable e) {
        // Only the error message is logged; onComplete is called by hand because Rx never follows
        // onError with onComplete.
        Logger.debug("题库" + e.getLocalizedMessage());
        onComplete();
    }

    @Override
    public void onComplete() {
        ExamMainFragment fragment = (ExamMainFragment) presenter.view;
        if (fragment.refreshLayout.isRefreshing()) {
            fragment.refreshLayout.finishRefresh();
        }
    }
}
