/*
 * Shows the user's recorded lessons as a paged list, loaded through MyLessonsPresenter, with this
 * fragment as its view. initInjector has to run before initView, because it builds the presenter
 * from the app component's ApiService and initView's first load calls that presenter.
 * loadLessonsFrom resets pageIndex to 1 on a refresh and otherwise sends pageIndex unchanged. The
 * presenter answers through showLessons with the result and through hideLoading to stop the
 * spinners. refreshLayout and recyclerView are set by MyRecordLessonFragment_ViewBinding.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.dto.MyLessonInfo;
import com.brarovia.newyunketang.model.entity.MyLessonsEntity;
import com.brarovia.newyunketang.view.myLessons.adapter.MyRecordLessonAdapter;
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
import app.common.UserManager;
import app.myLessons.listeners.MyRecordItemClickListener;
import app.myLessons.listeners.MyRecordLoadMoreListener;
import app.myLessons.listeners.MyRecordRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of recorded lessons. Pages start at 1.
 */
public class MyRecordLessonFragment extends BaseFragment implements MyLessonsView {
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public MyLessonsPresenter presenter;
    /**
     * List owned by this fragment and passed to the adapter; a refresh refills this same list and
     * hands it back through setNewData.
     */
    public final ArrayList<MyLessonInfo> lessonList = new ArrayList<>();
    public MyRecordLessonAdapter adapter;
    /**
     * Page sent on the next load, counted from 1; showLessons steps it back when a load-more
     * fails.
     */
    public int pageIndex = 1;

    @Override
    public void initInjector() {
        // The ApiService is fetched by hand from the app component. A missing component gives a
        // NullPointerException, and a null API fails the Dagger precondition check.
        ComponentSource componentSource = AppHelper.appComponent;
        if (componentSource == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(componentSource, ComponentSource.class);
        // The cast requires the component to be a ComponentImpl.
        ApiService apiService = ((ComponentImpl) componentSource).getApi();
        Preconditions.checkNotNull(apiService, "Cannot return null from a non-@Nullable component method");
        presenter = new MyLessonsPresenter(apiService, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lives;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        adapter = new MyRecordLessonAdapter(lessonList);
        refreshLayout.setOnRefreshListener(new MyRecordRefreshListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The empty view shows while the adapter has no items, as after a refresh that returns
        // nothing.
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_on_line_movie, null, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new MyRecordLoadMoreListener(this), recyclerView);
        adapter.setOnItemClickListener(new MyRecordItemClickListener(this));
        loadLessonsFrom(this, true);
    }

    @Override
    public void showLessons(MyLessonsEntity lessonsEntity, boolean refresh) {
        // On code 0 a refresh replaces the list and a load-more appends. An empty page in either
        // case ends paging with the end footer hidden.
        if (lessonsEntity.getCode() == 0) {
            List<MyLessonInfo> lessons = lessonsEntity.getData();
            if (refresh) {
                lessonList.clear();
                lessonList.addAll(lessons);
                adapter.setNewData(lessonList);
            } else {
                adapter.addData(lessons);
            }
            if (lessons.size() == 0) {
                adapter.loadMoreEnd(true);
            }
        } else {
            // On a server error during load-more the counter steps back, so the next load asks for
            // the same page; a refresh keeps index 1.
            if (!refresh) {
                pageIndex--;
            }
            UserManager.getInstance().handleResponseError(getContext().getApplicationContext(), lessonsEntity);
        }
    }

    @Override
    public void hideLoading() {
        // One call stops whichever spinner was running: the pull-to-refresh header or the
        // load-more footer.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        adapter.loadMoreComplete();
    }

    public static void loadLessonsFrom(MyRecordLessonFragment fragment, boolean refresh) {
        // Example: after pages 1 and 2 have loaded, a refresh sets pageIndex back to 1 before
        // asking the presenter.
        if (refresh) {
            fragment.pageIndex = 1;
        }
        fragment.presenter.loadMyLessons(LessonType.LESSON_TYPE_RECORD, fragment.pageIndex, refresh);
    }
}
