package app.presenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.entity.CollectEntity;
import com.brarovia.newyunketang.view.myCollect.fragment.MyCollectFragment;
import app.net.api.ApiService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CollectListPresenter implements CollectListContract {

    public ApiService api;
    public CollectListView view;

    public CollectListPresenter(ApiService api, CollectListView view) {
        this.api = api;
        this.view = view;
    }

    public static CollectListView getView(CollectListPresenter presenter) {
        return presenter.view;
    }

    /**
     * type must be non-null, because switching on a null enum throws NullPointerException. Page
     * size is fixed at 10.
     */
    public void loadCollects(LessonType type, int page, boolean append) {
        // RECORD maps to 2, LIVE to 6 and CLASS to 7. Any other LessonType keeps the default of 2.
        int collectType = 2;
        switch (type) {
            case RECORD:
                collectType = 2;
                break;
            case LIVE:
                collectType = 6;
                break;
            case CLASS:
                collectType = 7;
                break;
        }
        api.getCollectList(collectType, page, 10).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object item) {
                        CollectEntity data = (CollectEntity) item;

                        ((MyCollectFragment) getView(CollectListPresenter.this)).onCollectLoaded(data, append);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        // The view must be a MyCollectFragment. The adapter is chosen from the
                        // fragment's own lessonType, not from this call's type argument.
                        MyCollectFragment fragment = (MyCollectFragment) view;

                        if (fragment.refreshLayout.d()) {
                            fragment.refreshLayout.b();
                        }

                        BaseQuickAdapter target = null;
                        switch (fragment.lessonType) {
                            case RECORD:
                                target = fragment.recordAdapter;
                                break;
                            case LIVE:
                                target = fragment.liveAdapter;
                                break;
                            case CLASS:
                                target = fragment.classAdapter;
                                break;
                        }
                        // No adapter matched, so there is no load-more state to finish.
                        if (target == null) return;

                        target.loadMoreComplete();

                    }
                });
    }


}
