/*
 * Shows a paged list of lessons in a RecyclerView with pull-to-refresh and load-more, and opens a
 * lesson's detail screen when lesson info arrives. loadLessons sets the page number and the mode,
 * then LessonSearchPresenter fetches that page. showRecords replaces or appends rows depending on
 * the isRefresh flag, which is set just before the request, and hideRecordsLoading then ends the
 * load-more and spinner state. LessonInfoPresenter results arrive through showLessonInfo, which
 * starts DiscoverDetailActivity on success.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brarovia.newyunketang.model.dto.RecordLessonInfo;
import com.brarovia.newyunketang.model.entity.LessonInfoEntity;
import com.brarovia.newyunketang.model.entity.RecordLessonEntity;
import com.brarovia.newyunketang.view.home.activity.DiscoverDetailActivity;
import com.brarovia.newyunketang.view.home.adapter.SearchManagerAdapter;
import com.brarovia.newyunketang.yunxixueyuan.R;

import d.v.AppHelper;

import app.base.BaseFragment;
import app.di.component.ComponentImpl;
import app.di.component.ComponentSource;
import app.net.api.ApiService;
import app.common.UserManager;
import app.presenter.RecordListView;
import app.presenter.LessonSearchPresenter;
import app.presenter.LessonInfoView;
import app.presenter.LessonInfoPresenter;
import app.lesson.listener.SimilarLessonRefreshListener;
import app.lesson.listener.SimilarLessonLoadMoreListener;
import app.lesson.listener.SimilarLessonItemClickListener;

import dagger.internal.Preconditions;
import java.util.ArrayList;

/**
 * @description: 同类课程的Fragment
 *
 */
@Deprecated
public class SimilarLessonFragment extends BaseFragment implements RecordListView, LessonInfoView {
    /**
     * Assigned by SimilarLessonFragment_ViewBinding; initView dereferences both views, so binding
     * has to happen before it runs.
     */
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    /**
     * One-based page number of the last request: 1 after a refresh, then 2, 3 and so on for each
     * load-more.
     */
    public int pageIndex;
    /**
     * Mode of the request in flight; showRecords reads it to choose between replacing and
     * appending, so it must be set before the presenter call.
     */
    public boolean isRefresh;

    /**
     * Backing list handed to the adapter at construction; a refresh rebuilds it in place rather
     * than replacing the object.
     */
    public final ArrayList<RecordLessonInfo> lessons = new ArrayList<>();
    public final SearchManagerAdapter adapter = new SearchManagerAdapter(lessons);
    public LessonSearchPresenter presenter;
    public LessonInfoPresenter lessonPresenter;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_similar_lesson;
    }


    @Override
    public void initView(View contentView, Bundle savedInstanceState) {
        refreshLayout.setColorSchemeResources(R.color.green);
        refreshLayout.setEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new SimilarLessonRefreshListener(SimilarLessonFragment.this));
        adapter.setOnLoadMoreListener(new SimilarLessonLoadMoreListener(SimilarLessonFragment.this), recyclerView);
        adapter.setOnItemClickListener(new SimilarLessonItemClickListener(SimilarLessonFragment.this));
        // The first load is a refresh of page 1, so the spinner shows as soon as the views are set
        // up.
        loadLessons(true);
    }

    @Override
    public void initInjector() {
        // 从全局组件取 ApiService 创建各个 Presenter
        ComponentSource component = AppHelper.appComponent;
        // Fails at once if the application component has not been set up, since both presenters
        // below need its ApiService.
        if (component == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(component, ComponentSource.class);
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService api = ((ComponentImpl) component).getApi();
        Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable component method");
        presenter = new LessonSearchPresenter(this, api);
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService lessonApi = ((ComponentImpl) component).getApi();
        Preconditions.checkNotNull(lessonApi, "Cannot return null from a non-@Nullable component method");
        lessonPresenter = new LessonInfoPresenter(this, lessonApi);
    }

    @Override
    public void showLessonInfo(LessonInfoEntity lessonInfoEntity) {
        // Code 0 means success; any other code goes to the shared error handler instead of opening
        // the detail screen.
        if (lessonInfoEntity.getCode() == 0) {
            Intent intent = new Intent();
            intent.setClass(getContext(), DiscoverDetailActivity.class);
            intent.putExtra("DiscoverDetailActivity_EXTRA_LESSON_INFO", lessonInfoEntity.getData());
            startActivity(intent);
        } else {
            UserManager.getInstance().handleResponseError(getContext().getApplicationContext(), lessonInfoEntity);
        }
    }

    @Override
    public void hideLessonInfoLoading() {
    }


    public final void loadLessons(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            // A refresh always restarts at page 1, while a load-more only bumps the counter. For
            // example, after a refresh and two load-mores the next request asks for page 3.
            pageIndex = 1;
            refreshLayout.setRefreshing(true);
        } else {
            pageIndex += 1;
        }
        // Only the page number is sent; the other four arguments are null.
        presenter.loadLessons(pageIndex, null, null, null, null);
    }

    @Override
    public void showRecords(RecordLessonEntity recordLessonEntity) {
        if (recordLessonEntity.getCode() == 0) {
            Log.d("SimilarLessonFragment", "showLoadDiscoverLesson: page=" + pageIndex + "  size=" + recordLessonEntity.getData().getList().size());
            // An empty page, whether from a refresh or a load-more, ends paging with
            // loadMoreEnd(true) and leaves the rows already shown untouched.
            if (recordLessonEntity.getData().getList().size() > 0) {
                if (isRefresh) {
                    // The list is cleared and refilled, so after a refresh it holds only the new
                    // first page.
                    if (lessons.size() > 0) {
                        lessons.clear();
                    }
                    lessons.addAll(recordLessonEntity.getData().getList());
                    adapter.setNewData(lessons);
                } else {
                    // Load-more pages go straight to the adapter and are appended after the rows
                    // already shown.
                    adapter.addData(recordLessonEntity.getData().getList());
                }
            } else {
                adapter.loadMoreEnd(true);
            }
        } else {
            // On a non-zero code the rows and the paging counter stay as they were, and the error
            // handler deals with the response.
            UserManager.getInstance().handleResponseError(getContext().getApplicationContext(), recordLessonEntity);
        }

    }

    @Override
    public void hideRecordsLoading() {
        // Runs after every finished request, whether it succeeded or not. It completes the current
        // load-more and stops the refresh spinner.
        adapter.loadMoreComplete();
        refreshLayout.setRefreshing(false);
    }

}
