/*
 * Shows a list of live entries in a RecyclerView under a SwipeRefreshLayout, loaded through a
 * LiveListPresenter built from the app-wide component. initView wires the adapter and listeners,
 * starts the first load and registers a local broadcast receiver. The presenter answers through
 * showLives and hideLoading, and onDestroy unregisters the receiver. The view fields are filled by
 * LivesFragment_ViewBinding, and initInjector must have set presenter before initView runs, since
 * initView calls it.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brarovia.newyunketang.model.dto.LiveDto;
import com.brarovia.newyunketang.model.entity.LivesEntity;
import com.brarovia.newyunketang.view.live.adapter.LiveAdapter;
import com.brarovia.newyunketang.yunxixueyuan.R;

import d.v.AppHelper;
import dagger.internal.Preconditions;

import app.base.BaseFragment;
import app.di.component.ComponentImpl;
import app.di.component.ComponentSource;
import app.net.api.ApiService;
import app.presenter.LiveListPresenter;
import app.presenter.LivesView;
import app.common.Logger;
import app.common.UserManager;
import app.myLessons.listeners.LivesItemClickListener;
import app.myLessons.listeners.LivesRefreshListener;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class LivesFragment extends BaseFragment implements LivesView {
    /**
     * Set by LivesFragment_ViewBinding; both are dereferenced in initView and in the presenter
     * callbacks, so binding must happen first.
     */
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public LiveListPresenter presenter;
    /**
     * The adapter is built around this same list, so showLives edits it in place and then notifies
     * the adapter instead of handing it a new list.
     */
    public final ArrayList<LiveDto> liveList = new ArrayList<>();
    public LiveAdapter adapter;

    /**
     * Reacts only to the LivesFragment_ACTION_REFRESH action; MyLiveLessonFragment registers for
     * the same string, so one broadcast reloads both.
     */
    public BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("LivesFragment_ACTION_REFRESH".equals(action)) {
                refreshData(LivesFragment.this);
            }
        }
    };

    /**
     * Shows the spinner before asking for data; hideLoading turns it off again.
     */
    public static void refreshData(LivesFragment fragment) {
        fragment.refreshLayout.setRefreshing(true);
        fragment.presenter.loadLives(0, 0);
    }


    @Override
    public void initInjector() {
        // builds the presenter from the API service of the app component
        ComponentSource componentSource = AppHelper.appComponent;
        if (componentSource == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(componentSource, ComponentSource.class);
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        // The cast requires the component to be a ComponentImpl; any other type throws
        // ClassCastException here.
        ApiService apiService = ((ComponentImpl) componentSource).getApi();
        Preconditions.checkNotNull(apiService, "Cannot return null from a non-@Nullable component method");
        presenter = new LiveListPresenter(this, apiService);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_list;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        adapter = new LiveAdapter(liveList);

        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.green));
        refreshLayout.setOnRefreshListener(new LivesRefreshListener(this));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Load-more is off because every load replaces the whole list in showLives.
        adapter.setEnableLoadMore(false);
        recyclerView.setAdapter(adapter);

        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_normal, null, false);
        adapter.setEmptyView(emptyView);

        adapter.setOnItemClickListener(new LivesItemClickListener(this));
        refreshLayout.setRefreshing(true);
        presenter.loadLives(0, 0);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("LivesFragment_ACTION_REFRESH");
        // Registered with getContext(), matching the unregister in onDestroy.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(refreshReceiver, intentFilter);
    }

    @Override
    public void showLives(LivesEntity livesEntity) {
        long code = livesEntity.getCode();
        if (code == 0) {
            List<LiveDto> lives = livesEntity.getData().getLive();
            // A success replaces the content: with 3 entries shown and 2 returned, the list ends
            // with those 2.
            if (liveList.size() > 0) {
                liveList.clear();
            }
            Logger.log("liveSize:" + lives.size());
            liveList.addAll(lives);
            // Needed because liveList was changed directly rather than through the adapter.
            adapter.notifyDataSetChanged();
        } else {
            // Any nonzero code leaves the current list as it was and hands the response to
            // UserManager.
            UserManager.getInstance().handleResponseError(getContext().getApplicationContext(), livesEntity);
        }
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }


    @Override
    public void onDestroy() {
        // Unregistering before super stops refresh broadcasts from reaching a fragment that is
        // being destroyed.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }
}
