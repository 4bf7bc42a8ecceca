/*
 * Shows a paged list of recently studied recorded lessons, asking the API for 10 per page.
 * initViews wires the swipe-refresh and load-more listeners and the back button, then calls
 * loadDataFor with refresh true to fetch page 1. loadDataFor keeps the page counter on the
 * activity. A refresh resets it to 1 and replaces the adapter data, and a load-more advances it
 * and appends. A failed load-more steps it back so the same page is asked for again, and the
 * refresh spinner stops once the request ends, whether it succeeded or failed.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.entity.CollectEntity;
import com.brarovia.newyunketang.view.myCollect.adapter.MyRecordLessonAdapter;
import com.brarovia.newyunketang.yunxixueyuan.R;

import d.v.AppHelper;

import app.base.BaseActivity;
import app.common.UserManager;
import app.manage.listener.HistoryLoadMoreListener;
import app.manage.listener.HistoryRefreshListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Study history: the recently studied recorded lessons, 10 per page.
 */
public class HistoryActivity extends BaseActivity {

    /**
     * Starting list handed to the adapter; a refresh swaps the adapter's data through setNewData
     * rather than refilling this list.
     */
    public final ArrayList<CollectEntity.CollectLessonInfo> lessons = new ArrayList<>();
    public final MyRecordLessonAdapter adapter = new MyRecordLessonAdapter(lessons);
    public SwipeRefreshLayout refreshLayout;
    /**
     * Last page asked for, counted from 1; loadDataFor moves it before each request and the
     * observer moves it back when a load-more fails.
     */
    public int page = 1;

    @Override
    public int attachLayoutRes() {
        return R.layout.activity_study;
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void initViews() {
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(new HistoryRefreshListener(this));
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new HistoryLoadMoreListener(this), recyclerView);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        loadDataFor(this, true);
    }

    public static void loadDataFor(final HistoryActivity activity, final boolean refresh) {
        // Example: with pages 1 to 3 shown, a load-more asks for page 4; if that fails the counter
        // returns to 3, so the next try asks for page 4 again.
        activity.page = refresh ? 1 : activity.page + 1;
        // The reply is handled on the main thread because the observer changes the adapter and the
        // refresh view.
        AppHelper.appComponent.getApi().getRecentLog(LessonType.LESSON_TYPE_RECORD.getLessonType(), activity.page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CollectEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CollectEntity entity) {
                        // A non-zero code is a server-side error. It is reported, and for a
                        // load-more the counter is rolled back and the footer shows the failure
                        // state. A failed refresh leaves the old list in place.
                        if (entity.getCode() != 0) {
                            UserManager.getInstance().handleResponseError(activity.getApplicationContext(), entity);
                            if (!refresh) {
                                activity.page--;
                                activity.adapter.loadMoreFail();
                            }
                        } else if (refresh) {
                            activity.adapter.setNewData(entity.getData());
                        } else if (entity.getData().size() == 0) {
                            // An empty page on a load-more means there is nothing further; passing
                            // true hides the end footer.
                            activity.adapter.loadMoreEnd(true);
                        } else {
                            activity.adapter.addData(entity.getData());
                            activity.adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!refresh) {
                            activity.page--;
                            activity.adapter.loadMoreFail();
                        }
                        // RxJava does not call onComplete after onError, so it is called here to
                        // stop the refresh spinner.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        activity.refreshLayout.setRefreshing(false);
                    }
                });
    }
}
