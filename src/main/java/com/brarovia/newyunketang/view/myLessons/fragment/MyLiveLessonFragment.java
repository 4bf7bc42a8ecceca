/*
 * Lists the user's live-type lessons page by page through MyLessonsPresenter, with pull-to-refresh
 * and load-more, in the same way as MyClassLessonFragment. All loads go through loadLiveData,
 * which resets pageIndex to 1 on refresh; showLessons replaces or appends rows and steps pageIndex
 * back after a failed load-more. A local broadcast receiver, registered in initView and removed in
 * onDestroy, reloads from page 1 when the LivesFragment refresh action arrives.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.dto.MyLessonInfo;
import com.brarovia.newyunketang.model.entity.MyLessonsEntity;
import com.brarovia.newyunketang.view.myLessons.adapter.MyLiveLessonAdapter;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import d.v.AppHelper;
import dagger.internal.Preconditions;

import app.base.BaseFragment;
import app.di.component.ComponentImpl;
import app.di.component.ComponentSource;
import app.net.api.ApiService;
import app.presenter.MyLessonsPresenter;
import app.presenter.MyLessonsView;
import app.common.Logger;
import app.common.UserManager;
import app.myLessons.listeners.MyLiveItemClickListener;
import app.myLessons.listeners.MyLiveLoadMoreListener;
import app.myLessons.listeners.MyLiveRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyLiveLessonFragment extends BaseFragment implements MyLessonsView {
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public MyLessonsPresenter presenter;
    public final ArrayList<MyLessonInfo> lessonList = new ArrayList<>();
    public MyLiveLessonAdapter adapter;
    public int pageIndex = 1;

    /**
     * Listens for the same action string as LivesFragment, so one broadcast refreshes both lists.
     */
    public BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("LivesFragment_ACTION_REFRESH".equals(action)) {
                loadData(MyLiveLessonFragment.this, true);
            }
        }
    };

    @Override
    public void initInjector() {
        // builds the presenter from the API service of the app component
        ComponentSource componentSource = AppHelper.appComponent;
        if (componentSource == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(componentSource, ComponentSource.class);
        ApiService apiService = ((ComponentImpl) componentSource).getApi();
        Preconditions.checkNotNull(apiService, "Cannot return null from a non-@Nullable component method");
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        presenter = new MyLessonsPresenter(apiService, this);
    }

    @Override
    public int getLayoutId() {
        // Shares its layout with MyClassLessonFragment.
        return R.layout.fragment_lives;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        adapter = new MyLiveLessonAdapter(lessonList);
        refreshLayout.setOnRefreshListener(new MyLiveRefreshListener(this));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setEnableLoadMore(false);
        recyclerView.setAdapter(adapter);

        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_on_line_movie, null, false);
        adapter.setEmptyView(emptyView);

        adapter.setOnItemClickListener(new MyLiveItemClickListener(this));
        adapter.setOnLoadMoreListener(new MyLiveLoadMoreListener(this), recyclerView);
        // The first load is a refresh, so it asks for page 1 and replaces any rows.
        loadLiveData(true);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("LivesFragment_ACTION_REFRESH");
        // Registered with getContext(), matching the unregister in onDestroy.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(refreshReceiver, intentFilter);
    }

    @Override
    public void showLessons(MyLessonsEntity lessonsEntity, boolean refresh) {
        long code = lessonsEntity.getCode();
        if (code == 0) {
            List<MyLessonInfo> lessons = lessonsEntity.getData();
            // Example: with 10 rows shown, a load-more returning 10 gives 20 rows, while a refresh
            // returning 4 gives 4.
            if (refresh) {
                lessonList.clear();
                lessonList.addAll(lessons);
                adapter.setNewData(lessonList);
            } else {
                adapter.addData(lessons);
            }
            // An empty page, from either kind of load, tells the adapter there is nothing more to
            // load.
            if (lessons.size() == 0) {
                adapter.loadMoreEnd(true);
            }
        } else {
            // Only a failed load-more moves pageIndex back by one; a failed refresh leaves it at
            // the 1 set by loadLiveData.
            if (!refresh) {
                pageIndex--;
            }
            UserManager.getInstance().handleResponseError(getContext().getApplicationContext(), lessonsEntity);
        }
    }

    /**
     * Single path for all loads: refresh resets pageIndex to 1, a non-refresh call sends the
     * current pageIndex unchanged, and the flag is passed on so showLessons knows whether to
     * replace or append.
     */
    public final void loadLiveData(boolean refresh) {
        Logger.log("loadLiveData" + refresh);
        if (refresh) {
            pageIndex = 1;
        }
        presenter.loadMyLessons(LessonType.LESSON_TYPE_LIVE, pageIndex, refresh);
    }

    @Override
    public void hideLoading() {
        // finishRefresh runs only while refreshing, but loadMoreComplete runs after every load.
        if (this.refreshLayout.isRefreshing()) {
            this.refreshLayout.finishRefresh();
        }
        this.adapter.loadMoreComplete();
    }


    @Override
    public void onDestroy() {
        // Unregistering before super stops the receiver from starting loads once the fragment is
        // being destroyed.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

    /**
     * Used by the broadcast receiver; it only forwards to loadLiveData.
     */
    public static void loadData(MyLiveLessonFragment liveLessonFragment, boolean refresh) {
        liveLessonFragment.loadLiveData(refresh);
    }
}
