/*
 * Lists the lessons returned by the API's getRecentLog call for one lesson type, ten per page,
 * with pull-to-refresh, load-more and item clicks. initView picks the type from the fragment
 * arguments, builds the matching adapter over lessonList with an empty-state view, and loads page
 * 1. loadLessons calls the presenter's api directly on an IO thread and hands the reply to a
 * StudyRecordObserver on the main thread. onCollectLoaded replaces or appends rows the same way
 * for every type. initInjector has to run first so that presenter is set.
 */
package com.brarovia.newyunketang.view.myCollect.fragment;

import dagger.internal.Preconditions;
import d.v.AppHelper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.entity.CollectEntity;
import com.brarovia.newyunketang.view.myCollect.adapter.MyClassLessonAdapter;
import com.brarovia.newyunketang.view.myCollect.adapter.MyLiveLessonAdapter;
import com.brarovia.newyunketang.view.myCollect.adapter.MyRecordLessonAdapter;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;


import app.base.BaseFragment;
import app.di.component.ComponentImpl;
import app.di.component.ComponentSource;
import app.net.api.ApiService;
import app.presenter.StudyRecordObserver;
import app.presenter.StudyRecordPresenter;
import app.presenter.StudyRecordView;
import app.common.Logger;
import app.common.UserManager;
import app.mycollect.listener.StudyRecordItemClickListener;
import app.mycollect.listener.StudyRecordItemClickListenerThree;
import app.mycollect.listener.StudyRecordItemClickListenerTwo;
import app.mycollect.listener.StudyRecordLoadMoreListener;
import app.mycollect.listener.StudyRecordLoadMoreListenerThree;
import app.mycollect.listener.StudyRecordLoadMoreListenerTwo;
import app.mycollect.listener.StudyRecordRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class StudyRecordFragment extends BaseFragment implements StudyRecordView {

    public SmartRefreshLayout refreshLayout;

    public RecyclerView recyclerView;

    /**
     * Supplies the api that loadLessons calls directly; the request is built in this fragment
     * rather than by a presenter method.
     */
    public StudyRecordPresenter presenter;
    /**
     * Only the adapter for lessonType is built; the other two stay null, and each later switch on
     * the ordinal touches only the matching one.
     */
    public MyRecordLessonAdapter recordAdapter;
    public MyLiveLessonAdapter liveAdapter;
    public MyClassLessonAdapter classAdapter;

    public final ArrayList<CollectEntity.CollectLessonInfo> lessonList = new ArrayList<>();

    public LessonType lessonType;
    /**
     * One-based page; reset to 1 on each refresh and advanced by incrementPage.
     */
    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_normal_list;
    }

    @Override
    public void initInjector() {
        ComponentSource component = AppHelper.appComponent;
        if (component == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(component, ComponentSource.class);
        ApiService api = ((ComponentImpl) component).getApi();
        Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable component method");
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        this.presenter = new StudyRecordPresenter(api, this);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Same argument key and record-type default as the collect list; a null from
        // parseLessonType skips adapter creation.
        this.lessonType = LessonType.parseLessonType(getArguments().getString("MyCollectRecordLessonFragment_EXTRA_LESSON_TYPE",
                LessonType.LESSON_TYPE_RECORD.getLessonType()));
        if (lessonType != null) {
            // Ordinal 0: recorded lessons, 1: live lessons, 2: class lessons
            switch (lessonType.ordinal()) {
                case 0:
                    this.recordAdapter = new MyRecordLessonAdapter(lessonList);
                    break;

                case 1:
                    this.liveAdapter = new MyLiveLessonAdapter(lessonList);
                    // Live mode is set as soon as the live adapter is created, before it is
                    // attached.
                    this.liveAdapter.setLiveMode(true);
                    break;

                case 2:
                    this.classAdapter = new MyClassLessonAdapter(lessonList);
                    break;
            }
        }

        refreshLayout.setOnRefreshListener(new StudyRecordRefreshListener(this));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        switch (lessonType.ordinal()) {
            case 0:
                recyclerView.setAdapter(recordAdapter);
                // Each adapter gets an empty-state view inflated without a parent, shown while its
                // list has no rows; no long-click listener is registered on this screen.
                recordAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_on_line_movie, null, false));
                recordAdapter.setOnLoadMoreListener(new StudyRecordLoadMoreListener(this), recyclerView);
                recordAdapter.setOnItemClickListener(new StudyRecordItemClickListener(this));
                break;

            case 1:
                recyclerView.setAdapter(liveAdapter);
                liveAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_on_line_movie, null, false));
                liveAdapter.setOnLoadMoreListener(new StudyRecordLoadMoreListenerTwo(this), recyclerView);
                liveAdapter.setOnItemClickListener(new StudyRecordItemClickListenerTwo(this));
                break;

            case 2:
                recyclerView.setAdapter(classAdapter);
                classAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_on_line_movie, null, false));
                classAdapter.setOnLoadMoreListener(new StudyRecordLoadMoreListenerThree(this), recyclerView);
                classAdapter.setOnItemClickListener(new StudyRecordItemClickListenerThree(this));
                break;
        }

        loadLessons(true);
    }

    /**
     * Asks for ten rows of the type's string form at the current page. A refresh first resets page
     * to 1, while after incrementPage moved page to 3 a non-refresh call asks for page 3. The work
     * runs on the IO scheduler, and the observer gets the result on the main thread together with
     * the refresh flag.
     */
    public final void loadLessons(boolean refresh) {
        if (refresh) {
            this.page = 1;
        }
        StudyRecordPresenter presenter = this.presenter;
        presenter.api.getRecentLog(lessonType.getLessonType(), page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StudyRecordObserver(presenter, refresh));
    }

    /**
     * Returns the page before advancing it: page 2 returns 2 and leaves page at 3.
     */
    public static int incrementPage(StudyRecordFragment fragment) {
        return fragment.page++;
    }

    /**
     * Static wrapper that forwards to loadLessons with the same refresh flag.
     */
    public static void load(StudyRecordFragment fragment, boolean refresh) {
        fragment.loadLessons(refresh);
    }

    /**
     * With code 0, a refresh clears and refills lessonList and resets the adapter to it, and
     * otherwise the page is appended through the adapter. Any other code goes to UserManager's
     * error handler and the rows stay unchanged.
     */
    public void onCollectLoaded(CollectEntity result, boolean refresh) {
        if (result.getCode() == 0) {
            List<CollectEntity.CollectLessonInfo> data = result.getData();
            if (refresh) {
                lessonList.clear();
                lessonList.addAll(data);
                switch (lessonType.ordinal()) {
                    case 0:
                        recordAdapter.setNewData(lessonList);
                        break;

                    case 1:
                        liveAdapter.setNewData(lessonList);
                        break;

                    case 2:
                        classAdapter.setNewData(lessonList);
                        break;
                }
            } else {
                switch (lessonType.ordinal()) {
                    case 0:
                        recordAdapter.addData(data);
                        break;

                    case 1:
                        liveAdapter.addData(data);
                        break;

                    case 2:
                        classAdapter.addData(data);
                        break;
                }
            }

            // An empty page calls loadMoreEnd(true) on the active adapter to end load-more; the
            // log lines only trace which type ended.
            if (data.size() == 0) {
                Logger.log("开始结束");
                switch (lessonType.ordinal()) {
                    case 0:
                        recordAdapter.loadMoreEnd(true);
                        Logger.log("录播结束");
                        break;

                    case 1:
                        liveAdapter.loadMoreEnd(true);
                        Logger.log("直播结束");
                        break;

                    case 2:
                        classAdapter.loadMoreEnd(true);
                        Logger.log("课程结束");
                        break;
                }
            }
        } else {
            UserManager.getInstance().handleResponseError(getContext().getApplicationContext(), result);
        }
    }
}
