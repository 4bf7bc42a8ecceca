/*
 * Lists the user's class-type lessons page by page through MyLessonsPresenter, with
 * pull-to-refresh and load-more. pageIndex is the shared paging state: loadData resets it to 1 on
 * refresh, and showLessons steps it back after a failed load-more. The presenter reports through
 * showLessons, which replaces or appends rows, and hideLoading, which ends both the refresh and
 * the load-more indicators.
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
import com.brarovia.newyunketang.view.myLessons.adapter.MyClassLessonAdapter;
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
import app.myLessons.listeners.MyClassItemClickListener;
import app.myLessons.listeners.MyClassLoadMoreListener;
import app.myLessons.listeners.MyClassRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyClassLessonFragment extends BaseFragment implements MyLessonsView {
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public MyLessonsPresenter presenter;
    public final ArrayList<MyLessonInfo> lessonList = new ArrayList<>();
    public MyClassLessonAdapter adapter;
    /**
     * Page numbers start at 1; a refresh always asks for page 1.
     */
    public int pageIndex = 1;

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
        // Shares its layout with MyLiveLessonFragment, which is why both bindings look up the same
        // refresh_layout and recycler ids.
        return R.layout.fragment_lives;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The adapter starts with lessonList; after a refresh setNewData hands it the same list
        // again.
        adapter = new MyClassLessonAdapter(lessonList);
        refreshLayout.setOnRefreshListener(new MyClassRefreshListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_on_line_movie, null, false));
        recyclerView.setAdapter(adapter);

        this.adapter.setOnLoadMoreListener(new MyClassLoadMoreListener(this), recyclerView);

        this.adapter.setOnItemClickListener(new MyClassItemClickListener(this));
        // Reset here as well as at declaration, so a second initView on the same instance also
        // starts from page 1.
        this.pageIndex = 1;
        this.presenter.loadMyLessons(LessonType.LESSON_TYPE_CLASS, this.pageIndex, true);
    }

    @Override
    public void showLessons(MyLessonsEntity lessonsEntity, boolean refresh) {
        long code = lessonsEntity.getCode();
        if (code == 0) {
            List<MyLessonInfo> lessons = lessonsEntity.getData();
            // A refresh rebuilds lessonList from the response; a load-more appends through
            // addData. Example: with 10 rows shown, a load-more returning 10 gives 20, while a
            // refresh returning 5 gives 5.
            if (refresh) {
                lessonList.clear();
                lessonList.addAll(lessons);
                adapter.setNewData(lessonList);
            } else {
                adapter.addData(lessons);
            }
            // An empty page tells the adapter there is nothing more to load, whether it came from
            // a refresh or a load-more.
            if (lessons.size() == 0) {
                adapter.loadMoreEnd(true);
            }
        } else {
            // Only a failed load-more moves pageIndex back by one; a failed refresh leaves it at
            // the 1 set by loadData.
            if (!refresh) {
                pageIndex--;
            }
            UserManager.getInstance().handleResponseError(getContext().getApplicationContext(), lessonsEntity);
        }
    }

    @Override
    public void hideLoading() {
        // finishRefresh runs only while a refresh is in progress, but loadMoreComplete runs after
        // every load, so one callback serves both kinds of request.
        if (this.refreshLayout.isRefreshing()) {
            this.refreshLayout.finishRefresh();
        }
        this.adapter.loadMoreComplete();
    }

    /**
     * Called with refresh true resets to page 1; a non-refresh call sends the current pageIndex as
     * is, and the flag is passed on so showLessons knows whether to replace or append.
     */
    public static void loadData(MyClassLessonFragment lessonFragment, boolean refresh) {
        if (refresh) {
            lessonFragment.pageIndex = 1;
        }
        lessonFragment.presenter.loadMyLessons(LessonType.LESSON_TYPE_CLASS, lessonFragment.pageIndex, refresh);
    }


}
