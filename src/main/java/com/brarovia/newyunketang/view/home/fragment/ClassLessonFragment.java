/*
 * Shows a paged, pull-to-refresh list of class lessons fetched through the ApiService.
 * initInjector must run before loadData, because loadData reads the presenter that initInjector
 * creates. The refreshLayout and recycler fields must be bound before initView wires listeners and
 * the adapter to them. loadData records whether a request is a refresh and picks the page.
 * onLessonsLoaded later reads that same refreshing flag to choose between replacing and appending
 * rows, and to decide whether to roll the page back on failure.
 */
package com.brarovia.newyunketang.view.home.fragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarovia.newyunketang.model.dto.ClassLessonInfo;
import com.brarovia.newyunketang.model.entity.ClassLessonsEntity;
import com.brarovia.newyunketang.view.home.adapter.ClassLessonAdapter;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;


import app.di.component.ComponentImpl;
import app.di.component.ComponentSource;
import app.net.api.ApiService;
import app.presenter.ClassLessonsObserver;
import app.presenter.ClassLessonsPresenter;
import app.presenter.ClassLessonsView;
import app.common.UserManager;
import app.lesson.listener.ClassLessonItemClickListener;
import app.lesson.listener.ClassLessonLoadMoreListener;
import app.lesson.listener.ClassLessonRefreshListener;
import app.base.BaseFragment;

import d.v.AppHelper;
import dagger.internal.Preconditions;
import java.util.ArrayList;
import java.util.List;

public class ClassLessonFragment extends BaseFragment implements ClassLessonsView {


    public ClassLessonsPresenter presenter;

    public SmartRefreshLayout refreshLayout;

    public RecyclerView recycler;

    public boolean refreshing;
    public int pageIndex = 1;

    public final ArrayList<ClassLessonInfo> lessons = new ArrayList<>();
    public final ClassLessonAdapter lessonAdapter = new ClassLessonAdapter(lessons);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class_lesson;
    }

    @Override
    public void initInjector() {
        // Builds the presenter from the shared component
        ComponentSource componentSource = AppHelper.appComponent;
        // Fails at once with a NullPointerException when the app-wide component has not been set.
        if (componentSource == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(componentSource, ComponentSource.class);
        ApiService apiService = ((ComponentImpl) componentSource).getApi();
        Preconditions.checkNotNull(apiService, "Cannot return null from a non-@Nullable component method");
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        presenter = new ClassLessonsPresenter(apiService, this);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        refreshLayout.setOnRefreshListener(new ClassLessonRefreshListener(this));
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(lessonAdapter);
        // Shown while the adapter has no rows, for example before the first page arrives or when
        // it comes back empty.
        lessonAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_on_line_movie, null, false));
        lessonAdapter.setEnableLoadMore(true);
        lessonAdapter.setOnLoadMoreListener(new ClassLessonLoadMoreListener(this), recycler);
        lessonAdapter.setOnItemClickListener(new ClassLessonItemClickListener(this));
        // The first load is a refresh, so it always begins at page 1.
        loadData(true);

    }

    public final void loadData(boolean refresh) {
        // Kept so that onLessonsLoaded, which runs later, knows which kind of request the response
        // answers.
        refreshing = refresh;
        if (refresh) {
            // With refresh false, pageIndex is sent unchanged, so any step to the next page has to
            // happen before this call.
            pageIndex = 1;
        }
        ClassLessonsPresenter presenter = this.presenter;
        // Asks for 10 lessons from page pageIndex. The network call runs on an io thread, and the
        // result is delivered on the main thread to a ClassLessonsObserver built around the
        // presenter.
        presenter.apiService.getClassCourses(pageIndex, 10, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ClassLessonsObserver(presenter));
    }

    public static void requestLoad(ClassLessonFragment fragment, boolean refresh) {
        fragment.loadData(refresh);
    }

    public void onLessonsLoaded(ClassLessonsEntity lessonsEntity) {
        // A code of 0 counts as success; a null data list then changes nothing.
        if(lessonsEntity.getCode() == 0){
            List<ClassLessonInfo> classLessonInfos = lessonsEntity.getData();
            if(classLessonInfos!=null) {
                if (refreshing) {
                    lessons.clear();
                    lessons.addAll(classLessonInfos);
                    // lessons is cleared and refilled first, then handed back to the adapter as
                    // its whole data set.
                    lessonAdapter.setNewData(lessons);
                } else {
                    lessonAdapter.addData(classLessonInfos);
                }
                // An empty page ends load-more. For example, a load of page 4 that returns 0 items
                // stops further paging, and an empty refresh leaves the empty view showing.
                if (classLessonInfos.size() == 0) {
                    lessonAdapter.loadMoreEnd(true);
                }
            }
        } else {
            if (!refreshing) {
                // A failed load-more moves pageIndex back by one, for example from 3 to 2; a
                // failed refresh keeps it at 1.
                pageIndex--;
            }
            UserManager.getInstance().handleResponseError(getContext().getApplicationContext(), lessonsEntity);
        }
    }

}
