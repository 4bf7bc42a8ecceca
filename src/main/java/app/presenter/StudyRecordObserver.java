/*
 * Delivers study-record pages from a StudyRecordPresenter request to a StudyRecordFragment. Both
 * callbacks cast the presenter's view, so it must be that fragment. The append flag is fixed when
 * the observer is built and is passed with each result to onCollectLoaded. When the request ends,
 * by success or through onError, a running refresh is finished. The adapter matching the
 * fragment's current lessonType then has its load-more state completed.
 */
package app.presenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.model.entity.CollectEntity;
import com.brarovia.newyunketang.view.myCollect.fragment.StudyRecordFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class StudyRecordObserver implements Observer {
    public final StudyRecordPresenter presenter;
    public final boolean append;

    public StudyRecordObserver(StudyRecordPresenter presenter, boolean append) {
        this.presenter = presenter;
        this.append = append;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object item) {
        CollectEntity data = (CollectEntity) item;
        ((StudyRecordFragment) StudyRecordPresenter.getView(presenter)).onCollectLoaded(data, append);
    }

    @Override
    public void onError(Throwable e) {
        onComplete();
    }

    @Override
    public void onComplete() {
        StudyRecordFragment fragment = (StudyRecordFragment) presenter.view;
        if (fragment.refreshLayout.isRefreshing()) {
            fragment.refreshLayout.finishRefresh();
        }

        BaseQuickAdapter target = null;
        switch (fragment.lessonType) {
            case LESSON_TYPE_RECORD:
                target = fragment.recordAdapter;
                break;
            case LESSON_TYPE_LIVE:
                target = fragment.liveAdapter;
                break;
            case LESSON_TYPE_CLASS:
                target = fragment.classAdapter;
                break;
        }
        // A lessonType outside the three listed cases leaves target null, so no adapter is
        // touched.
        if (target == null) return;
        target.loadMoreComplete();
    }
}
