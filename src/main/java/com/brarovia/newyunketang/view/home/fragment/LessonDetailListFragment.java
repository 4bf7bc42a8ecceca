/*
 * Shows the catalog of a lesson detail screen in one RecyclerView. It picks one of three adapters
 * from the lesson type held by the host LessonDetailActivity: recorded chapters with nested
 * videos, live sessions, or a class's live and recorded courses. initView copies lessonInfo,
 * introInfo and lessonType from the activity, wires the adapters and click listeners, then calls
 * loadLessonDetail, which sends the request that matches the type. The presenters are given this
 * fragment as their view, and results arrive in the show* methods, which refill the shared item
 * lists in place and report counts to the activity. Tapping a recorded video or a replay sends a
 * local play broadcast, while tapping a live session first reloads the live list and then a pull
 * URL before the live activity is started.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.entity.ClassCategoryEntity2;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;
import com.brarovia.newyunketang.model.entity.LivePullUrlEntity;
import com.brarovia.newyunketang.model.entity.LiveVideosEntity;
import com.brarovia.newyunketang.model.entity.RecordLessonChapterEntity;
import com.brarovia.newyunketang.model.entity.RecordLessonVideoEntity;
import com.brarovia.newyunketang.model.entity.ReplayUrlEntity;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.home.adapter.RecordLessonChapterAdapter;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity2;
import com.brarovia.newyunketang.view.live.adapter.LiveProgramAdapter;
import com.brarovia.newyunketang.view.myLessons.adapter.ClassLessonCategoryAdapter;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import d.v.AppHelper;

import app.base.BaseFragment;
import app.di.component.ComponentSource;
import app.di.component.ComponentImpl;
import app.net.api.ApiService;
import app.presenter.LivePullUrlPresenterImpl;
import app.presenter.LiveVideoPresenterImpl;
import app.presenter.LessonChapterView;
import app.presenter.LessonChapterObserver;
import app.presenter.LessonChapterPresenter;
import app.presenter.LessonDetailPresenter;
import app.presenter.LessonDetailObserver;
import app.presenter.ClassCategoryObserver;
import app.presenter.ReplayPresenter;
import app.presenter.ClassCategoryPresenter;
import app.presenter.ClassCategoryView;
import app.presenter.LiveVideosView;
import app.presenter.ReplayView;
import app.presenter.LivePullUrlView;
import app.presenter.CourseNoteView;
import app.common.Logger;
import app.common.ToastHelper;
import app.common.UserManager;
import app.lesson.listener.LessonDetailListRefreshListener;
import app.lesson.listener.LessonDetailListVideoClickListener;
import app.lesson.listener.LessonDetailListItemClickListener;
import app.lesson.listener.LessonDetailListChapterClickListener;
import app.local.store.LocalVideoUtils;

import dagger.internal.Preconditions;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 课程详情页的目录列表（录播章节、直播列表、班级课程）
 */
public class LessonDetailListFragment extends BaseFragment implements ClassCategoryView, CourseNoteView,
        LessonChapterView, LiveVideosView, ReplayView, LivePullUrlView {
    /**
     * Bound from R.id.recycler by LessonDetailListFragment_ViewBinding.
     */
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    /**
     * Copied from the host activity by initInfo; loadLessonDetail and playLiveVideo dereference
     * it, so initInfo must have run inside a LessonDetailActivity first.
     */
    public BaseLessonInfo lessonInfo;
    /**
     * May be null: playVideo checks for that, but showLiveVideos and showPullUrl dereference it
     * directly.
     */
    public LessonDetailIntroEntity.LessonDetailIntroInfo introInfo;
    /**
     * Parsed with LessonType.parseLessonType; an unrecognized value gives no adapter and no
     * request.
     */
    public String lessonType;
    /**
     * The same list is passed to the adapter at construction and again in setNewData, which is why
     * it is cleared and refilled in place rather than replaced.
     */
    public final ArrayList<MultiItemEntity> chapterItems = new ArrayList<>();
    public final RecordLessonChapterAdapter chapterAdapter = new RecordLessonChapterAdapter(chapterItems);
    /**
     * Holds a class's live entries followed by its recorded entries.
     */
    public final ArrayList<MultiItemEntity> categoryItems = new ArrayList<>();
    public final ClassLessonCategoryAdapter categoryAdapter = new ClassLessonCategoryAdapter(categoryItems);
    /**
     * Refilled in place by showLiveVideos, followed by notifyDataSetChanged on liveAdapter.
     */
    public final ArrayList<LiveVideosEntity.LiveVideoInfo> liveVideos = new ArrayList<>();
    public final LiveProgramAdapter liveAdapter = new LiveProgramAdapter(liveVideos);
    /**
     * Filled from R.string.app_name by the view binding.
     */
    public String appName;
    /**
     * Id of the last tapped recorded video or replayable session; 0 until a tap.
     */
    public int selectedVideoId = 0;
    /**
     * Start time of the last tapped unfinished live session, sent to the live activity as an
     * extra.
     */
    public long startTime = 0L;
    /**
     * Chapter count from the last chapter response, subtracted from the adapter's item count to
     * get the video count.
     */
    public int chapterCount = 0;
    /**
     * Presenters are created in initInjector and stay null until it runs.
     */
    public ClassCategoryPresenter classCategoryPresenter;
    public LessonChapterPresenter lessonChapterPresenter;
    public LessonDetailPresenter lessonDetailPresenter;
    public LiveVideoPresenterImpl liveVideoPresenter;
    public ReplayPresenter replayPresenter;
    public LivePullUrlPresenterImpl livePullUrlPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lesson_catalog;
    }

    @Override
    public void initInjector() {
        // Each presenter gets its own ApiService from the app component, with this fragment as its
        // view; the checkNotNull calls throw NullPointerException if the component returns null.
        ComponentSource component = AppHelper.appComponent;
        if (component == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(component, ComponentSource.class);
        // The cast requires the component to be the concrete ComponentImpl; any other
        // implementation throws ClassCastException.
        ComponentImpl componentImpl = (ComponentImpl) component;
        ApiService classCategoryApi = componentImpl.getApi();
        Preconditions.checkNotNull(classCategoryApi, "Cannot return null from a non-@Nullable component method");
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        classCategoryPresenter = new ClassCategoryPresenter(classCategoryApi, this);
        ApiService chapterApi = componentImpl.getApi();
        Preconditions.checkNotNull(chapterApi, "Cannot return null from a non-@Nullable component method");
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        lessonChapterPresenter = new LessonChapterPresenter(chapterApi, this);
        ApiService videoApi = componentImpl.getApi();
        Preconditions.checkNotNull(videoApi, "Cannot return null from a non-@Nullable component method");
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        lessonDetailPresenter = new LessonDetailPresenter(videoApi, this);
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService liveVideoApi = componentImpl.getApi();
        Preconditions.checkNotNull(liveVideoApi, "Cannot return null from a non-@Nullable component method");
        liveVideoPresenter = new LiveVideoPresenterImpl(this, liveVideoApi);
        ApiService replayApi = componentImpl.getApi();
        Preconditions.checkNotNull(replayApi, "Cannot return null from a non-@Nullable component method");
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        replayPresenter = new ReplayPresenter(replayApi, this);
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService livePullUrlApi = componentImpl.getApi();
        Preconditions.checkNotNull(livePullUrlApi, "Cannot return null from a non-@Nullable component method");
        livePullUrlPresenter = new LivePullUrlPresenterImpl(this, livePullUrlApi);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        // Must come first: lessonType is parsed just below, and loadLessonDetail reads lessonInfo.
        initInfo();
        refreshLayout.setOnRefreshListener(new LessonDetailListRefreshListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The switch is on ordinal, so case 0, 1 and 2 depend on the declaration order of the
        // LessonType constants; reordering the enum changes which adapter is used.
        LessonType type = LessonType.parseLessonType(lessonType);

        if (null != type) {
            switch (type.ordinal()) {
                case 0://课程录播
                    recyclerView.setAdapter(chapterAdapter);
                    // The icon may later be turned off by the intro-info observer registered in
                    // onAttach.
                    setShowFirstIcon(true);
                    break;
                case 1://直播
                    recyclerView.setAdapter(liveAdapter);
                    break;
                case 2://班级课程
                    recyclerView.setAdapter(categoryAdapter);
                    break;
            }
        }

        // Listeners are set on all three adapters whatever the type, although only the attached
        // adapter can receive taps.
        chapterAdapter.setOnItemClickListener(new LessonDetailListVideoClickListener(this));
        categoryAdapter.setOnItemClickListener(new LessonDetailListItemClickListener(this));
        liveAdapter.setOnItemClickListener(new LessonDetailListChapterClickListener(this));

        loadLessonDetail();
    }

    /**
     * 设置显示状态
     */
    public final void setShowFirstIcon(boolean isShow) {
        chapterAdapter.setShowFirstIcon(isShow);
    }

    /**
     * 刷新课程
     */
    public static void refreshLessons(LessonDetailListFragment fragment) {
        // Lists are not cleared here; the show* methods clear them when results arrive.
        fragment.loadLessonDetail();


    }

    /**
     * 加载课程目录
     */
    public final void loadLessonDetail() {
        // The id is narrowed to int, and a non-positive id or an unknown type sends no request at
        // all.
        int lessonId = (int) lessonInfo.getId();
        LessonType type = LessonType.parseLessonType(lessonType);

        if (lessonId > 0 && null != type) {
            switch (type.ordinal()) {
                case 2://班级课程
                    ClassCategoryPresenter categoryPresenter = this.classCategoryPresenter;
                    // Although observeOn comes before subscribeOn, RxJava applies subscribeOn to
                    // the upstream, so the request runs on io and results are delivered on the
                    // main thread.
                    categoryPresenter.apiService.getCourseListByClass(lessonId)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new ClassCategoryObserver(categoryPresenter));
                    break;
                case 1://直播课程
                    int liveId = (int) lessonInfo.getId();
                    // A null session id tells showLiveVideos to refresh the list only, without
                    // starting any playback.
                    liveVideoPresenter.loadLiveVideos(null, liveId);
                    break;
                case 0://录播课程
                    // 获取章节列表
                    LessonChapterPresenter chapterPresenter = this.lessonChapterPresenter;
                    // Only the chapter list is fetched here; each chapter's videos are requested
                    // afterwards in showLessonChapters.
                    chapterPresenter.apiService.getVideoChapters(lessonId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new LessonChapterObserver(chapterPresenter));
                    break;
            }
        }

    }

    @Override
    public void hideLoading() {
        // Ends the pull-to-refresh animation once a presenter reports that loading is done.
        onRequestComplete();
    }

    public void onRequestComplete() {
        refreshLayout.finishRefresh();
    }

    /**
     * 返回班级课程
     */
    public void showClassCategory(ClassCategoryEntity2 entity) {
        // Code 0 means success; any other code goes to UserManager's shared error handling.
        if (entity.getCode() == 0) {

            ClassCategoryEntity2.ClassInfo data = entity.getData();
            // ArrayList.addAll throws on a null list, so a successful response must include both a
            // live list and a video list.
            List<ClassCategoryEntity2.ClassInfo.LiveInfo> liveInfos = data.getLive();
            List<ClassCategoryEntity2.ClassInfo.RecordInfo> recordInfos = data.getVideo();

            if (categoryItems.size() > 0) {
                categoryItems.clear();
            }

            categoryItems.addAll(liveInfos);
            categoryItems.addAll(recordInfos);
            // The reported count covers both kinds of entry; for example, 3 live and 5 recorded
            // entries give 8.
            categoryAdapter.setNewData(categoryItems);

            if (getActivity() instanceof LessonDetailActivity) {
                ((LessonDetailActivity) getActivity()).setLessonCount(getString(R.string.contain_class_lesson_count_format, categoryItems.size()));
            }
        } else {
            UserManager.getInstance().handleResponseError(getContext().getApplicationContext(), entity);
        }
    }

    public void onRequestError() {
    }

    /**
     * 录播章节列表
     */
    public void showLessonChapters(RecordLessonChapterEntity entity) {
        if (entity.getCode() == 0) {

            final List<RecordLessonChapterEntity.ChapterInfo> chapters = entity.getData();

            // Null data counts as zero chapters.
            chapterCount = null == chapters ? 0 : chapters.size();

            // With no chapters, no video requests follow, so the count of 0 is reported here;
            // otherwise the count comes from showVideos.
            if (chapterCount == 0 &&
                    getActivity() instanceof LessonDetailActivity) {
                ((LessonDetailActivity) getActivity()).setLessonCount(getString(R.string.contain_normal_lesson_count_format, 0));
            }
            if (chapterItems.size() > 0) {
                chapterItems.clear();
            }
            if (null != chapters) {
                chapterItems.addAll(chapters);
            }
            chapterAdapter.setNewData(chapterItems);

            // 开始请求 章节内容，每 100 毫秒请求一个章节
            if (null != chapters && chapters.size() > 0) {
                // Zip pairs each chapter with one tick of a 100 ms interval, so requests are
                // spaced out: four chapters start at about 100, 200, 300 and 400 ms. apply runs on
                // the interval's computation thread, but each request subscribes on io and
                // delivers on the main thread.
                Observable.zip(Observable.fromIterable(chapters), Observable.interval(100, TimeUnit.MILLISECONDS), new BiFunction<RecordLessonChapterEntity.ChapterInfo, Long, RecordLessonChapterEntity.ChapterInfo>() {
                    @Override
                    public RecordLessonChapterEntity.ChapterInfo apply(RecordLessonChapterEntity.ChapterInfo chapterInfo, Long aLong) throws Exception {

                        LessonDetailPresenter presenter = lessonDetailPresenter;
                        int lessonId = (int) lessonInfo.getId();
                        int chapterId = chapterInfo.getId();
                        // The first and last chapters are found by comparing ids; with a single
                        // chapter, both flags are true.
                        boolean isFirst = chapterInfo.getId().equals(chapters.get(0).getId());
                        boolean isLast = chapterInfo.getId().equals(chapters.get(chapters.size() - 1).getId());
                        presenter.apiService.getChapterVideos(lessonId, chapterId)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new LessonDetailObserver(presenter, isFirst, isLast));
                        Logger.log(new StringBuilder("GetAllFileByChapterId zip 开始加载章节：").append(chapterInfo.getName()).toString());
                        return chapterInfo;
                    }
                }).subscribe();
            }

        } else {
            UserManager.getInstance().handleResponseError(getContext().getApplicationContext(), entity);
        }
    }

    /**
     * 录播视频列表
     */
    public void showVideos(RecordLessonVideoEntity entity, boolean isReplace, boolean isCount) {
        if (entity.getCode() == 0) {

            List<RecordLessonVideoEntity.VideoInfo> videos = entity.getData();
            if (null != videos && videos.size() > 0) {

                // The target chapter is taken from the first video's chapter field, so each
                // response is treated as belonging to one chapter.
                int chapterId = videos.get(0).getChapter();
                for (int i = 0; i < chapterItems.size(); i++) {
                    if (chapterItems.get(i) instanceof RecordLessonChapterEntity.ChapterInfo) {

                        RecordLessonChapterEntity.ChapterInfo parent = (RecordLessonChapterEntity.ChapterInfo) chapterItems.get(i);

                        // Videos are appended as sub-items rather than replacing them, so a
                        // repeated response for the same chapter adds its videos again.
                        if (parent.getId() == chapterId) {
                            for (RecordLessonVideoEntity.VideoInfo videoInfo : videos) {
                                parent.addSubItem(videoInfo);
                            }
                        }

                    }
                }

            }

            // Refreshes and expands position 0, the first chapter, so its videos appear under it.
            if (isReplace) {
                chapterAdapter.notifyItemChanged(0);
                chapterAdapter.expand(0);
            }

            if (getActivity() instanceof LessonDetailActivity) {
                LessonDetailActivity activity = (LessonDetailActivity) getActivity();
                activity.setRecordLessons(chapterItems);
                Logger.log("设置视频数：" + isCount);
                // The video count is the adapter's item count minus the chapters; for example, 3
                // chapters plus 4 expanded videos give 7 − 3 = 4.
                if (isCount) {
                    //视频数量
                    activity.setLessonCount(getString(R.string.contain_normal_lesson_count_format,
                            chapterAdapter.getData().size() - chapterCount));
                }
            }
        } else {
            UserManager.getInstance().handleResponseError(getContext().getApplicationContext(), entity);
        }
    }

    public void resetState() {
    }

    /**
     * 直播列表
     */
    @Override
    public void showLiveVideos(Integer videos, LiveVideosEntity entity) {
        if (entity.getCode() == 0) {
            List<LiveVideosEntity.LiveVideoInfo> data = entity.getData();

            // A successful response must carry a non-null list, because size() is called on it.
            Logger.log(new StringBuilder("size:").append(data.size()).toString());
            if (liveVideos.size() > 0) {
                liveVideos.clear();
            }
            liveVideos.addAll(data);
            liveAdapter.notifyDataSetChanged();

            // A non-null id is only passed in from playLiveVideo. In that case intro info is
            // re-read, and ownership is checked before a pull URL is requested with the device id.
            if (null != videos && getActivity() instanceof LessonDetailActivity) {
                initInfo();
                // An auth value of 0 means the course is not owned, so playback stops with a
                // message.
                if (introInfo.getAuth() == 0) {
                    ToastHelper.getInstance().showErrorMessage(getContext().getApplicationContext(), "您尚未拥有该课程");

                } else {
                    livePullUrlPresenter.loadLivePullUrl(videos, AppHelper.getDeviceId(getContext().getApplicationContext()));
                }
            }

        } else {
            UserManager.getInstance().handleResponseError(getContext().getApplicationContext(), entity);
        }
    }

    @Override
    public void showPullUrl(LivePullUrlEntity entity) {
        if (entity.getCode() == 0) {

            // Without a live type, the live activity is not started.
            if (introInfo.getLive_type() == null) {
                ToastHelper.getInstance().showErrorMessage(getContext().getApplicationContext(), "直播信息获取失败，请重试");
                return;
            }


            // The extras use plain string keys, so the live activity must read them by exactly
            // these names.
            Intent intent = new Intent();
            intent.putExtra("MultiFunctionLive_RTM_Activity2_EXTRA_START_TIME", startTime);
            intent.putExtra("MultiFunctionLive_RTM_Activity2_EXTRA_LESSON_DETAIL_INFO", introInfo);
            intent.putExtra("MultiFunctionLive_RTM_Activity2_EXTRA_LESSON_INFO", lessonInfo);
            intent.putExtra("MultiFunctionLive_RTM_Activity2_EXTRA_LIVE_PULL_INFO", entity.getData());
            intent.setClass(getContext(), MultiFunctionLiveRTMActivity2.class);

            Logger.log(new StringBuilder("TeacherUid:").append(introInfo.getTeacherUid()).toString());
            startActivity(intent);
        } else {
            ToastHelper.getInstance().showErrorMessage(getContext().getApplicationContext(), entity.getMsg());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Observed with this fragment as the lifecycle owner; the first-chapter icon is shown
        // unless auth is 1, so auth 0 shows it and auth 1 hides it.
        if (getActivity() instanceof LessonDetailActivity) {
            ((LessonDetailActivity) getActivity()).getIntroInfoData().observe(this, new Observer<LessonDetailIntroEntity.LessonDetailIntroInfo>() {
                @Override
                public void onChanged(LessonDetailIntroEntity.LessonDetailIntroInfo info) {
                    LessonDetailListFragment.this.setShowFirstIcon(1 != info.getAuth());
                }
            });
        }
    }

    @Override
    public void showReplayUrl(String title, ReplayUrlEntity entity) {
        if (entity.getCode() == 0) {
            ReplayUrlEntity.ReplayUrlInfo data = entity.getData();
            if (null != data) {
                List<ReplayUrlEntity.ReplayUrlInfo.OnlyOneUrl> urlList = data.getUrl();
                // Only the first URL is used, and the list must be non-null for size() to be
                // called.
                if (urlList.size() > 0) {
                    String url = LocalVideoUtils.parseUrl(urlList.get(0).getPlayURL(), data.getReplayId());

                    Logger.log("直播回放课 url:" + url);
                    // An empty parse result stops playback with a message.
                    if (TextUtils.isEmpty(url)) {
                        ToastHelper.getInstance().showErrorMessage(getContext().getApplicationContext(), "播放地址解析失败");
                        return;
                    }

                    Intent intent = new Intent("LessonDetailActivity_ACTION_PLAY_URL");
                    intent.putExtra("LessonDetailActivity_EXTRA_PLAY_URL", url);
                    // -1 is sent in place of a recorded video id, since a replay has none.
                    intent.putExtra("LessonDetailActivity_EXTRA_VIDEO_ID", -1);
                    intent.putExtra("LessonDetailActivity_EXTRA_VIDEO_TITLE", title);
                    // The local broadcast reaches only receivers in this app that are registered
                    // for this action.
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                }
            }
        } else {
            UserManager.getInstance().handleResponseError(getContext().getApplicationContext(), entity);
        }
    }

    /**
     * Called again before playback so that changed activity values are picked up; outside a
     * LessonDetailActivity, the fields keep their previous values.
     */
    public final void initInfo() {
        if (getActivity() instanceof LessonDetailActivity) {
            LessonDetailActivity activity = (LessonDetailActivity) getActivity();
            this.lessonInfo = activity.getLessonInfo();
            this.introInfo = activity.getIntroInfo();
            this.lessonType = activity.getLessonType();
        }
    }

    /**
     * 播放直播
     */
    public void playLiveVideo(LiveVideosEntity.LiveVideoInfo lvInfos) {

        if (lvInfos == null) return;

        // Status 2 is treated as finished: a replay is loaded if one exists, otherwise a message
        // is shown. Values below 2 reload the list with this session selected, and values above 2
        // do nothing.
        if (lvInfos.getStatus() == 2) {
            if (lvInfos.getReplay() == 1) {
                if (!TextUtils.isEmpty(lvInfos.getReplayId())) {

                    // Set before the replay request so the selection is kept even if the request
                    // fails.
                    selectedVideoId = lvInfos.getId();
                    replayPresenter.loadReplayUrl(lvInfos.getTitle(), lvInfos.getReplayId());
                } else {
                    ToastHelper.getInstance().showErrorMessage(getContext().getApplicationContext(), "回放异常");
                }

            } else {
                ToastHelper.getInstance().showErrorMessage(getContext().getApplicationContext(), "直播已经结束");
            }
        } else if (lvInfos.getStatus() < 2) {

            startTime = lvInfos.getStart_time();
            Integer videos = lvInfos.getId();
            int liveId = (int) lessonInfo.getId();

            // Passing the session id makes showLiveVideos go on to the ownership check and then
            // the pull URL.
            liveVideoPresenter.loadLiveVideos(videos, liveId);
        }
    }

    /**
     * 播放录播视频
     */
    public void playVideo(RecordLessonVideoEntity.VideoInfo record) {

        // The selection is marked before the permission checks, so a refused video still shows as
        // selected.
        chapterAdapter.setSelectedVideoId(record.getId());
        selectedVideoId = record.getId();

        initInfo();

        // Checks run in order and stop at the first failure: missing intro info, watch_online not
        // 1, overproof not 0, then not owned on a non-trial video. For example, auth 0 with
        // probation 1 still plays.
        boolean auth = true;
        if (null == introInfo) {
            auth = false;
            ToastHelper.getInstance().showErrorMessage(getContext().getApplicationContext(), "权限异常，请稍后再试");
        } else if (1 != introInfo.getWatch_online()) {
            auth = false;
            ToastHelper.getInstance().showErrorMessage(getContext().getApplicationContext(), "该课程未开通在线播放");
        } else if (0 != introInfo.getOverproof()) {
            auth = false;
            ToastHelper.getInstance().showErrorMessage(getContext().getApplicationContext(), "该网校流量已经超标");
        } else if (0 == introInfo.getAuth() && 0 == record.getProbation()) {
            auth = false;
            // A non-positive price asks the user to enroll; a positive price reports that free
            // trial is unavailable.
            if (lessonInfo.getV_price() <= 0) {
                ToastHelper.getInstance().showErrorMessage(getContext().getApplicationContext(), "请报名后重试");
            } else {
                ToastHelper.getInstance().showErrorMessage(getContext().getApplicationContext(), "该课程未开通免费试听");
            }

        }

        if (!auth) return;

        // An empty decrypted URL stops playback with a message.
        String url = LocalVideoUtils.decryptRecordUrl(record);

        Logger.log("点了一下录播课 url:" + url);
        if (TextUtils.isEmpty(url)) {
            ToastHelper.getInstance().showErrorMessage(getContext().getApplicationContext(), "视频播放链接解析失败，请稍后再试");
            return;
        }

        Intent intent = new Intent("LessonDetailActivity_ACTION_PLAY_URL");
        intent.putExtra("LessonDetailActivity_EXTRA_PLAY_URL", url);
        intent.putExtra("LessonDetailActivity_EXTRA_VIDEO_ID", record.getId());
        intent.putExtra("LessonDetailActivity_EXTRA_VIDEO_TITLE", record.getVideo_name());
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    public ArrayList<MultiItemEntity> getChapterItems() {
        // Returns the live list used by the adapter, not a copy.
        return chapterItems;
    }
}
