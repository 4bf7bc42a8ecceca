/*
 * Keeps downloaded lessons and study progress in step with the server from an Android service.
 * onCreate builds two presenters from the app component, registers a local broadcast receiver and
 * creates handler on the main looper. The receiver turns two broadcast actions into handler
 * messages. syncData reloads lessonList from LocalLessonStore, asks syncPresenter for video
 * authorization when a user is logged in, and hands unfinished downloads to DownloadService.
 * showLoadLocalVideoAuthInfo handles the authorization result and reads the same lessonList, so it
 * depends on syncData having filled that list first.
 */
package com.brarovia.newyunketang.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.arialyy.aria.core.task.DownloadTask;
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity;
import com.brarovia.video.dto.DownloadDto;
import com.brarovia.video.dto.LocalLessonDto;

import app.common.Logger;
import app.common.StudySyncManager;
import app.common.UserManager;
import app.di.component.ComponentImpl;
import app.di.component.ComponentSource;
import app.download.DownloadTask2;
import app.download.SyncHandler;
import app.local.store.LocalVideoUtils;
import app.net.api.ApiService;
import app.presenter.LessonProgressPresenter;
import app.presenter.LessonProgressView;
import app.presenter.LocalVideoAuthPresenterImpl;
import app.presenter.LocalVideoAuthView;
import app.store.DownloadDtoStore;
import app.store.LocalLessonStore;

import d.v.AppHelper;
import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据同步服务(上报学习进度、下载验证视频)
 */
public class SyncDataService extends Service implements LocalVideoAuthView, LessonProgressView {
    /** 开始同步数据 */
    final static int MSG_START_SYNC_DATA = 10;
    /** 尝试保存学习数据 **/
    final static int MSG_TRY_SAVE_STUDY_DATA = 11;
    /**
     * Filled only by syncData and read by showLoadLocalVideoAuthInfo. The same list instance is
     * cleared and refilled on each sync.
     */
    public final ArrayList<LocalLessonDto> lessonList = new ArrayList<>();
    public LocalVideoAuthPresenterImpl syncPresenter;
    public LessonProgressPresenter studyPresenter;
    /**
     * Set at the end of onCreate to a SyncHandler on the main looper. The receiver posts both
     * kinds of message here.
     */
    public Handler handler;
    /**
     * Registered in onCreate and unregistered in onDestroy through LocalBroadcastManager, so only
     * broadcasts sent inside this app reach it.
     */
    public BroadcastReceiver syncReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with no action are ignored.
            if (intent != null && intent.getAction() != null) {
                Logger.log("收到广播:" + intent.getAction());
                switch (intent.getAction()) {
                    case "SyncDataService_ACTION_SYNC_STUDY_DATA":
                        // Needs both the extra and a non-null StudyRecordInfo. The record travels
                        // to the handler as msg.obj with what set to 11, which is where
                        // handleStudyData looks for it.
                        if (intent.hasExtra("SyncDataService_EXTRA_SYNC_STUDY_DATA")) {
                            StudySyncManager.StudyRecordInfo studyRecordInfo = intent.getParcelableExtra("SyncDataService_EXTRA_SYNC_STUDY_DATA");
                            if (studyRecordInfo != null) {
                                Message msg = new Message();
                                msg.what = MSG_TRY_SAVE_STUDY_DATA;
                                msg.obj = studyRecordInfo;
                                handler.sendMessage(msg);
                            }
                        }
                        break;
                    case "SyncDataService_ACTION_SYNC_DATA":
                        if (intent.hasExtra("SyncDataService_EXTRA_START_SYNC_DATA")) {
                            Logger.log("收到数据同步请求");
                            // Only the exact value "start" sends MSG_START_SYNC_DATA. Other values
                            // are logged and dropped.
                            if (intent.getStringExtra("SyncDataService_EXTRA_START_SYNC_DATA").equals("start")) {
                                handler.sendEmptyMessage(MSG_START_SYNC_DATA);
                            }
                        }
                        break;
                }
            }
        }

    };

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound; it is driven only by start requests
        // and broadcasts.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.log("数据同步服务已启动");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Logger.log("创建数据同步服务");
        // The presenters need the app-wide component, so service creation fails with a
        // NullPointerException if AppHelper.appComponent has not been set.
        ComponentSource component = AppHelper.appComponent;
        if (component == null) {
            throw new NullPointerException();
        }
        // syncPresenter and studyPresenter each receive an ApiService from a separate getApi call
        // on the same component. A null result throws NullPointerException with the given message.
        Preconditions.checkBuilderRequirement(component, ComponentSource.class);
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService syncApi = ((ComponentImpl) component).getApi();
        Preconditions.checkNotNull(syncApi, "Cannot return null from a non-@Nullable component method");
        syncPresenter = new LocalVideoAuthPresenterImpl(this, syncApi);
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService studyApi = ((ComponentImpl) component).getApi();
        Preconditions.checkNotNull(studyApi, "Cannot return null from a non-@Nullable component method");
        studyPresenter = new LessonProgressPresenter(this, studyApi);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("SyncDataService_ACTION_SYNC_DATA");
        intentFilter.addAction("SyncDataService_ACTION_SYNC_STUDY_DATA");
        // The receiver is registered before handler exists. Broadcasts sent with sendBroadcast are
        // delivered on the main thread, and that thread stays busy in onCreate until handler is
        // assigned below.
        LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver, intentFilter);

        handler = new SyncHandler(this, getMainLooper());
    }

    @Override
    public void onDestroy() {
        // Unregisters the same instance registered in onCreate, so broadcasts sent after
        // destruction no longer reach handler.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver);
        super.onDestroy();
    }

    @Override
    public void showLoadLocalVideoAuthInfo(final DownloadTask task, LocalVideoAuthEntity result) {
        // Only code 0 counts as success. On success the current time in milliseconds is stored
        // under a key that has the same name as the preferences file, even when the data is empty.
        if (result.getCode() == 0) {
            getSharedPreferences("com.brarovia.newyunketang.SP_SAVE_AUTH_TIME", MODE_PRIVATE).edit().putLong("com.brarovia.newyunketang.SP_SAVE_AUTH_TIME", System.currentTimeMillis()).apply();

            // Null or empty data sends no broadcast. Otherwise LocalVideoUtils.syncLessons gets
            // the lessons from the last syncData together with the server data, and the rest of
            // the app is told through the ACTION_UPDATA_LOACAL_VIDEO_AUTH local broadcast.
            if (null != result.getData() && result.getData().size() > 0) {
                LocalVideoUtils.syncLessons(lessonList, result.getData());
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("ACTION_UPDATA_LOACAL_VIDEO_AUTH"));
            }
        }
    }

    /**
     * This callback and the next two do nothing in this service.
     */
    @Override
    public void loadLocalVideoAuthInfoComplete() {
    }

    @Override
    public void onSaveSuccess() {

    }

    @Override
    public void hideProgressLoading() {

    }

    /**
     * These static forwarders let callers that hold only the service instance run handleStudyData
     * and syncData.
     */
    public static void syncData(SyncDataService service) {
        service.syncData();
    }

    public static void handleStudyData(SyncDataService service, Message msg) {
        service.handleStudyData(msg);
    }

    public final void handleStudyData(Message msg) {
        // Messages whose obj is null or of another type are ignored. Otherwise the record's
        // videoId, watchTime and lessonType are passed to studyPresenter.saveProgress.
        if (msg.obj instanceof StudySyncManager.StudyRecordInfo) {
            StudySyncManager.StudyRecordInfo studyRecordInfo = (StudySyncManager.StudyRecordInfo) msg.obj;
            studyPresenter.saveProgress(studyRecordInfo.videoId, studyRecordInfo.watchTime, studyRecordInfo.lessonType);
        }
    }

    public final void syncData() {
        Logger.log("开始数据同步");
        // A null result from the store skips the whole lesson part, but the download check below
        // still runs.
        if (LocalLessonStore.getInstance().getAllLocalLessons() != null) {
            if (lessonList.size() > 0) {
                // Clearing first keeps lessonList equal to the store contents, with no lesson
                // duplicated across syncs.
                lessonList.clear();
            }
            lessonList.addAll(LocalLessonStore.getInstance().getAllLocalLessons());
            // Authorization is requested only for a logged-in user with at least one local lesson.
            // Lesson ids and random values are joined from the same list, the device id comes from
            // AppHelper, and the first argument, a DownloadTask, is null.
            if(UserManager.getInstance().isLoggedIn()) {
                if (lessonList.size() > 0) {
                    syncPresenter.loadLocalVideoAuth(null,
                            LocalVideoUtils.joinLessonIds(lessonList),
                            AppHelper.getDeviceId(this),
                            LocalVideoUtils.joinRandoms(lessonList));
                }
            }
        }

        // Collects the download path of every DTO whose isCompete() is false. Example: of three
        // DTOs where only the first is complete, the other two give a two-path list.
        List<DownloadDto> downloadingList = DownloadDtoStore.getInstance().getAllDownloadDtos();
        if (downloadingList != null && downloadingList.size() != 0) {
            ArrayList<String> reDownloadList = new ArrayList<>();
            for (DownloadDto downloadDto : downloadingList) {
                if (!downloadDto.isCompete()) {
                    reDownloadList.add(downloadDto.getDownloadPath());
                }
            }

            // With at least one unfinished path, DownloadService is started with action
            // DownloadService_ACTION_DOWNLOAD_URL. A DownloadTask2 holding the paths is then
            // posted to run 3,000 ms later.
            if (reDownloadList.size() > 0) {
                Intent intent = new Intent(SyncDataService.this, DownloadService.class);
                intent.setAction("DownloadService_ACTION_DOWNLOAD_URL");
                startService(intent);

                // This local Handler shadows the handler field and uses the looper of the calling
                // thread. syncData must therefore run on a thread that has a Looper, or the
                // constructor throws.
                Handler handler = new Handler();
                handler.postDelayed(new DownloadTask2(SyncDataService.this,reDownloadList),3*1000);
            }
        }
    }
}
