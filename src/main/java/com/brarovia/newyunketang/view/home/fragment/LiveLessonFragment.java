/*
 * Shows a paged list of live lessons split into tabs, with one tab for each string in
 * liveLessonTabName. initView builds the tabs and the list, then requests the first page; picking
 * another tab clears the list and requests again with the new tabIndex. Every request goes through
 * loadData to presenter.loadLives(page, tabIndex), and the results return through the LivesView
 * callbacks showLives and hideLoading. The refreshing flag that loadData sets tells showLives
 * whether to replace liveList or append to it. initInjector must create the presenter, and the
 * view binding must fill the views and tab names, before initView runs.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.dto.LiveDto;
import com.brarovia.newyunketang.model.entity.LivesEntity;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.home.adapter.LiveLessonAdapter;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import d.v.AppHelper;

import app.base.BaseFragment;
import app.di.component.ComponentImpl;
import app.di.component.ComponentSource;
import app.net.api.ApiService;
import app.presenter.LiveListPresenter;
import app.presenter.LivesView;
import app.lesson.listener.LiveLessonRefreshListener;
import app.lesson.listener.LiveLessonLoadMoreListener;
import app.lesson.listener.LiveLessonItemClickListener;
import app.common.UserManager;

import dagger.internal.Preconditions;
import java.util.ArrayList;
import java.util.List;

public class LiveLessonFragment extends BaseFragment implements LivesView {

    /**
     * Assigned by LiveLessonFragment_ViewBinding from the inflated layout, so it is null until
     * binding has run.
     */
    public TabLayout tabLayout;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    /**
     * Backing list handed to liveAdapter at construction; on a refresh, showLives clears and
     * refills it and passes it back through setNewData.
     */
    public final ArrayList<LiveDto> liveList = new ArrayList<>();
    public final LiveLessonAdapter liveAdapter = new LiveLessonAdapter(liveList);
    public LiveListPresenter presenter;
    /**
     * Position of the selected tab, sent with page to loadLives; it starts at 0 to match the first
     * tab, which is selected when added.
     */
    public int tabIndex = 0;
    /**
     * Page number sent to loadLives; loadData resets it to 1 whenever refresh is true.
     */
    public int page = 1;
    /**
     * Holds the refresh flag of the latest loadData call, so a response is treated as a refresh or
     * an append based on the request made last.
     */
    public boolean refreshing;
    /**
     * Filled from R.array.live_lesson_tab_name by the view binding; initView reads its length, so
     * it must be set before initView.
     */
    public String[] liveLessonTabName;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_lesson;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Each tab gets a custom view inflated from item_indicator_normal, with its TextView found
        // by TabViewHolder and set to the tab's name.
        for (int i = 0; i < liveLessonTabName.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            String name = liveLessonTabName[i];
            View tabView = LayoutInflater.from(getContext()).inflate(R.layout.item_indicator_normal, null, false);
            TabViewHolder holder = new TabViewHolder(tabView);
            holder.tabNameTV.setText(name);
            tab.setCustomView(tabView);
            tabLayout.addTab(tab);
        }
        // The listener is registered after the tabs are added, so the automatic selection of the
        // first added tab does not reach it; the first load is made explicitly at the end of
        // initView.
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        refreshLayout.setOnRefreshListener(new LiveLessonRefreshListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(liveAdapter);
        liveAdapter.setEnableLoadMore(true);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_on_line_movie, null, false);
        liveAdapter.setEmptyView(emptyView);
        liveAdapter.setOnLoadMoreListener(new LiveLessonLoadMoreListener(this), recyclerView);
        liveAdapter.setOnItemClickListener(new LiveLessonItemClickListener(this));

        // The first request is a refresh for page 1 of tab 0.
        loadData(true);
    }

    /**
     * Field initializers run when the fragment is constructed, so this listener already exists
     * when initView registers it, even though it is declared below initView.
     */
    public TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            tabIndex = tab.getPosition();
            // Empties the list and redraws it before the new tab's request, so the previous tab's
            // lessons are not shown while it loads.
            liveAdapter.getData().clear();
            liveAdapter.notifyDataSetChanged();
            loadData(true);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }
    };

    @Override
    public void initInjector() {
        // Throws NullPointerException when the application component is not set yet.
        ComponentSource componentSource = AppHelper.appComponent;
        if (componentSource == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(componentSource, ComponentSource.class);
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        // The cast requires the component to be a ComponentImpl; any other ComponentSource throws
        // ClassCastException here.
        ApiService apiService = ((ComponentImpl) componentSource).getApi();
        Preconditions.checkNotNull(apiService, "Cannot return null from a non-@Nullable component method");
        // loadData depends on this presenter, so this method must run before initView.
        presenter = new LiveListPresenter(this, apiService);
    }

    // Static entry point for loading data from outside the fragment.
    public static void requestLessons(LiveLessonFragment fragment, boolean refresh) {
        fragment.loadData(refresh);
    }

    /**
     * Inner class holding the title TextView of one custom tab view; ButterKnife.bind finds
     * LiveLessonFragment$TabViewHolder_ViewBinding for it by name.
     */
    public class TabViewHolder {
        public TextView tabNameTV;

        public TabViewHolder(View itemView) {
            ButterKnife.bind(TabViewHolder.this, itemView);
        }
    }

    /**
     * Copies the list item's fields into a BaseLessonInfo, passing "" for one argument, and opens
     * LessonDetailActivity with the live lesson type. The extra keys are the same strings that
     * RecommendLessonFragment.showLessonInfo uses.
     */
    public final void openLiveDetail(LiveDto item) {
        BaseLessonInfo lesson = new BaseLessonInfo(item.getId(), item.getVideo_title(),
                item.getCover(),
                item.getV_price(),
                item.getIs_vip_free(),
                item.getTeacherName(),
                "",
                item.getAuth(),
                item.getTeacherPic());
        Intent intent = new Intent();
        intent.setClass(getContext(), LessonDetailActivity.class);
        intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", lesson);
        intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_LIVE.getLessonType());
        startActivity(intent);
    }

    @Override
    public void showLives(LivesEntity entity) {
        // A code of 0 counts as success; any other code is passed to
        // UserManager.handleResponseError, and the list stays unchanged.
        if (entity.getCode() == 0L) {
            List<LiveDto> live = entity.getData().getLive();
            // After a refresh the new batch replaces all rows; otherwise it is appended after the
            // rows already loaded.
            if (refreshing) {
                liveList.clear();
                liveList.addAll(live);
                liveAdapter.setNewData(liveList);
            } else {
                liveAdapter.addData(live);
            }
            // An empty batch ends load-more for this list; for example, a refresh that returns 0
            // lessons leaves the list empty and stops further load-more requests.
            if (live.size() == 0) {
                liveAdapter.loadMoreEnd(true);
            }
        } else {
            UserManager.getInstance().handleResponseError(getContext().getApplicationContext(), entity);
        }
    }

    public final void loadData(boolean refresh) {
        // The flag is saved before the request so that showLives can read it when the response
        // arrives.
        refreshing = refresh;
        if (refresh) {
            // 若是刷新,则重置 page
            this.page = 1;
        }
        // 请求数据
        presenter.loadLives(page, tabIndex);
    }

    /**
     * Ends the pull-to-refresh animation only when one is running, and always tells the adapter
     * that the current load-more has finished so it can start another.
     */
    @Override
    public void hideLoading() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        liveAdapter.loadMoreComplete();
    }
}
