/*
 * Shows recorded lessons as a category tab strip above a paged, pull-to-refresh list. A category
 * response rebuilds the tabs and picks the first category; only the first such response also
 * starts a refresh load. Selecting a tab sets categoryId and refreshes again. loadLessons records
 * whether the request replaces or appends the list, and showRecords and hideRecordsLoading read
 * that flag to apply the page and stop the matching indicator.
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

import com.brarovia.newyunketang.enums.RecordLessonViewType;
import com.brarovia.newyunketang.model.dto.RecordLessonInfo;
import com.brarovia.newyunketang.model.entity.RecordLessonEntity;
import com.brarovia.newyunketang.view.home.activity.SearchRecordLessonActivity;
import com.brarovia.newyunketang.view.home.adapter.RecordLessonAdapter;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;


import app.base.BaseFragment;
import app.di.component.ComponentImpl;
import app.di.component.ComponentSource;
import app.net.api.ApiService;
import app.presenter.RecordLessonView;
import app.presenter.RecordListView;
import app.presenter.AllVideoPresenterImpl;
import app.presenter.LessonSearchPresenter;
import app.common.UserManager;
import app.lesson.listener.RecordLessonItemClickListener;
import app.lesson.listener.RecordLessonLoadMoreListener;
import app.lesson.listener.RecordLessonRefreshListener;

import d.v.AppHelper;
import dagger.internal.Preconditions;
import java.util.ArrayList;
import java.util.List;

public class RecordLessonFragment extends BaseFragment implements RecordListView, RecordLessonView {
    public TabLayout tabLayout;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public int categoryId;
    public final ArrayList<RecordLessonInfo> lessonList = new ArrayList<>();
    /**
     * The adapter is built over lessonList itself, with horizontal item style, and showRecords
     * refills that same list on a refresh.
     */
    public final RecordLessonAdapter lessonAdapter = new RecordLessonAdapter(lessonList, RecordLessonViewType.TYPE_HORIZONTAL);
    /**
     * Page to request; a refresh resets it to 1, and a failed append steps it back by one.
     */
    public int pageIndex;
    /**
     * Set by every loadLessons call. It decides whether the next list response replaces or
     * appends, and which loading indicator hideRecordsLoading stops.
     */
    public boolean isRefreshing;
    /**
     * Categories in tab order, so a tab's position indexes straight into this list.
     */
    public List<RecordLessonEntity.RecordLessonDto.CateInfo> cateList = new ArrayList<>();
    public LessonSearchPresenter categoryPresenter;
    public AllVideoPresenterImpl lessonPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record_lesson;
    }

    /**
     * Builds both presenters from the app component's ApiService; initView calls lessonPresenter,
     * so this must run first, and a missing component throws NullPointerException.
     */
    @Override
    public void initInjector() {
        // 手动完成组件注入，并创建两个 presenter
        ComponentSource componentSource = AppHelper.appComponent;
        if (componentSource == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(componentSource, ComponentSource.class);
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        ComponentImpl component = (ComponentImpl) componentSource;
        ApiService lessonApi = component.getApi();
        Preconditions.checkNotNull(lessonApi, "Cannot return null from a non-@Nullable component method");
        lessonPresenter = new AllVideoPresenterImpl(this, lessonApi);
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService categoryApi = component.getApi();
        Preconditions.checkNotNull(categoryApi, "Cannot return null from a non-@Nullable component method");
        categoryPresenter = new LessonSearchPresenter(this, categoryApi);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        refreshLayout.setOnRefreshListener(new RecordLessonRefreshListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(lessonAdapter);
        lessonAdapter.setOnItemClickListener(new RecordLessonItemClickListener(this));
        lessonAdapter.setOnLoadMoreListener(new RecordLessonLoadMoreListener(this), recyclerView);
        lessonPresenter.loadAllVideos(); // 加载课程的大类型
    }

    /**
     * Example: loadLessons(true) sets isRefreshing, sets pageIndex to 1 and asks for page 1 of
     * categoryId, while loadLessons(false) sends the current pageIndex unchanged.
     */
    public final void loadLessons(boolean isRefresh) {
        isRefreshing = isRefresh;
        if (isRefresh) {
            pageIndex = 1;
        }
        categoryPresenter.loadLessons(pageIndex, null, categoryId, null, null);
    }

    @Override
    public void showRecordLesson(RecordLessonEntity recordLessonEntity) {
        if (recordLessonEntity.getCode() == 0) {
            cateList.clear();
            cateList.addAll(recordLessonEntity.getData().getCate());
            /*再构建tabLayout*/
            if (cateList != null) {
                // Tabs are rebuilt from scratch, each with a custom view inflated from
                // item_indicator_normal whose label is set through TabViewHolder.
                tabLayout.removeAllTabs();
                for (int i = 0; i < cateList.size(); i++) {
                    TabLayout tabLayout = this.tabLayout;
                    TabLayout.Tab tab = tabLayout.newTab();
                    String text = cateList.get(i).getTitle();
                    View layoutView = LayoutInflater.from(getContext()).inflate(R.layout.item_indicator_normal, null, false);
                    TabViewHolder tabViewHolder = new TabViewHolder(layoutView);
                    tabViewHolder.tabNameTV.setText(text);
                    tab.setCustomView(layoutView);
                    tabLayout.addTab(tab);
                }
                // Removing before adding keeps a single registration of the listener however many
                // times a category response arrives.
                tabLayout.removeOnTabSelectedListener(tabSelectListener);
                tabLayout.addOnTabSelectedListener(tabSelectListener);
            }
            // Example: with categories A, B and C, categoryId becomes A's id, and on the first
            // response only, page 1 of A is loaded. An empty list leaves categoryId and firstLoad
            // as they were, so a later non-empty response still triggers that first load.
            if (recordLessonEntity.getData().getCate().size() > 0) {
                categoryId = recordLessonEntity.getData().getCate().get(0).getZy_video_category_id();
                if (firstLoad) {
                    loadLessons(true);
                    firstLoad = false;
                }
            }
        } else {
            UserManager.getInstance().handleResponseError(getContext().getApplicationContext(), recordLessonEntity);
        }
    }

    @Override
    public void showRecords(RecordLessonEntity recordLessonEntity) { // 加载课程列表
        if (recordLessonEntity.getCode() == 0) {
            List<RecordLessonInfo> data = recordLessonEntity.getData().getList();
            // A refresh replaces the list contents and resets the adapter; otherwise the page is
            // appended through the adapter.
            if (isRefreshing) {
                lessonList.clear();
                lessonList.addAll(data);
                lessonAdapter.setNewData(lessonList);
            } else {
                lessonAdapter.addData(data);
            }
            // An empty page ends load-more, even after a refresh that returned nothing.
            if (data.size() == 0) {
                lessonAdapter.loadMoreEnd(true);
            }
        } else {
            // A failed append gives back its page number; a failed refresh leaves pageIndex at 1.
            if (!isRefreshing) {
                pageIndex--;
            }
            UserManager.getInstance().handleResponseError(getContext().getApplicationContext(), recordLessonEntity);
        }
    }

    public void onClick() {
        startActivity(new Intent(getContext(), SearchRecordLessonActivity.class));

    }

    /**
     * Stops either the pull-to-refresh spinner or the load-more footer, chosen by the mode of the
     * last loadLessons call.
     */
    @Override
    public void hideRecordsLoading() {
        if (isRefreshing) {
            refreshLayout.finishRefresh();
        } else {
            lessonAdapter.loadMoreComplete();
        }
    }

    /**
     * Only the refresh indicator is stopped here; the load-more footer is left to
     * hideRecordsLoading.
     */
    @Override
    public void hideLoading() {
        if (isRefreshing) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Selecting a tab maps its position to the category in cateList and reloads from page 1;
     * reselecting and unselecting do nothing.
     */
    public TabLayout.OnTabSelectedListener tabSelectListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            categoryId = cateList.get(tab.getPosition()).getZy_video_category_id();
            loadLessons(true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };
    /**
     * Guards the one automatic refresh after the first non-empty category response.
     */
    public boolean firstLoad = true;

    public class TabViewHolder {
        public TextView tabNameTV;
        public TabViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }

}
