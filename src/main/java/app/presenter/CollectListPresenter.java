/*
 * Loads one page of the user's collected lessons of a given kind and feeds it to the collect
 * screen. loadCollects maps the LessonType to a numeric collect type and requests ten items for
 * the page on the IO scheduler. Results are handled on the main thread. Every callback casts the
 * view to MyCollectFragment, so the view must be one. Each page goes to onCollectLoaded with the
 * caller's append flag. When the request ends, by success or failure, the pull-to-refresh and the
 * adapter's load-more state are stopped.
 */
package app.presenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.entity.CollectEntity;
import com.brarovia.newyunketang.view.myCollect.fragment.MyCollectFragment;
import app.net.api.ApiService;

import android.util.Log;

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

    public void loadCollects(LessonType type, int page, boolean append) {
        // LESSON_TYPE_RECORD maps to 2, LESSON_TYPE_LIVE to 6 and LESSON_TYPE_CLASS to 7. Any other LessonType keeps the default of 2.
        int collectType = 2;
        // type must not be null, because switching on a null enum throws NullPointerException
        // before any request is made.
        switch (type) {
            case LESSON_TYPE_RECORD:
                collectType = 2;
                break;
            case LESSON_TYPE_LIVE:
                collectType = 6;
                break;
            case LESSON_TYPE_CLASS:
                collectType = 7;
                break;
        }
        // The page size is fixed at 10, and page is passed through unchanged.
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
                        Log.e("CollectListPresenter", "Failed to load collect list", e);
                        // RxJava never calls onComplete after onError, so calling it by hand makes
                        // a failure reset the refresh and load-more state too.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        MyCollectFragment fragment = (MyCollectFragment) view;

                        if (fragment.refreshLayout.isRefreshing()) {
                            fragment.refreshLayout.finishRefresh();
                        }

                        BaseQuickAdapter target = null;
                        // The adapter is chosen from the fragment's current lessonType, not from
                        // the type argument of loadCollects. A value outside the three listed
                        // cases leaves target null, and the method returns without touching any
                        // adapter.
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
                        if (target == null) return;

                        target.loadMoreComplete();

                    }
                });
    }


}
