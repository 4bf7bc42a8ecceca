/*
 * Runs the lesson detail screen: tabs, enrol, buy, collect and download buttons, and playback with
 * one of two players. VideoHelper.isPlainVideo(playUrl) picks the player everywhere: true means an
 * ExoPlayer playing HLS. Otherwise handler message 100 parses the video config on a worker thread,
 * message 101 requests local video auth and questions, and the auth callback builds a libVLC
 * player. A local broadcast carrying a new url saves the old position, releases the old player and
 * starts the right path. Play and pause go through playPauseCB, whose checked listener drives the
 * live player. The handler is created in onStart, which must run first.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.arialyy.aria.core.task.DownloadTask;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.brarovia.newyunketang.utils.GlideApp;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;
import com.brarovia.newyunketang.model.entity.LiveVideosEntity;
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity;
import com.brarovia.newyunketang.model.entity.QAEntity;
import com.brarovia.newyunketang.model.entity.RecordLessonChapterEntity;
import com.brarovia.newyunketang.model.entity.RecordLessonVideoEntity;
import com.brarovia.newyunketang.model.entity.SimpleEntity;
import com.brarovia.newyunketang.model.entity.WatermarkEntity;
import com.brarovia.newyunketang.view.home.adapter.LessonDetailPagerAdapter;
import com.brarovia.newyunketang.view.home.adapter.SpeedAdapter;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailInfoFragment;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailListFragment;
import com.brarovia.newyunketang.widget.WaterView;
import com.brarovia.newyunketang.widget.dialog.DownloadDialog2;
import com.brarovia.newyunketang.widget.dialog.LessonListDialog;
import com.brarovia.newyunketang.widget.dialog.LoadingDialog;
import com.brarovia.newyunketang.widget.dialog.QuestionDialog;
import com.brarovia.newyunketang.widget.dialog.ShareDialog;
import com.brarovia.newyunketang.widget.dialog.TipsDialog;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.brarovia.video.dto.OnlineVideoPlayStateDto;
import com.brarovia.video.dto.QADto;
import com.brarovia.video.dto.VideoConfig;
import com.brarovia.video.dto.WaterDto;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.material.tabs.TabLayout;

import app.base.BaseActivity;
import app.common.Logger;
import app.common.ToastHelper;
import app.common.UserManager;
import app.common.VideoHelper;
import app.common.StudySyncManager;
import app.wifi.server.StoragePaths;
import app.di.component.ComponentImpl;
import app.di.component.ComponentSource;
import app.net.api.ApiService;
import app.presenter.LessonDetailPresenter2;
import app.presenter.LessonDetailView;
import app.presenter.LessonIntroObserver;
import app.presenter.LessonIntroPresenter;
import app.presenter.LessonIntroView;
import app.presenter.LessonListPresenter;
import app.presenter.LessonListView;
import app.presenter.LocalVideoAuthPresenterImpl;
import app.presenter.LocalVideoAuthView;
import app.presenter.QuestionPresenterImpl;
import app.presenter.QuestionView;
import app.presenter.WatermarkPresenterImpl;
import app.presenter.WatermarkView;
import app.ui.listener.LessonDetailGestureListener;
import app.ui.listener.LessonDetailLayoutListener;
import app.ui.listener.LessonDetailReadyListener;
import app.ui.listener.LessonDetailTouchListener;
import app.ui.listener.LessonListDialogListener;
import app.ui.listener.LessonProgressListener;
import app.ui.listener.LessonShareListener;
import app.ui.listener.LessonSpeedItemListener;
import app.ui.listener.LessonSpeedPopupDismissListener;
import app.ui.listener.TipsDialogListener;
import dagger.internal.Preconditions;
import g.f.a.k.a.model.ParcelData;
import app.local.store.LocalVideoUtils;
import app.local.store.VideoConfigLoader;
import app.local.store.WaterRecordManager;
import app.store.OnlineVideoPlayStateStore;
import app.store.VideoKeyStore;
import app.watermark.WatermarkMode;

import d.v.AppHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.VideoType;

/**
 * Presenters report back through the view interfaces implemented here, and libVLC reports player
 * events through onEvent. These callbacks touch views directly; the intro request below delivers
 * its result on the main thread through observeOn(AndroidSchedulers.mainThread()).
 */
@SuppressLint("SourceLockedOrientationActivity")
public class LessonDetailActivity extends BaseActivity implements LessonIntroView,
        LessonListView, MediaPlayer.EventListener, QuestionView, WatermarkView,
        LocalVideoAuthView, LessonDetailView {

    @BindView(R.id.surface_view)
    public SurfaceView surfaceView;
    @BindView(R.id.surface_container)
    public View surfaceContainer;
    @BindView(R.id.video_control_panel)
    public View videoControlPanel;
    /**
     * Resume button; initViews shows it only for record lessons, and it is hidden once VLC
     * buffering reaches 100, once exo starts playing, or after it is tapped.
     */
    @BindView(R.id.go_on_play)
    public ImageView goOnPlayIV;

    /**
     * Opens the lesson list dialog; shown only in full screen for non-class lessons and hidden
     * again when full screen ends.
     */
    @BindView(R.id.go_right_control_panel)
    public ImageView goRightControlPanelIV;
    /**
     * Checked means paused. pausePlayer and resumePlayer only set this box; onCheckChange does the
     * actual pause or play on whichever player playUrl selects.
     */
    @BindView(R.id.play_pause)
    public CheckBox playPauseCB;
    /**
     * Checked means landscape full screen; the back button and the white back arrow uncheck it in
     * landscape instead of closing the screen.
     */
    @BindView(R.id.full_screen)
    public CheckBox fullScreenCB;
    @BindView(R.id.progress_bar)
    public AppCompatSeekBar seekBar;
    @BindView(R.id.current_time)
    public TextView currentTimeTV;
    @BindView(R.id.total_time)
    public TextView totalTimeTV;
    @BindView(R.id.seek_time)
    public TextView seekTimeTV;
    /**
     * Checked locks the controls: onCheckChange hides the control panel, and toggleControlPanel
     * then leaves the panel alone while only the lock box itself toggles.
     */
    @BindView(R.id.locker)
    public CheckBox lockerCB;
    /**
     * Cover loaded from lessonInfo.getCover() in initViews; shown again when a video switches and
     * hidden once the new video reports playing.
     */
    @BindView(R.id.cover)
    public ImageView coverIV;
    @BindView(R.id.video_title)
    public TextView videoTitleTV;
    //水印布局
    @BindView(R.id.watermark)
    public WaterView watermarkIV;
    @BindView(R.id.top_view)
    public View topView;

    /**
     * Enrol, buy, study or contact button whose label and enabled state showLessonIntro sets from
     * the intro's auth, buy auth and the lesson price.
     */
    @BindView(R.id.pay_lean)
    public TextView payLeanTV;
    @BindView(R.id.share)
    public ImageView shareIV;

    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;

    //底部布局
    @BindView(R.id.bottom_view)
    public View bottomView;
    /**
     * Its selected state mirrors introInfo.getIsCollection() == 1.
     */
    @BindView(R.id.collect)
    public TextView collectTV;
    /**
     * Hidden in initViews for every lesson type except record.
     */
    @BindView(R.id.download)
    public TextView downloadTV;

    //横屏播放时的标题显示view
    @BindView(R.id.title_container)
    public View titleContainer;
    @BindView(R.id.title)
    public TextView titleTV;


    /**
     * Built in initInjector, each with this activity as its view and its own ApiService from the
     * app component.
     */
    public LessonIntroPresenter introPresenter;
    public LessonListPresenter collectPresenter;
    public LocalVideoAuthPresenterImpl localVideoAuthPresenter;
    public WatermarkPresenterImpl watermarkPresenter;
    public QuestionPresenterImpl questionPresenter;
    public LessonDetailPresenter2 lessonDetailPresenter;

    /**
     * ExoPlayer for urls that VideoHelper.isPlainVideo accepts; a new instance is built for each
     * such switch in playUrlReceiver and released in onDestroy.
     */
    public SimpleExoPlayer exoPlayer;
    /**
     * Lesson passed in the intent; read without null checks from initViews on, so the extra is
     * required.
     */
    public BaseLessonInfo lessonInfo;

    public LessonDetailPagerAdapter pagerAdapter;
    public SpeedAdapter speedAdapter;
    public String[] speeds;

    /**
     * Video output of mediaPlayer, set in showLoadLocalVideoAuthInfo; attachVlcViews and
     * detachVlcViews bind and unbind surfaceView through it.
     */
    public IVLCVout vlcOut;
    /**
     * Null until the first successful showLessonIntro; onClickWithCheck refuses clicks while it is
     * null.
     */
    public LessonDetailIntroEntity.LessonDetailIntroInfo introInfo;

    /**
     * libVLC player for urls VideoHelper.isPlainVideo rejects; created only in
     * showLoadLocalVideoAuthInfo and set back to null when a switch or onDestroy releases it.
     */
    public MediaPlayer mediaPlayer;
    @BindView(R.id.speed)
    public CheckBox speedCB;

    public String[] tabName;
    public String[] classTabName; //班级课程的tab是两个

    /**
     * Length of the current video in milliseconds from updateDuration; also the seek bar's max,
     * and VLC progress events beyond it are ignored.
     */
    public long duration;
    /**
     * Last progress position in milliseconds from either player's updates; savePlayState writes it
     * as the last seek.
     */
    public long currentSeek;
    /**
     * VLC初始化
     */
    public LibVLC libVLC;

    /**
     * Only index 0 is read, by setLessonCount, which casts it to LessonDetailInfoFragment and
     * skips the update while it is null.
     */
    public final Fragment[] fragments = new Fragment[3];

    /**
     * 当前传入的lesson类型
     */
    public String lessonType = LessonType.LESSON_TYPE_RECORD.getLessonType();

    /**
     * Derived in showLoadLocalVideoAuthInfo from the auth code and video config; handed to the VLC
     * media and stored as the key of each saved play state.
     */
    public String playKey;

    /**
     * Used only from the worker thread started by handler message 100.
     */
    public final VideoConfigLoader videoConfigLoader = new VideoConfigLoader();
    /**
     * Main-looper handler rebuilt in each onStart; null before the first onStart, while the
     * receiver, toggleControlPanel, measureVideoSize and the exo listener all post to it.
     */
    public Handler handler;
    /**
     * 当前播放的视频地址
     */
    public String playUrl;
    /**
     * 拿到视频配置信息
     */
    public VideoConfig videoConfig;

    /**
     * Window brightness on a 0..255 scale, seeded from the system setting in initViews and moved
     * by changeBrightness.
     */
    public int brightness;

    /**
     * 答题dto列表
     */
    public ArrayList<QADto> questions = new ArrayList<>();

    /**
     * Shown while a VLC video's config and auth load; dismissed by loadLocalVideoAuthInfoComplete
     * or by the handler's error messages.
     */
    public LoadingDialog loadingDialog;

    /**
     * 标识是否是第一次播放
     */
    public boolean firstPlay = true;

    public boolean scrolling;

    /**
     * Built in initViews around LessonDetailGestureListener.
     */
    public GestureDetector gestureDetector;

    /**
     * 动作x坐标
     */
    public float touchX;
    /**
     * 动作y坐标
     */
    public float touchY;

    /**
     * findQuestionIndex ignores every question until playback passes this time plus 10 s.
     */
    public long lastSeekTime;
    // 视频标题
    public String videoTitle = "";
    //视频id
    public int videoId = -1;

    /**
     * Handles the video-switch broadcast registered in initViews; class lessons ignore it. The old
     * player is torn down using the old playUrl, the new url and title are read, and then either
     * handler message 100 starts the VLC chain or a new ExoPlayer is built and started here.
     */
    public BroadcastReceiver playUrlReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (lessonType.equals(LessonType.LESSON_TYPE_CLASS.getLessonType())) return;
            //切换视频

            if (intent.getAction() != null
                    && intent.getAction().equals("LessonDetailActivity_ACTION_PLAY_URL")) {
                if (intent.hasExtra("LessonDetailActivity_EXTRA_PLAY_URL")) {
                    // Runs while playUrl still names the old video, so the position is saved under
                    // the old url before it is overwritten below.
                    savePlayState();
                    // This test still sees the old url, so it releases the player that was
                    // actually playing.
                    if (VideoHelper.isPlainVideo(playUrl)) {
                        if (exoPlayer != null) {
                            // Pausing first leaves playPauseCB checked, so the later resumePlayer
                            // for the new video changes the box and fires the play listener.
                            pausePlayer();
                            exoPlayer.release();
                        }
                    } else {
                        if (mediaPlayer != null) {
                            pausePlayer();
                            // VLC teardown order: detach the surface, release the player, then
                            // release the LibVLC instance, nulling each so later null checks see
                            // no VLC player.
                            detachVlcViews();
                            mediaPlayer.release();
                            mediaPlayer = null;
                            vlcOut = null;
                            libVLC.release();
                            libVLC = null;
                        }
                    }

                    // The cover stays up until the new video plays: the VLC Playing event or the
                    // first exo playing callback hides it.
                    if (coverIV.getVisibility() != View.VISIBLE) {
                        coverIV.setVisibility(View.VISIBLE);
                    }
                    // Missing extras give videoId -1 and a fallback title.
                    videoId = intent.getIntExtra("LessonDetailActivity_EXTRA_VIDEO_ID", -1);
                    videoTitle = intent.hasExtra("LessonDetailActivity_EXTRA_VIDEO_TITLE") ?
                            intent.getStringExtra("LessonDetailActivity_EXTRA_VIDEO_TITLE")
                            : "未知的标题";
                    videoTitleTV.setText(AppHelper.stripVepExtension(videoTitle));
                    playUrl = intent.getStringExtra("LessonDetailActivity_EXTRA_PLAY_URL");
                    Logger.log("收到url=" + playUrl);


                    // Tells the VLC Buffering handler to measure the new video once it has
                    // buffered; the exo path does not read it.
                    measurePending = true;
                    if (!VideoHelper.isPlainVideo(playUrl)) {
                        // VLC path: the url travels in the message bundle so that message 101 can
                        // later drop a config parsed for a url that is no longer current.
                        Message message = new Message();
                        message.what = 100;
                        Bundle bundle = new Bundle();
                        bundle.putString("LessonDetailActivity_EXTRA_PLAY_URL", playUrl);
                        message.setData(bundle);
                        handler.sendMessage(message);


                        // The dialog stays up until the auth request completes or the handler
                        // reports an error.
                        showLoadingDialog();
                    } else {
                        loadWatermark();
                        // Exo path: a fresh player is bound to surfaceView before the HLS source
                        // is prepared; the speed is then applied, since selectSpeed now sees the
                        // new url and player.
                        exoPlayer = new SimpleExoPlayer.Builder(LessonDetailActivity.this).build();
                        exoPlayer.setVideoSurfaceView(surfaceView);

                        SimpleExoPlayer player = exoPlayer;
                        PlayerEventListener listener = new PlayerEventListener();
                        player.addListener(listener);
                        prepareHls(playUrl);
                        selectSpeed(speedAdapter.defaultSpeedIndex);

                        // Lets the first playing callback of this player restore the saved
                        // position.
                        firstPlay = true;
                        // Unchecks playPauseCB, which fires onCheckChange and sets playWhenReady
                        // to true.
                        resumePlayer();
                    }
                    // Lets the next measureVideoSize trust the track size again instead of going
                    // straight to the fallback.
                    firstMeasure = true;
                    Logger.log("measureLiveSize 重置测量次数");

                }
            }

        }
    };

    /**
     * Set on each switch and cleared at the start of measureVideoSize, so VLC Buffering events
     * trigger at most one measurement per switch.
     */
    public boolean measurePending = false;

    /**
     * True until the first measurement pass of a video; the retry through message 103 and later
     * passes run with it false.
     */
    public boolean firstMeasure = true;

    /**
     * Static helpers called from the listener classes; this one resumes by unchecking playPauseCB.
     */
    public static void resumePlayback(LessonDetailActivity activity) {
        activity.playPauseCB.setChecked(false);
    }

    /**
     * Tap on the video area: toggles the lock box and, unless locked, shows the control panel or
     * hides it at once. Each show queues message 102, which hides panel, seek time and lock box 3
     * s later unless holdControlPanel or a checked speed box defers it.
     */
    public static void toggleControlPanel(LessonDetailActivity activity) {
        if (activity.lockerCB.getVisibility() != View.VISIBLE) {
            activity.lockerCB.setVisibility(View.VISIBLE);
            activity.handler.sendEmptyMessageDelayed(102, 3000L);
        } else {
            activity.lockerCB.setVisibility(View.GONE);
        }
        if (!activity.lockerCB.isChecked()) {
            if (activity.videoControlPanel.getVisibility() != View.VISIBLE) {
                activity.videoControlPanel.setVisibility(View.VISIBLE);
                activity.handler.sendEmptyMessageDelayed(102, 3000L);
            } else {
                // Panel already visible: message 102 now hides it immediately.
                activity.handler.sendEmptyMessage(102);
            }
        }
    }

    public static void changeSpeed(LessonDetailActivity activity, int position) {
        activity.selectSpeed(position);
    }

    public static void measureVideo(LessonDetailActivity activity) {
        activity.measureVideoSize();
    }

    public static void refreshDuration(LessonDetailActivity activity) {
        activity.updateDuration();
    }

    public static void pausePlayback(LessonDetailActivity activity) {
        activity.pausePlayer();
    }

    /**
     * Reads the length in milliseconds from the player playUrl selects, which must exist, then
     * sets duration, the total-time label and the seek bar max. A 45-minute video gives 2,700,000,
     * well inside int range.
     */
    public final void updateDuration() {
        long length;
        if (VideoHelper.isPlainVideo(playUrl)) {
            // 读取ExoPlayer当前内容（或广告）的时长
            length = exoPlayer.getDuration();
        } else {
            length = mediaPlayer.getLength();
        }
        duration = length;
        totalTimeTV.setText(AppHelper.formatTime(duration));
        seekBar.setMax((int) duration);
    }

    /**
     * Requests the intro for lessonInfo's id and type through the intro presenter's ApiService;
     * the call runs on an io thread, and a LessonIntroObserver built with the presenter and the
     * current lessonInfo receives the result on the main thread.
     */
    public final void loadLessonIntro() {
        LessonIntroPresenter presenter = introPresenter;
        LessonType type = LessonType.parseLessonType(lessonType);
        BaseLessonInfo info = lessonInfo;
        presenter.apiService.getVideoIntro((int) info.getId(), type.getLessonType())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new LessonIntroObserver(presenter, info));
    }

    /**
     * VLC only; it does nothing while mediaPlayer is null. With no video track, a zero-size result
     * from computeVideoSize or a null result, it falls back to setVideoSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()).
     */
    public final void measureVideoSize() {
        // Cleared first so further Buffering events do not start another pass for this video.
        measurePending = false;

        if (mediaPlayer != null) {
            Media.VideoTrack videoTrack = mediaPlayer.getCurrentVideoTrack();
            // No track yet: falls through to the screen-size fallback.
            if (videoTrack != null) {

                Logger.log("视频测量 width:" + videoTrack.width, "height:" + videoTrack.height);
                int width = videoTrack.width;
                int height = videoTrack.height;

                // Second and later passes ignore the track size and take fallback dimensions
                // chosen by ScreenUtils.isLandscape().
                if (!firstMeasure) {
                    Logger.log("第二次测量视频大小失败，采用全屏播放");
                    boolean horizontal = ScreenUtils.isLandscape();
                    width = ScreenUtils.getScreenWidth();
                    if (horizontal) {
                        height = ScreenUtils.getScreenHeight();
                    } else {
                        height = SizeUtils.dp2px(200.0F);
                    }
                } else {
                    firstMeasure = false;
                    // First pass with a zero side, for example 1280 x 0: message 103 calls this
                    // method again after 500 ms, and that pass, with firstMeasure now false, takes
                    // the screen-based dimensions.
                    if (width * height == 0) {
                        Logger.log("第一次测量视频大小失败，1s后重试");
                        handler.sendEmptyMessageDelayed(103, 500);
                        return;
                    }
                }

                Logger.log("我觉得是横屏：" + ScreenUtils.isLandscape());

                // The offset passed to computeVideoSize is 0 when ScreenUtils.isLandscape() is true and SizeUtils.dp2px(200.0F)
                // otherwise.
                int offset = 0;
                if (!ScreenUtils.isLandscape()) {
                    offset = SizeUtils.dp2px(200.0F);
                }
                // The result is used only when both sides are positive; a null or zero-area result
                // falls through to the full screen size.
                VideoHelper.VideoSize videoSize = VideoHelper.computeVideoSize(width, height, offset);
                if (videoSize != null) {
                    int videoWidth = videoSize.width, videoHeight = videoSize.height;
                    if (videoWidth * videoHeight > 0) {
                        setVideoSize(videoWidth, videoHeight);
                        return;
                    }
                }
            }
            setVideoSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        }
    }

    /**
     * Runs before initViews and reads the lesson type from the intent itself, so class lessons
     * inflate their own layout and every other type the default one.
     */
    @Override
    public int attachLayoutRes() {
        lessonType = getIntent().getStringExtra("LessonDetailActivity_EXTRA_LESSON_TYPE");
        if (LessonType.parseLessonType(lessonType) == LessonType.LESSON_TYPE_CLASS) {
            return R.layout.activity_lesson_detail_class;
        }
        return R.layout.activity_lesson_detail;
    }


    /**
     * Wires the six presenters by hand from the app component, each with its own ApiService; a
     * missing component throws NullPointerException before any presenter is built.
     */
    @Override
    public void initInjector() {
        ComponentSource source = AppHelper.appComponent;
        if (source == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(source, ComponentSource.class);
        // The cast requires the app component to be a ComponentImpl.
        ComponentImpl component = (ComponentImpl) source;
        ApiService introApi = component.getApi();
        Preconditions.checkNotNull(introApi, "Cannot return null from a non-@Nullable component method");
        Preconditions.checkNotNull((Object) this, "Cannot return null from a non-@Nullable @Provides method");
        introPresenter = new LessonIntroPresenter(introApi, this);
        Preconditions.checkNotNull((Object) this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService collectApi = component.getApi();
        Preconditions.checkNotNull(collectApi, "Cannot return null from a non-@Nullable component method");
        collectPresenter = new LessonListPresenter(this, collectApi);
        Preconditions.checkNotNull((Object) this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService authApi = component.getApi();
        Preconditions.checkNotNull(authApi, "Cannot return null from a non-@Nullable component method");
        localVideoAuthPresenter = new LocalVideoAuthPresenterImpl(this, authApi);
        Preconditions.checkNotNull((Object) this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService watermarkApi = component.getApi();
        Preconditions.checkNotNull(watermarkApi, "Cannot return null from a non-@Nullable component method");
        watermarkPresenter = new WatermarkPresenterImpl(this, watermarkApi);
        Preconditions.checkNotNull((Object) this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService questionApi = component.getApi();
        Preconditions.checkNotNull(questionApi, "Cannot return null from a non-@Nullable component method");
        questionPresenter = new QuestionPresenterImpl(this, questionApi);
        Preconditions.checkNotNull((Object) this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService detailApi = component.getApi();
        Preconditions.checkNotNull(detailApi, "Cannot return null from a non-@Nullable component method");
        lessonDetailPresenter = new LessonDetailPresenter2(this, detailApi);
    }


    /**
     * Reads lessonInfo and lessonType from the intent, sets per-type visibility, builds the pager
     * and speed popup, registers the switch receiver and starts the intro request. Players are
     * created only after a switch broadcast arrives.
     */
    @Override
    public void initViews() {
        AppHelper.setStatusBar(this);

        lessonInfo = (BaseLessonInfo) getIntent().getParcelableExtra("LessonDetailActivity_EXTRA_LESSON_INFO");
        lessonType = getIntent().getStringExtra("LessonDetailActivity_EXTRA_LESSON_TYPE");
        Logger.log("lessonType:" + lessonType, "lessonInfo:" + lessonInfo);

        titleContainer.setVisibility(View.INVISIBLE);
        // The lesson title goes to the landscape title bar, which stays invisible until full
        // screen.
        titleTV.setText(lessonInfo.getVideo_title());

        //非录播课程不显示下载按钮
        boolean hideDownload = !lessonType.equals(LessonType.LESSON_TYPE_RECORD.getLessonType());
        downloadTV.setVisibility(hideDownload ? View.GONE : View.VISIBLE);
        //是班级课程 不显示控制条
        videoControlPanel.setVisibility(lessonType.equals(LessonType.LESSON_TYPE_CLASS.getLessonType()) ? View.GONE : View.VISIBLE);
        //不显示分享
        shareIV.setVisibility(View.GONE);
        //继续播放按钮只有录制课程才显示
        goOnPlayIV.setVisibility(LessonType.LESSON_TYPE_RECORD == LessonType.parseLessonType(lessonType) ?
                View.VISIBLE : View.GONE);
        // Touches on the video area go to LessonDetailTouchListener.
        surfaceContainer.setOnTouchListener(new LessonDetailTouchListener(this));
        // A limit of 3 keeps up to three pages on each side of the current one alive, so swiping
        // between tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(3);
        // Lesson type and id go to the pager adapter in this bundle under the comment-fragment
        // keys.
        Bundle bundle = new Bundle();
        bundle.putString("LessonDetailCommentFragment_EXTRA_LESSON_TYPE", lessonType);
        bundle.putInt("LessonDetailCommentFragment_EXTRA_LESSON_ID", (int) lessonInfo.getId());
        pagerAdapter = new LessonDetailPagerAdapter(getSupportFragmentManager(), this, bundle,
                LessonType.parseLessonType(lessonType));
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setupWithViewPager(viewPager);
        // Adapter and popup are built once; the null checks keep a second initViews call from
        // replacing them.
        if (speedAdapter == null) {
            speedAdapter = new SpeedAdapter(this);
        }
        if (speedPopup == null) {
            speedPopup = new ListPopupWindow(this, null, R.attr.listPopupWindowStyle);
            speedPopup.setWidth(SizeUtils.dp2px(55.0F));
            speedPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            speedPopup.setAdapter(speedAdapter);

            // Anchored to speedCB; item taps go to LessonSpeedItemListener and dismissal to
            // LessonSpeedPopupDismissListener.
            speedPopup.setAnchorView(speedCB);
            speedPopup.setModal(true);
            speedPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            speedPopup.setOnItemClickListener(new LessonSpeedItemListener(this));
            speedPopup.setOnDismissListener(new LessonSpeedPopupDismissListener(this));
        }

        // Keeps the display on while the surface is shown.
        surfaceView.getHolder().setKeepScreenOn(true);

        GlideApp.with(this)
                .load(lessonInfo.getCover())
                .into(coverIV);
        // Starts at index 2 of SpeedAdapter.speedItems. No player exists yet, so only the label
        // and the adapter selection change; each new player gets the selection when it is
        // created.
        selectSpeed(2);

        // Hidden at start even for non-class lessons; toggleControlPanel shows it on a tap.
        if (videoControlPanel.getVisibility() == View.VISIBLE) {
            videoControlPanel.setVisibility(View.GONE);
        }
        seekBar.setOnSeekBarChangeListener(new LessonProgressListener(this));

        // Baseline for changeBrightness; 0 when the system setting is missing.
        brightness = getScreenBrightness();
        gestureDetector = new GestureDetector(this, new LessonDetailGestureListener(this));

        // 注册广播：课件切换：切换视频
        IntentFilter intentFilter = new IntentFilter();
        // Registered here and unregistered in onDestroy; as a LocalBroadcastManager receiver it
        // only gets broadcasts sent inside this app.
        intentFilter.addAction("LessonDetailActivity_ACTION_PLAY_URL");
        LocalBroadcastManager.getInstance(this).registerReceiver(playUrlReceiver, intentFilter);

        loadLessonIntro();

    }

    /**
     * Returns the system brightness on the platform's 0..255 scale, or 0 when the setting cannot
     * be read.
     */
    public int getScreenBrightness() {
        ContentResolver localContentResolver = getContentResolver();
        int screenBrightness = 0;
        try {
            screenBrightness = Settings.System.getInt(localContentResolver, "screen_brightness");
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return screenBrightness;
    }

    /**
     * Single listener for the four check boxes; the id decides what each state change does.
     */
    @OnCheckedChanged({R.id.play_pause, R.id.full_screen, R.id.speed, R.id.locker})
    public void onCheckChange(CompoundButton button, boolean isChecked) {
        switch (button.getId()) {
            case R.id.full_screen: {

                // Entering full screen: pause, force sensor landscape, let surface and container
                // fill the height, swap the portrait bars for the title bar, show the list button
                // except for class lessons, and hide system bars in sticky immersive mode.
                if (isChecked) {
                    pausePlayer();
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    ViewGroup.LayoutParams layoutParams = surfaceView.getLayoutParams();
                    layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
                    surfaceView.setLayoutParams(layoutParams);
                    surfaceContainer.getLayoutParams().height = FrameLayout.LayoutParams.MATCH_PARENT;
                    bottomView.setVisibility(View.GONE);
                    topView.setVisibility(View.GONE);
                    titleContainer.setVisibility(View.VISIBLE);
                    if (LessonType.LESSON_TYPE_CLASS != LessonType.parseLessonType(lessonType)) {
                        if (goRightControlPanelIV.getVisibility() != View.VISIBLE) {
                            goRightControlPanelIV.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (goRightControlPanelIV.getVisibility() == View.VISIBLE) {
                            goRightControlPanelIV.setVisibility(View.GONE);
                        }
                    }
                    getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    // LessonDetailReadyListener is a global layout listener, so it runs on a later
                    // layout pass once the landscape size is in place.
                    surfaceView.getViewTreeObserver().addOnGlobalLayoutListener(new LessonDetailReadyListener(this));
                    break;
                }
                // Leaving full screen: pause, force portrait, and shrink the surface and its
                // container back to SizeUtils.dp2px(200.0F).
                pausePlayer();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                ViewGroup.LayoutParams layoutParams = surfaceView.getLayoutParams();
                layoutParams.height = SizeUtils.dp2px(200.0F);
                layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
                surfaceView.setLayoutParams(layoutParams);
                surfaceContainer.getLayoutParams().height = SizeUtils.dp2px(200.0F);
                bottomView.setVisibility(View.VISIBLE);
                topView.setVisibility(View.VISIBLE);
                titleContainer.setVisibility(View.INVISIBLE);
                if (goRightControlPanelIV.getVisibility() == View.VISIBLE) {
                    goRightControlPanelIV.setVisibility(View.GONE);
                }
                // Restores visible system bars with a light status bar while content still lays
                // out behind them.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // LessonDetailLayoutListener runs on a later layout pass, after the portrait size
                // applies.
                surfaceView.getViewTreeObserver().addOnGlobalLayoutListener(new LessonDetailLayoutListener(this));

                break;
            }

            // Checked pauses and unchecked plays, on the player playUrl selects; when that player
            // is null only the box state changes.
            case R.id.play_pause: {
                if (VideoHelper.isPlainVideo(playUrl)) {
                    if (exoPlayer != null) {
                        if (isChecked) {
                            Logger.log("exo 暂停");
                            exoPlayer.setPlayWhenReady(false);
                        } else {
                            Logger.log("exo 播放");
                            exoPlayer.setPlayWhenReady(true);
                        }
                    }
                } else {
                    if (mediaPlayer != null) {
                        if (isChecked) {
                            Logger.log("暂停");
                            mediaPlayer.pause();
                        } else {
                            Logger.log("播放");
                            mediaPlayer.play();
                        }
                    }
                }
                break;
            }
            // Checking opens the speed popup; while the box stays checked, message 102 leaves the
            // control panel up.
            case R.id.speed: {
                if (isChecked) {
                    if (speedPopup != null) {
                        speedPopup.show();
                        Logger.log("speedPop: show", "speedCB1:" + speedCB.isChecked());
                    }
                }
                break;
            }
            // Lock on hides the control panel; lock off shows it.
            case R.id.locker: {
                videoControlPanel.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                break;
            }

            default: {
                break;
            }

        }
    }

    /**
     * Built once in initViews; selectSpeed refreshes its adapter.
     */
    public ListPopupWindow speedPopup;

    /**
     * Clicks that need no intro data. The share button is hidden in initViews but its handler
     * stays wired.
     */
    @OnClick({
            R.id.back_white, R.id.back,
            R.id.share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back: {
                finish();
                break;
            }
            // When ScreenUtils.isLandscape() is true this leaves full screen instead of closing the screen.
            case R.id.back_white: {
                if (ScreenUtils.isLandscape()) {
                    fullScreenCB.setChecked(false);
                } else {
                    finish();
                }
                break;
            }
            // Copies the parsed lesson type into lessonInfo before parceling it together with
            // introInfo, which is null until the intro has loaded.
            case R.id.share: {
                ShareDialog shareDialog = new ShareDialog();
                Bundle bundle = new Bundle();
                lessonInfo.setLessonType(LessonType.parseLessonType(lessonType));
                bundle.putParcelable("ShareDialog_EXTRACT_LESSON_INFO", lessonInfo);
                bundle.putParcelable("ShareDialog_EXTRACT_LESSON_DETAIL_INFO", introInfo);
                shareDialog.setArguments(bundle);
                shareDialog.show(getSupportFragmentManager(), "shareDialog");
                shareDialog.setPlatformListener(new LessonShareListener(this));
                break;
            }
            default: {
                break;
            }

        }
    }

    /**
     * Updates the info tab's lesson count once fragment 0 has been set.
     */
    public void setLessonCount(String lessonCount) {
        if (fragments[0] != null) {
            ((LessonDetailInfoFragment) fragments[0]).lessonCountTV.setText(lessonCount);
        }
    }

    /**
     * Buttons that need the intro data; every one is refused with an error toast until introInfo
     * is set.
     */
    public void onClickWithCheck(View view) {
        if (introInfo == null) {
            ToastHelper.getInstance().showErrorMessage(getApplicationContext(),
                    "初始化课程信息中...");
            return;
        }
        switch (view.getId()) {
            // Without study rights, buy auth 0 shows a contact dialog with the intro text, or a
            // default line when it is empty. Otherwise a price of 0 or less enrols directly
            // through loadLessonDetail, whose showDetail reloads the intro, and a positive price
            // opens PayActivity2 with request code 101, handled in onActivityResult. With rights,
            // the second tab is selected.
            case R.id.pay_lean: {
                if (introInfo.getAuth() == 0) {
                    //（1、购买了去购买 2、未购买 联系商家）
                    if (introInfo.getBuyAuth() == 0) {
                        String infotext = introInfo.getInfotext();
                        TipsDialog dialog = new TipsDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("Tips_Dialog_DIALOG_TITLE", "联系商家");
                        bundle.putString("Tips_Dialog_DIALOG_MSG", TextUtils.isEmpty(infotext) ? "未设置联系方式" : infotext);
                        bundle.putInt("Tips_DIALOG_DIALOG_MSG_GRAVITY", Gravity.START);
                        bundle.putInt("Tips_DIALOG_MSG_MAX_LINE", 5);
                        dialog.setArguments(bundle);
                        dialog.listener = new TipsDialogListener(this, dialog);
                        dialog.show(getSupportFragmentManager(), "connectInfo");
                    } else {
                        if (lessonInfo.getV_price() <= 0) {
                            lessonDetailPresenter.loadLessonDetail((int) lessonInfo.getId(),
                                    LessonType.parseLessonType(lessonType),
                                    AppHelper.getDeviceId(this));
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(this, PayActivity2.class);
                            intent.putExtra("PayActivity2_EXTRA_LESSON_ID", (int) lessonInfo.getId());
                            intent.putExtra("PayActivity2_EXTRA_LESSON_TYPE", lessonType);
                            startActivityForResult(intent, 101);
                        }

                    }
                } else {
                    // Needs a second tab; TabLayout.getTabAt returns null for an index past the
                    // last tab.
                    tabLayout.getTabAt(1).select();
                }

                break;
            }
            // Resume: for record lessons, walks the chapter items in order. With no saved state
            // for this lesson the first video found is chosen; with one, the first video whose
            // decrypted url starts with the saved path. Top-level videos and chapter sub-videos
            // are both searched, and the inner loop's break is followed by an outer break once a
            // match is set.
            case R.id.go_on_play:
                LessonDetailListFragment fragment = findListFragment();
                // Does nothing until a list tab exists.
                if (fragment == null) return;

                boolean isGoOnPlay = false;
                //播放记录
                OnlineVideoPlayStateDto onlineVideoPlayState = OnlineVideoPlayStateStore.getInstance()
                        .getLatestByLessonId((int) lessonInfo.getId());
                if (onlineVideoPlayState != null) {
                    isGoOnPlay = true;
                }
                if (LessonType.LESSON_TYPE_RECORD == LessonType.parseLessonType(lessonType)) {

                        ArrayList<MultiItemEntity> item = fragment.getChapterItems();
                        RecordLessonVideoEntity.VideoInfo targetVideo = null;
                        for (MultiItemEntity multiItemEntity : item) {
                            if (multiItemEntity instanceof RecordLessonVideoEntity.VideoInfo) {
                                RecordLessonVideoEntity.VideoInfo videoInfo =
                                        (RecordLessonVideoEntity.VideoInfo) multiItemEntity;


                                if (!isGoOnPlay) {
                                    targetVideo = videoInfo;
                                    break;
                                } else {
                                    String path = LocalVideoUtils.decryptRecordUrl(videoInfo);
                                    String path1 = onlineVideoPlayState.getPath();

                                    // Saved paths come from AppHelper.getUrlKey(playUrl) in
                                    // savePlayState, so this prefix test ties the record back to a
                                    // listed video.
                                    if (path.startsWith(path1)) {
                                        targetVideo = videoInfo;
                                        break;
                                    }
                                }
                            } else if (multiItemEntity instanceof RecordLessonChapterEntity.ChapterInfo) {
                                RecordLessonChapterEntity.ChapterInfo dto =
                                        (RecordLessonChapterEntity.ChapterInfo) multiItemEntity;
                                List<RecordLessonVideoEntity.VideoInfo> videos = dto.getSubItems();
                                if (videos == null) continue;

                                for (RecordLessonVideoEntity.VideoInfo videoInfo : videos) {
                                    if (!isGoOnPlay) {
                                        targetVideo = videoInfo;
                                        break;
                                    } else {
                                        String path = LocalVideoUtils.decryptRecordUrl(videoInfo);
                                        String path1 = onlineVideoPlayState.getPath();

                                        if (path.startsWith(path1)) {
                                            targetVideo = videoInfo;
                                            break;
                                        }
                                    }

                                }
                                if (targetVideo != null) {
                                    break;
                                }
                            }

                        }
                        Logger.log("item:" + item, "isGoOnPlay:" + isGoOnPlay);
                        // No match, for example a saved path for a video no longer listed, shows a
                        // toast and keeps the button visible.
                        if (targetVideo == null) {
                            ToastHelper.getInstance().showErrorMessage(getApplicationContext(),
                                    "暂无可播放的视频");
                            return;
                        }
                        Logger.log("发起播放的url：" + LocalVideoUtils.decryptRecordUrl(targetVideo));
                        fragment.playVideo(targetVideo);

                }
                // Reached after a record-lesson match and for any other lesson type, so the button
                // hides in both cases.
                if (goOnPlayIV.getVisibility() == View.VISIBLE) {
                    goOnPlayIV.setVisibility(View.GONE);
                }
                break;
            // Sends 0 to uncollect when isCollection is 1 and 1 to collect otherwise; showResult
            // flips the local flag only after the server confirms.
            case R.id.collect: {
                collectPresenter.loadLessons(introInfo.getIsCollection() == 1 ? 0 : 1, (int) lessonInfo.getId(),
                        LessonType.parseLessonType(lessonType));
                break;
            }
            // Needs both study rights and download enabled; the dialog gets recordLessons, which
            // setRecordLessons fills.
            case R.id.download: {
                if (1 == introInfo.getAuth()) {
                    if (1 == introInfo.getDownload()) {
                        DownloadDialog2 dialog = new DownloadDialog2();
                        dialog.setRecordLessons(recordLessons);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable(DownloadDialog2.EXTRA_LESSON_INFO, lessonInfo);
                        dialog.setArguments(bundle);
                        dialog.show(getSupportFragmentManager(), "DownloadDialog");
                    } else {
                        ToastHelper.getInstance().showInfoToast(getApplicationContext(),
                                "改课程暂未开通下载功能");
                    }
                } else {
                        ToastHelper.getInstance().showInfoToast(getApplicationContext(),
                                "没有权限，请先购买课程");

                }
                break;
            }
            // Opens the full-screen lesson list: the dialog gets the list fragment's chapter items
            // for record lessons or its live videos for live lessons, then the fragment's
            // selectedVideoId as the selected id. Other types open it with no data set. Until the
            // list fragment exists and the type parses, a wait toast shows instead.
            case R.id.go_right_control_panel: {
                LessonDetailListFragment listFragment = findListFragment();
                if (listFragment != null && LessonType.parseLessonType(lessonType) != null) {

                    LessonListDialog lessonListDialog = new LessonListDialog();
                    lessonListDialog.lessonType = LessonType.parseLessonType(lessonType);

                    lessonListDialog.listener = new LessonListDialogListener(this, listFragment);

                    switch (LessonType.parseLessonType(lessonType)) {
                        case LESSON_TYPE_RECORD: {
                            ArrayList<MultiItemEntity> dtoList = listFragment.getChapterItems();
                            if (dtoList != null) {
                                lessonListDialog.recordAdapter.setNewData(dtoList);
                            }
                            break;
                        }
                        case LESSON_TYPE_LIVE: {
                            ArrayList<LiveVideosEntity.LiveVideoInfo> dtoList = listFragment.liveVideos;
                            if (dtoList != null) {
                                lessonListDialog.liveAdapter.setNewData(dtoList);
                            }
                        }

                    }

                    // Holds a video id, not a list position, and is passed to setSelectedId as
                    // such.
                    int selectedIndex = listFragment.selectedVideoId;
                    switch (lessonListDialog.lessonType) {
                        case LESSON_TYPE_RECORD: {
                            lessonListDialog.recordAdapter.setSelectedId(selectedIndex);
                        }
                        break;
                        case LESSON_TYPE_LIVE: {
                            lessonListDialog.liveAdapter.setSelectedId(selectedIndex);
                        }
                        break;
                    }


                    lessonListDialog.show(getSupportFragmentManager(), "lessonListDialog");
                } else {
                    ToastHelper.getInstance().showErrorMessage(getApplicationContext(),
                            "数据初始化中,请稍后...");
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * On rotation, a VLC player whose url is not an .m3u8 link is measured again from its track
     * size. Example: a url ending in .M3U8?t=1 splits to its part before the question mark,
     * lowercases to end with .m3u8, and is skipped.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        Logger.log("我觉得屏幕方向改变了" + ScreenUtils.isLandscape());
        //横竖屏切换监听
        String url = playUrl;
        boolean isNotM3u8 = TextUtils.isEmpty(url) || !url.split("\\?")[0].toLowerCase().endsWith(".m3u8");
        if (isNotM3u8) {
            if (mediaPlayer != null) {
                // Reset so this pass trusts the track size rather than the fallback.
                firstMeasure = true;

                measureVideoSize();
            }
        }

    }

    /**
     * Unregisters the switch receiver and releases whichever players exist, the VLC player before
     * its LibVLC instance, before the base class finishes.
     */
    @Override
    public void onDestroy() {
        // 注销广播

        LocalBroadcastManager.getInstance(this).unregisterReceiver(playUrlReceiver);

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (libVLC != null) {
            libVLC.release();
            libVLC = null;
        }
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
        super.onDestroy();
    }



    /*------------------------------vlc播放--------------------------------------*/

    public final void attachVlcViews() {

        // Binds surfaceView as VLC's output; returns without work when vlcOut is unset or already
        // attached, so onRestart and the auth callback can both call it without binding twice.
        if (vlcOut == null) return;
        if (vlcOut.areViewsAttached()) return;

        vlcOut.setVideoView(surfaceView);
        vlcOut.attachViews();
        Logger.log("attachViews");
    }

    /**
     * Unbinds VLC's output only when attached; onPause and the switch receiver call it before
     * pausing or releasing.
     */
    public final void detachVlcViews() {
        if (vlcOut == null) return;
        if (!vlcOut.areViewsAttached()) return;

        Logger.log("detachViews:" + vlcOut);
        vlcOut.detachViews();
    }


    /**
     * libVLC events. Buffering at 100 restores the saved position once, measures if a switch asked
     * for it and hides the resume button; Playing hides the cover and refreshes the duration;
     * EndReached saves the play state. Any event carrying a nonzero time no greater than duration
     * then updates the seek bar, currentSeek and time label, and checks for a due question.
     */
    @Override
    public void onEvent(MediaPlayer.Event event) {
        switch (event.type) {
            case MediaPlayer.Event.MediaChanged:
                // Keeps the cover up until the Playing event.
                if (coverIV.getVisibility() != View.VISIBLE) {
                    coverIV.setVisibility(View.VISIBLE);
                }
                break;
            case MediaPlayer.Event.Buffering:
                if (event.getBuffering() >= 100) {
                    Logger.log("缓存" + event.getBuffering());

                    if (firstPlay) {
                        restoreLastSeek();
                    }

                    if (measurePending) {
                        measureVideoSize();
                    }

                    if (goOnPlayIV.getVisibility() == View.VISIBLE) {
                        goOnPlayIV.setVisibility(View.GONE);
                    }
                }
                break;
            case MediaPlayer.Event.Playing:
                if (coverIV.getVisibility() == View.VISIBLE) {
                    coverIV.setVisibility(View.GONE);
                }
                updateDuration();
                break;
            case MediaPlayer.Event.Stopped:
                Logger.log("Stopped");
                break;
            case MediaPlayer.Event.EndReached:
                // Saves with currentSeek from the last progress event, so the stored seek sits
                // near the end of the video.
                Logger.log("停止缓存" + mediaPlayer.getLength());
                //记录学习状态
                savePlayState();
                break;
        }
        // While duration is still 0, progress and question checks are skipped.
        if (event.getTimeChanged() != 0 && duration != 0
                && event.getTimeChanged() <= duration) {
            seekBar.setProgress((int) event.getTimeChanged());
            currentSeek = event.getTimeChanged();
            currentTimeTV.setText(AppHelper.formatTime(event.getTimeChanged()));
            /*
             * 自动弹起题目弹窗
             */
            int qIndex = findQuestionIndex();
            if (qIndex >= 0) {
                showQuestion(qIndex);
            }
        }

    }

    public BaseLessonInfo getLessonInfo() {
        return lessonInfo;
    }

    public MutableLiveData<BaseLessonInfo> getLessonInfoData() {
        return lessonInfoData;
    }

    /**
     * While true, message 102 reschedules itself every 3 s instead of hiding the controls.
     */
    public boolean holdControlPanel = false;


    /*------------------------------弹题逻辑--------------------------------------*/
    public final int findQuestionIndex() {
        // Returns the first question whose window contains the position, or -1. A question
        // qualifies only past lastSeekTime + 10 s, when not marked shown and with no question
        // dialog open. Showtime is in seconds, position in milliseconds. Example at exo speed 1.5:
        // showtime 30 gives a window of 30000..31500 ms. With lastSeekTime 0, a question at 5 s
        // never fires, since 5000 is not past 10000.
        for (int index = 0; index < questions.size(); index++) {

            QADto qa = questions.get(index);
            long qaTime = qa.getShowtime();
            // The position is read on each pass from the player playUrl selects, which must exist.
            long playingTime = 0;
            if (VideoHelper.isPlainVideo(playUrl)) {
                playingTime = exoPlayer.getCurrentPosition();
            } else {
                playingTime = mediaPlayer.getTime();
            }
            long preTime = 10 * 1000;
            if (playingTime > lastSeekTime + preTime && !qa.isShow() && !qaDialogShowing) {
                //播放的时间与题目时间的差在1秒以内
                long delta = 1 * 1000;
                if (VideoHelper.isPlainVideo(playUrl)) {
                    delta = (long) (delta * exoPlayer.getPlaybackParameters().speed);
                }
                // For exo the window is scaled by the playback speed, so it stays wider than the
                // media time covered by one 800 ms poll and steady playback gets sampled inside it
                // at least once.
                if (playingTime >= qaTime * 1000
                        && playingTime <= qaTime * 1000 + delta) {
                    return index;
                }
            }
        }
        return -1;
    }

    public LessonDetailIntroEntity.LessonDetailIntroInfo getIntroInfo() {
        return introInfo;
    }


    public MutableLiveData<LessonDetailIntroEntity.LessonDetailIntroInfo> getIntroInfoData() {
        return introInfoData;
    }

    /**
     * Updated by showLessonIntro after each successful load; the getters above expose them to
     * observers.
     */
    public MutableLiveData<BaseLessonInfo> lessonInfoData = new MutableLiveData<>();
    public MutableLiveData<LessonDetailIntroEntity.LessonDetailIntroInfo> introInfoData = new MutableLiveData<>();

    /**
     * VLC only: sets the aspect ratio as a width:height string such as 1080:608, the VLC window
     * size and the surface's layout size in pixels. Needs mediaPlayer and vlcOut set and a
     * FrameLayout parent for surfaceView, since the params are cast.
     */
    public final void setVideoSize(int width, int height) {
        mediaPlayer.setAspectRatio(width + ":" + height);
        vlcOut.setWindowSize(width, height);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        surfaceView.setLayoutParams(layoutParams);
        Logger.log("最终size:" + width + " X " + height);
    }

    /**
     * Builds an HLS source with the app user agent and prepares exoPlayer with it; exoPlayer must
     * already exist, and playback starts only when playWhenReady turns true.
     */
    public final void prepareHls(String url) {
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, AppHelper.userAgent);

        HlsMediaSource mediaSource = new HlsMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.parse(url));

        exoPlayer.prepare(mediaSource);
    }

    /**
     * Replaces the contents of recordLessons in place; the list object itself is final, so holders
     * of it see the new items.
     */
    public void setRecordLessons(List<MultiItemEntity> objects) {
        if (recordLessons.size() > 0) {
            recordLessons.clear();
        }
        recordLessons.addAll(objects);
    }

    public final List<MultiItemEntity> recordLessons = new ArrayList<>();

    /**
     * A nonzero code goes to the shared error handler and leaves the screen unchanged. On success
     * it stores introInfo, sets the collect state and button label, then pushes lessonInfo and
     * introInfo to their LiveData.
     */
    @Override
    public void showLessonIntro(LessonDetailIntroEntity result, BaseLessonInfo info) {
        if (result.getCode() != 0L) {
            UserManager.getInstance().handleResponseError(getApplicationContext(), result);
            return;
        }
        introInfo = result.getData();
        int onLineAuth = introInfo.getBuyAuth();
        Logger.log("introInfo:" + introInfo);
        {
            collectTV.setSelected(introInfo.getIsCollection() == 1);//收藏
            // Re-enabled on each load, then: with rights, class lessons get a disabled enrolled
            // label and others a study label; without rights, buy auth 1 gives enrol for a price
            // of 0 or less on non-live lessons and buy otherwise, and any other buy auth gives
            // contact. Example: a live lesson at price 0 with buy auth 1 shows buy.
            payLeanTV.setEnabled(true);
            //学习按钮
            if (1 == introInfo.getAuth()) {
                if (LessonType.LESSON_TYPE_CLASS.getLessonType().equals(lessonType)) {
                    payLeanTV.setText("已报名");
                    payLeanTV.setEnabled(false);
                } else {
                    payLeanTV.setText("立即学习");
                }
            } else {
                if (1 == onLineAuth) {
                    if (lessonInfo.getV_price() <= 0 && LessonType.parseLessonType(lessonType) != LessonType.LESSON_TYPE_LIVE) {

                        payLeanTV.setText("立即报名");
                    } else {
                        payLeanTV.setText("立即购买");
                    }
                } else {
                    payLeanTV.setText("联系商家");
                }
            }

            // LiveData.setValue must be called on the main thread.
            lessonInfoData.setValue(lessonInfo);
            introInfoData.setValue(introInfo);
        }


    }


    /**
     * Collect result: a nonzero code goes to the error handler; when data is true the local flag
     * flips and the toast names the new state.
     */
    @Override
    public void showResult(SimpleEntity result) {
        if (result.getCode() != 0L) {
            UserManager.getInstance().handleResponseError(getApplicationContext(), result);
            return;
        }
        if (result.isData()) {
            introInfo.setIsCollection(introInfo.getIsCollection() == 0 ? 1 : 0);
            collectTV.setSelected(introInfo.getIsCollection() == 1);
            ToastHelper.getInstance().showErrorMessage(getApplicationContext(), introInfo.getIsCollection() == 0 ?
                    "取消收藏成功" :
                    "收藏成功");
        }
    }

    /**
     * Loading hooks with empty bodies; the loading dialog is dismissed through
     * loadLocalVideoAuthInfoComplete and the handler instead.
     */
    @Override
    public void hideLoading() {

    }

    public void hideCollectLoading() {

    }


    public void hideWatermarkLoading() {

    }

    public void hideDetailLoading() {

    }


    /**
     * Stores the downloaded questions in VideoKeyStore; showLoadQuestionComplete reads them back
     * by video key.
     */
    @Override
    public void showLoadQuestion(QAEntity result) {
        if (result.getCode() != 0) {
            UserManager.getInstance().handleResponseError(getApplicationContext(), result);
            return;
        }
        if (result.getData() != null) {
            VideoKeyStore.getInstance().saveAll(result.getData());
        }

    }


    /**
     * Rebuilds questions from the store, sorted, for the current config's video key; needs
     * videoConfig, which message 101 sets before requesting questions. A null or empty result
     * leaves the list empty.
     */
    @Override
    public void showLoadQuestionComplete() {
        if (questions.size() > 0) {
            questions.clear();
        }
        List<QADto> qaList = VideoKeyStore.getInstance().getSortedQAs(videoConfig.getConfig().getVideoKey());
        if (qaList != null && qaList.size() > 0) {
            questions.addAll(qaList);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Request 101 is the payment screen: on RESULT_OK the local auth flag becomes 1 and the intro
     * is reloaded so labels refresh.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("支付返回:" + resultCode);
        switch (requestCode) {
            case 101: {
                if (resultCode == RESULT_OK) {
                    introInfo.setAuth(1);//1=>是
                    loadLessonIntro();
                }
                break;
            }
        }
    }


    /**
     * In landscape, back leaves full screen by unchecking fullScreenCB instead of closing.
     */
    @Override
    public void onBackPressed() {
        if (this.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            fullScreenCB.setChecked(false);
            return;
        }
        super.onBackPressed();
    }



    /**
     * Pauses whichever player playUrl selects, detaches VLC's views, then saves the play state
     * with the last currentSeek.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (VideoHelper.isPlainVideo(playUrl)) {
            if (exoPlayer != null) {
                pausePlayer();
            }
        } else {
            if (mediaPlayer != null) {
                pausePlayer();
            }
            // Runs even when mediaPlayer is null; detachVlcViews checks vlcOut itself.
            detachVlcViews();
        }
        savePlayState();
        Logger.log("生命周期 onPause");
    }

    public String getLessonType() {
        return lessonType;
    }

    /**
     * Resumes after the activity comes back, but waits for the next layout pass of playPauseCB and
     * removes the listener so it runs once.
     */
    @Override
    public void onRestart() {
        super.onRestart();

        playPauseCB.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                playPauseCB.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // No video chosen yet, so there is nothing to resume.
                if (TextUtils.isEmpty(playUrl)) return;
                if (VideoHelper.isPlainVideo(playUrl)) {
                    resumePlayer();
                } else {

                    resumePlayer();
                    attachVlcViews();
                    // 50 ms after reattaching, seeks VLC to its current time plus 1 ms, if a
                    // player is still there.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mediaPlayer != null) {
                                mediaPlayer.setTime(mediaPlayer.getTime() + 1);
                            }
                        }
                    }, 50);
                }
            }
        });
        Logger.log("生命周期 onRestart");
    }

    /**
     * Creates the main-looper handler for the message codes below. A new handler replaces the old
     * one on each start; messages already queued on the old one still run its own handleMessage.
     */
    @Override
    public void onStart() {
        super.onStart();
        handler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // 100 解析视频配置；101 配置解析完成；102 隐藏控制栏；103 重新测量；201 刷新exo进度；其余为错误提示
                switch (msg.what) {
                    // Config parsing runs on a new thread, and the handler is passed to the
                    // loader. The parsed config and its url go to message 101, which sets
                    // videoConfig on the main thread.
                    case 100: {
                        // Worker thread: parses the config for this url, passing the handler and
                        // the lesson id string to the loader. A null config, or one without an
                        // inner config, only logs and dismisses the dialog, and no 101 message
                        // follows.
                        String url = msg.getData().getString("LessonDetailActivity_EXTRA_PLAY_URL");
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                VideoConfig config = videoConfigLoader.loadVideoConfig(LessonDetailActivity.this, url,
                                        true,
                                        true,
                                        handler, "testVideo", String.valueOf(lessonInfo.getId()), "testVideo");

                                Logger.log("解析成功videoConfig=" + config);
                                if (config == null
                                        || config.getConfig() == null) {
                                    Logger.log("解析失败" + url);
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                    }
                                } else {
                                    Message message = new Message();
                                    message.obj = config;
                                    message.what = 101;
                                    Bundle data = new Bundle();
                                    data.putString("LessonDetailActivity_EXTRA_PLAY_URL", url);
                                    message.setData(data);
                                    handler.sendMessage(message);
                                }
                            }
                        }).start();
                        break;
                    }
                    case 101: {
                        // Drops a result whose url is no longer playUrl, for example a config
                        // parsed for video A after a switch to B.
                        if (!TextUtils.equals(msg.getData().getString("LessonDetailActivity_EXTRA_PLAY_URL"), playUrl)) {
                            break;
                        }
                        videoConfig = (VideoConfig) msg.obj;
                        // Requests playback auth with the file sign, device id and the encrypted
                        // seed as a string, using 1 when the seed is 0; the result arrives in
                        // showLoadLocalVideoAuthInfo.
                        localVideoAuthPresenter.loadLocalVideoAuth(null,
                                videoConfig.getConfig()
                                        .getFileSign(),
                                AppHelper.getDeviceId(LessonDetailActivity.this),
                                String.valueOf(videoConfig.getConfig()
                                        .getRandomSeed_Enc() != 0 ?
                                        videoConfig.getConfig()
                                                .getRandomSeed_Enc() : 1));
                        questionPresenter.loadQuestion(videoConfig.getConfig().getVideoKey());
                        break;
                    }
                    // Error codes: each shows a toast and dismisses the loading dialog if it is
                    // not hidden.
                    case 2018:
                        Toast.makeText(getApplicationContext(), "不支持的文件", Toast.LENGTH_LONG).show();
                        if (loadingDialog != null && !loadingDialog.isHidden()) {
                            loadingDialog.dismiss();
                        }
                        break;
                    case 1100:
                        Toast.makeText(getApplicationContext(), "网络连接失败", Toast.LENGTH_SHORT).show();
                        if (loadingDialog != null && !loadingDialog.isHidden()) {
                            loadingDialog.dismiss();
                        }
                        break;
                    case 2017:
                        Toast.makeText(getApplicationContext(), "非法的视频链接", Toast.LENGTH_SHORT).show();
                        if (loadingDialog != null && !loadingDialog.isHidden()) {
                            loadingDialog.dismiss();
                        }
                        break;
                    case 3001:
                        Toast.makeText(getApplicationContext(), "请升级您的播放器以支持播放该文件", Toast.LENGTH_LONG).show();
                        if (loadingDialog != null && !loadingDialog.isHidden()) {
                            loadingDialog.dismiss();
                        }
                        break;
                    case 3002:
                        Toast.makeText(getApplicationContext(), "请降级您的播放器以支持播放该文件", Toast.LENGTH_LONG).show();
                        if (loadingDialog != null && !loadingDialog.isHidden()) {
                            loadingDialog.dismiss();
                        }
                        break;
                    // ExoPlayer progress loop. arg1 < 0 is the stop message sent when playing
                    // stops. The loop repeats every 800 ms only while exoPlayer.getPlayWhenReady() is true.
                    case 201:
                        // Only this stop message is dropped; a 201 already queued still arrives
                        // and ends the loop itself once playWhenReady is false.
                        if (msg.arg1 < 0) return;
                        if (exoPlayer != null && exoPlayer.getPlayWhenReady()) {

                            // Same progress and question check as the VLC onEvent path, polled
                            // here every 800 ms.
                            seekBar.setProgress((int) exoPlayer.getCurrentPosition());
                            currentSeek = exoPlayer.getCurrentPosition();
                            currentTimeTV.setText(AppHelper.formatTime(exoPlayer.getCurrentPosition()));

                            /*
                             * 自动弹起题目弹窗
                             */
                            int qIndex = findQuestionIndex();
                            if (qIndex >= 0) {
                                showQuestion(qIndex);
                            }
                            sendEmptyMessageDelayed(201, 800);
                        }

                        break;

                    // Hide timer: deferred 3 s while holdControlPanel is set, skipped while the
                    // speed box is checked, otherwise hides panel, seek time and lock box.
                    case 102:
                        if (holdControlPanel) {
                            handler.sendEmptyMessageDelayed(102, 3000);
                            return;
                        }
                        Logger.log("WHAT_COUNT_DOWN_START", "speedCB4:" + speedCB.isChecked());
                        if (speedCB.isChecked()) return;
                        Logger.log("3s以后隐藏控制");
                        if (videoControlPanel.getVisibility() == View.VISIBLE) {
                            videoControlPanel.setVisibility(View.GONE);
                        }
                        if (seekTimeTV.getVisibility() == View.VISIBLE) {
                            seekTimeTV.setVisibility(View.GONE);
                        }
                        if (lockerCB.getVisibility() == View.VISIBLE) {
                            lockerCB.setVisibility(View.GONE);
                        }
                        break;

                    // Retry of measureVideoSize queued by its first pass.
                    case 103:
                        LessonDetailActivity.measureVideo(LessonDetailActivity.this);
                        break;

                    default: {
                        break;
                    }
                }
            }
        };
    }

    /**
     * Requests the watermark for the current user's school id and uid; a current user must exist.
     */
    public final void loadWatermark() {
        UserInfo userInfo = UserManager.getInstance().getCurrentUser();
        Logger.log("userInfo:" + userInfo);
        watermarkPresenter.loadWatermark(userInfo.getAboutSchoolId(), userInfo.getUid());
    }


    /**
     * Saves the watermark, loads its image into watermarkIV, bypassing Glide's caches when the
     * update flag is set, and picks the mode from is_fix_watermark. Null opacity or interval count
     * as 0. An unknown type skips configure, keeping the previous mode before showWatermark runs.
     */
    @Override
    public void showWatermark(WatermarkEntity result) {
        if (result.getCode() != 0L) {
            UserManager.getInstance().handleResponseError(getApplicationContext(), result);
            return;
        }
        WaterDto water = result.getData();
        WaterRecordManager.getInstance().saveWater(water);


        if (water.isUpdate()) {
            Logger.log("显示新水印");
            // Image loads are skipped while the activity is finishing.
            if (!isFinishing()) {
                GlideApp.with(this)
                        .load(water.getWatermarkUrl())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(watermarkIV);
            }
        } else {
            Logger.log("显示老水印");
            if (!isFinishing()) {
                GlideApp.with(this)
                        .load(water.getWatermarkUrl())
                        .into(watermarkIV);
            }
        }
        int alpha = water.getOpacity() == null ? 0 : water.getOpacity();
        int interval = water.getInterval() == null ? 0 : water.getInterval();
        int waterType = water.getIs_fix_watermark();
        Logger.log("waterType:" + waterType, "alpha:" + alpha + "interval:" + interval);

        if (WatermarkMode.FLOAT_TYPE.value == waterType) {
            watermarkIV.configure(WatermarkMode.FLOAT_TYPE, alpha, interval);
        } else if (WatermarkMode.FIXED_TYPE.value == waterType) {
            watermarkIV.configure(WatermarkMode.FIXED_TYPE, alpha, interval);
        } else if (WatermarkMode.MARQUEE.value == waterType) {
            watermarkIV.configure(WatermarkMode.MARQUEE, alpha, interval);
        } else if (WatermarkMode.NONE.value == waterType) {
            watermarkIV.configure(WatermarkMode.NONE, alpha, interval);
        } else if (WatermarkMode.EVERY_WHERE.value == waterType) {
            watermarkIV.configure(WatermarkMode.EVERY_WHERE, alpha, interval);
        }

        watermarkIV.showWatermark();
        Logger.log("水印=" + water.getWatermarkUrl() + "  type=" + waterType);
    }


    /**
     * Ends the loading dialog shown for the VLC path once the auth request completes.
     */
    @Override
    public void loadLocalVideoAuthInfoComplete() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }


    /**
     * Builds the VLC player for the current url from the auth result. A nonzero code goes to the
     * error handler and no player is built. Otherwise the first auth entry yields playKey, and a
     * LibVLC instance, player and media are set up from videoConfig before playback starts.
     */
    @Override
    public void showLoadLocalVideoAuthInfo(DownloadTask task,
                                           LocalVideoAuthEntity result) {

        if (result.getCode() != 0L) {
            UserManager.getInstance().handleResponseError(getApplicationContext(), result);
            return;
        }


        // Reads element 0, so the data list must hold at least one entry.
        String authCode = result.getData().get(0).getAuthCode();
        playKey = VideoHelper.getPlayKey(authCode, videoConfig.getConfig(), getApplicationContext());

        Logger.log("initVlc");
        {
            loadWatermark();
            libVLC = new LibVLC(this);
            mediaPlayer = new MediaPlayer(libVLC);
            vlcOut = mediaPlayer.getVLCVout();


            mediaPlayer.setEventListener(this);

            String apiKey = videoConfig.getIndex();
            // Struct version 3 or more sets the audio value to 1, lower versions to 0; version 2
            // uses VideoType.enFrame as the flag and every other version the config's encrypt
            // type.
            int nAudio = 1;
            if (videoConfig.getConfig().getStructVersion() >= 3) {
                nAudio = 1;
            } else {
                nAudio = 0;
            }
            int nFlag = 0;

            //计算nFlag
            if (videoConfig.getConfig().getStructVersion() == 2) {
                nFlag = VideoType.enFrame.getType();
            } else {
                nFlag = videoConfig.getConfig().getIEncryptType();
            }
            // The cache directory is created if missing before the media is told to use it.
            String dir = StoragePaths.cacheDir;
            File dirFile = new File(dir);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }


            Uri vlcMedia = Uri.parse(VideoHelper.encodeVideoPath(playUrl));

            final Media media = new Media(libVLC, vlcMedia);

            media.iniNative(apiKey, playKey);
            media.nativeSetAudio(nAudio);
            media.nativeSetFlag(nFlag);
            media.nativeSetCacheDir(dir);
            media.setHWDecoderEnabled(VideoHelper.isHardwareDecodeEnabled(videoConfig.getConfig(), false), false);

            mediaPlayer.setMedia(media);
            media.release();
            // Applies the speed chosen before this player existed.
            selectSpeed(speedAdapter.defaultSpeedIndex);
        }
        Logger.log("vlc初始化完成" + playUrl);
        // Lets the first Buffering at 100 restore the saved position, then plays and binds the
        // surface.
        firstPlay = true;
        resumePlayer();
        attachVlcViews();

    }

    /**
     * Both only set playPauseCB; CompoundButton fires onCheckChange only when the state changes,
     * so a call matching the current state does nothing.
     */
    public final void pausePlayer() {
        playPauseCB.setChecked(true);
    }

    public final void resumePlayer() {
        playPauseCB.setChecked(false);
    }

    /**
     * Saves the continue-play record: needs a url and its player. The record holds playKey,
     * currentSeek, lesson id and title, file name, the url key as path, the full url and the
     * current time. The same position is also logged as a study record under videoId.
     */
    public final void savePlayState() {
        //继续播放记录
        if (TextUtils.isEmpty(playUrl)) {
            return;
        }
        if (VideoHelper.isPlainVideo(playUrl)) {
            if (exoPlayer == null) return;
        } else {
            if (mediaPlayer == null) return;
        }
        //保存缓存

        OnlineVideoPlayStateDto stateDto = new OnlineVideoPlayStateDto();
        stateDto.setKey(playKey);
        stateDto.setLastSeek(currentSeek);
        stateDto.setLessonId((int) lessonInfo.getId());
        stateDto.setLessonName(lessonInfo.getVideo_title());
        String videoName = AppHelper.getFileName(playUrl);
        stateDto.setVideoName(videoName);
        stateDto.setPath(AppHelper.getUrlKey(playUrl));
        stateDto.setDownloadPath(playUrl);
        stateDto.setTime(System.currentTimeMillis());
        OnlineVideoPlayStateStore.getInstance().daoSession.insertOrReplace(stateDto);

        StudySyncManager.companion.getInstance().logStudyRecord(videoId, currentSeek, LessonType.parseLessonType(lessonType), this);
        Logger.log("保存seek videoName:" + videoName, "currentVideoSeek:" + currentSeek);

    }

    /**
     * Looks up the newest record by AppHelper.getUrlKey(playUrl), the same value saved as the path. A last seek of
     * 0 skips the seek, but firstPlay is cleared either way.
     */
    public final void restoreLastSeek() {
        OnlineVideoPlayStateDto playStateInfo =
                OnlineVideoPlayStateStore.getInstance()
                        .getLatestByPath(AppHelper.getUrlKey(playUrl));
        if (playStateInfo != null && playStateInfo.getLastSeek() > 0) {
            //初始化播放进度
            if (VideoHelper.isPlainVideo(playUrl)) {
                if (exoPlayer != null) {
                    exoPlayer.seekTo(playStateInfo.getLastSeek());
                }
            } else {
                if (mediaPlayer != null) {
                    mediaPlayer.setTime(playStateInfo.getLastSeek());
                }
            }
        }
        firstPlay = false;
    }


    /**
     * Each call builds a new dialog and overwrites the field, so only the latest one can be
     * dismissed through it.
     */
    public final void showLoadingDialog() {
        loadingDialog = new LoadingDialog();
        loadingDialog.show(getSupportFragmentManager(), "loadingDialog");
    }

    /**
     * Returns the last pager item that is a LessonDetailListFragment, or null when none is.
     */
    public final LessonDetailListFragment findListFragment() {
        LessonDetailListFragment listFragment = null;
        for (int index = 0; index < pagerAdapter.getCount(); index++) {
            Fragment item = pagerAdapter.getItem(index);
            if (item instanceof LessonDetailListFragment) {
                listFragment = (LessonDetailListFragment) item;
            }
        }
        return listFragment;
    }

    /**
     * Added to each new ExoPlayer in playUrlReceiver; player errors are only logged.
     */
    public class PlayerEventListener implements Player.EventListener {
        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
            exoPlayer.getCurrentPosition();
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            Logger.log(error);
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {

        }

        @Override
        public void onSeekProcessed() {
            Logger.log("onSeekProcessed:" + exoPlayer.getCurrentPosition());
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            // Playing started: refresh the duration, restore the position once, hide the cover and
            // resume button, then start the 800 ms progress poll.
            if (isPlaying) {
                LessonDetailActivity.refreshDuration(LessonDetailActivity.this);
                if (firstPlay) {
                    restoreLastSeek();
                }
                if (coverIV.getVisibility() == View.VISIBLE) {
                    coverIV.setVisibility(View.GONE);
                }
                if (goOnPlayIV.getVisibility() == View.VISIBLE) {
                    goOnPlayIV.setVisibility(View.GONE);
                }
                handler.sendEmptyMessageDelayed(201, 800);
            } else {
                // Playing stopped: the arg1 of -1 makes the handler drop this 201 message.
                Message message = new Message();
                message.what = 201;
                message.arg1 = -1;
                handler.sendMessage(message);
            }
        }
    }


    /**
     * Free enrolment result: on success the intro reloads so labels update; the server message is
     * toasted either way.
     */
    @Override
    public void showDetail(SimpleEntity result) {
        if (result.isData()) {
            loadLessonIntro();
        }
        ToastHelper.getInstance().showErrorMessage(getApplicationContext(), result.getMsg());
    }

    /**
     * Empty holder; its binding looks up the tab_name text view.
     */
    public class TabViewHolder {
    }

    /**
     * f is scaled by ScreenUtils.getScreenHeight(), so an f equal to ScreenUtils.getScreenHeight() moves brightness by the full 255. Example: half
     * of ScreenUtils.getScreenHeight() adds 127.5, truncated. The result is clamped to 0..255 and applied as
     * brightness/255 to this window only, so 128 gives about 0.502.
     */
    public final void changeBrightness(float f) {
        float f2 = f / ScreenUtils.getScreenHeight();
        float f3 = 255.0f * f2;
        brightness = (int) (((float) brightness) + f3);
        if (brightness > 255) {
            brightness = 255;
        }
        if (brightness < 0) {
            brightness = 0;
        }

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.screenBrightness = ((float) brightness) / 255.0f;
        getWindow().setAttributes(attributes);
        Logger.log("light=" + brightness);
    }

    /*-----------------------------------播放控制----------------------------------*/

    public boolean qaDialogShowing = false;

    /**
     * Shows the question at index, pauses after showing the dialog, and blocks further questions
     * until an answer. A correct answer marks it shown; a wrong one seeks to its backtime times
     * 1000 ms and leaves it unmarked. Example: showtime 30, backtime 20: a wrong answer seeks to
     * 20000 ms and the question can pop again at 30 s.
     */
    public final void showQuestion(int index) {
        Logger.log("显示弹窗" + index + "  " + questions.get(index).isShow());
        qaDialogShowing = true;
        QADto qa = questions.get(index);

        QuestionDialog questionDialog = new QuestionDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("QuestionDialog_EXTRA_QA_INFO", qa);
        questionDialog.setArguments(bundle);
        questionDialog.actionListener = new QuestionDialog.QuestionActionListener() {
            @Override
            public void onActionChosen(boolean isCorrect) {
                qaDialogShowing = false;
                resumePlayer();
                if (!isCorrect) {
                    if (VideoHelper.isPlainVideo(playUrl)) exoPlayer.seekTo(qa.getBacktime() * 1000L);
                    else mediaPlayer.setTime(qa.getBacktime() * 1000L);
                } else {
                    qa.setShow(true);
                }
            }
        };
        questionDialog.show(getSupportFragmentManager(), "QAInfoDialog");
        pausePlayer();
    }

    /**
     * Makes speedItems[position] current: stores it as defaultSpeedIndex, which new players read,
     * refreshes the list, sets the box label, and applies its score as the rate on the live
     * player, with exo pitch fixed at 1.0. Returns early until initViews builds the adapter;
     * position must be inside the list.
     */
    public final void selectSpeed(int position) {


        if (speedAdapter == null) return;

        ParcelData speedItem = speedAdapter.speedItems.get(position);
        speedAdapter.defaultSpeedIndex = position;
        speedAdapter.notifyDataSetChanged();
        speedCB.setText(speedItem.label);

        if (VideoHelper.isPlainVideo(playUrl)) {
            if (exoPlayer != null) {
                PlaybackParameters parameters = new PlaybackParameters(speedItem.score, 1.0f);
                exoPlayer.setPlaybackParameters(parameters);
            }
        } else {
            if (mediaPlayer != null) {
                mediaPlayer.setRate(speedItem.score);
            }
        }
    }

}
