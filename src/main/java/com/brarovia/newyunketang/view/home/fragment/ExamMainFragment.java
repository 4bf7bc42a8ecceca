/*
 * Shows the exam home page, whose entries open ExamActivity with an address taken from the exam
 * info the server returns. initInjector builds an ExamPresenter from the app component's
 * ApiService. initView then wires pull-to-refresh and, if no info is held yet, calls loadExamInfo,
 * which fetches on an IO thread and hands the result to an ExamObserver on the main thread.
 * onExamInfoLoaded stores the info in examInfo, which onClick checks first, so clicks before a
 * successful load only show a toast. The last chosen address and title stay in fields between
 * clicks.
 */
package com.brarovia.newyunketang.view.home.fragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.brarovia.newyunketang.model.entity.ExamEntity;
import com.brarovia.newyunketang.view.home.activity.ExamActivity;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import d.v.AppHelper;

import app.di.component.ComponentImpl;
import app.di.component.ComponentSource;
import app.net.api.ApiService;
import app.presenter.ExamObserver;
import app.presenter.ExamPresenter;
import app.presenter.MemberView;
import app.common.Logger;
import app.lesson.listener.ExamRefreshListener;

import app.base.BaseFragment;

import dagger.internal.Preconditions;

public class ExamMainFragment extends BaseFragment implements MemberView {

    public ExamPresenter presenter;
    public SmartRefreshLayout refreshLayout;
    /**
     * Null until a load returns code 0 with data, and onClick will not navigate while it is null.
     */
    public ExamEntity.ExamInfo examInfo;

    /**
     * Both start empty and keep the values of the last matched entry, because onClick assigns them
     * only in matched cases.
     */
    public String examUrl = "";
    public String examTitle = "";

    /**
     * init view
     *
     * @return int
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_exam_main;
    }

    /**
     * init data
     *
     * @param view  view
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        AppHelper.applyStatusBarPadding(getActivity(), new View[]{view.findViewById(R.id.decor_view)});

        // 下拉刷新
        refreshLayout.setOnRefreshListener(new ExamRefreshListener(this));

        // Only the first view creation for this instance fetches. A re-created view reuses the
        // info already held.
        if(examInfo == null) {
            loadExamInfo();
        }
    }

    /**
     * init injector
     *
     */
    @Override
    public void initInjector(){
        // appComponent must be set before this fragment initialises, or the null check throws at
        // once. The cast below also requires it to be a ComponentImpl.
        ComponentSource component = AppHelper.appComponent;
        if (component == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(component, ComponentSource.class);
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService apiService = ((ComponentImpl) component).getApi();
        Preconditions.checkNotNull(apiService, "Cannot return null from a non-@Nullable component method");
        presenter = new ExamPresenter(this, apiService);
    }

    /**
     * load exam info
     *
     */
    public final void loadExamInfo(){
        ExamPresenter presenter = this.presenter;
        // The network call is subscribed on Schedulers.io() and observed on the Android main
        // thread, so the observer's callbacks can touch the UI.
        presenter.apiService.getExamInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ExamObserver(presenter));
    }

    /**
     * Forwards to the instance method on the given fragment.
     */
    public static void loadExamInfo(ExamMainFragment fragment) {
        fragment.loadExamInfo();
    }

    /**
     * exam info loaded
     *
     * @param info 题库信息
     */
    public void onExamInfoLoaded(ExamEntity info) {
        // Code 0 means success. Any other code shows the server's message and leaves examInfo
        // unchanged.
        if (info.getCode() == 0) {
            // Assigned even when the data is null, so a code-0 reply without data clears info
            // loaded earlier, and later clicks are refused.
            examInfo = info.getData();
            Logger.log("题库初始化完成");
            if(examInfo != null) {
                // 初始化成功
            } else {
                Toast.makeText(getContext().getApplicationContext(), "数据更新失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext().getApplicationContext(), info.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 点击事件
     *
     * @param view view
     */
    public void onClick(View view){
        if(examInfo == null) {
            Toast.makeText(getContext().getApplicationContext(), "初始化考试信息失败", Toast.LENGTH_SHORT).show();
            return;
        }

        switch (view.getId()) {
            case R.id.mock_exam:
                examUrl = examInfo.getUrl().getTiKu();
                examTitle = "题库";
                break;
            case R.id.all_paper:
                examUrl = examInfo.getUrl().getPaper();
                examTitle = "所有试卷";
                break;
            case R.id.error_review:
                examUrl = examInfo.getUrl().getIncorrect();
                examTitle = "错题回顾";
                break;
            case R.id.my_exam:
                examUrl = examInfo.getUrl().getMyExam();
                examTitle = "我的试卷";
                break;
            case R.id.my_collect:
                examUrl = examInfo.getUrl().getCollect();
                examTitle = "我的收藏";
                break;
            // An unknown id leaves examUrl and examTitle as they were. For example, after tapping
            // all_paper, any other id reopens the paper list. Before any match, both are empty
            // strings.
            default:
                break;
        }

        Intent intent = new Intent(getContext(), ExamActivity.class);
        intent.putExtra("ExamActivity_EXTRA_URL", examUrl);
        intent.putExtra("ExamActivity_EXTRA_TITLE", examTitle);
        startActivity(intent);
    }
}
