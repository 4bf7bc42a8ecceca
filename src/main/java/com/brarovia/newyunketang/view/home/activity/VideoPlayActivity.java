/*
 * Plays a local file or an online stream through LibVLC on a full-screen SurfaceView, with sliding
 * control panels, a watermark overlay and timed question dialogs. initInjector builds three
 * presenters; initViews then reads the intent extras, creates the LibVLC instance and player,
 * configures the media in initMedia and starts playback. onEvent drives most of the rest: the
 * first full buffer restores the saved position once, attaches video output and sizes the surface,
 * and each accepted time update moves the seek bar and may open a question dialog. The presenter
 * callbacks store and show the watermark, fill the question list, and install a new playback key,
 * which rebuilds the media.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.arialyy.aria.core.task.DownloadTask;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity;
import com.brarovia.newyunketang.model.entity.QAEntity;
import com.brarovia.newyunketang.model.entity.WatermarkEntity;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.widget.WaterView;
import com.brarovia.newyunketang.widget.dialog.LoadingDialog;
import com.brarovia.newyunketang.widget.dialog.QuestionDialog;
import com.brarovia.newyunketang.widget.dialog.RightVideoControlDialog;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.brarovia.video.Config;
import com.brarovia.video.NativeFile;
import com.brarovia.video.dto.KeyDto;
import com.brarovia.video.dto.LocalVideoDto;
import com.brarovia.video.dto.OnlineVideoPlayStateDto;
import com.brarovia.video.dto.QADto;
import com.brarovia.video.dto.VideoConfig;
import com.brarovia.video.dto.WaterDto;

import d.v.AppHelper;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import dagger.internal.Preconditions;
import app.di.component.ComponentImpl;
import app.di.component.ComponentSource;
import app.presenter.QuestionView;
import app.presenter.LocalVideoAuthView;
import app.presenter.QuestionPresenterImpl;
import app.presenter.LocalVideoAuthPresenterImpl;
import app.presenter.WatermarkView;
import app.presenter.WatermarkPresenterImpl;
import app.common.Logger;
import app.common.AuthCodePreferences;
import app.common.StudySyncManager;
import app.common.UserManager;
import app.common.VideoHelper;
import app.common.LessonCache;
import app.net.api.ApiService;
import app.ui.listener.VideoPlayQuestionListener;
import app.ui.listener.VideoPlayHandler;
import app.ui.listener.VideoPlayGestureListener;
import app.ui.listener.VideoPlaySeekBarListener;
import app.ui.listener.VideoRateListener;
import app.ui.listener.VideoPlayDialogListenerC;
import app.ui.listener.VideoPlayDialogListenerD;
import app.ui.listener.VideoPlayDialogListenerB;
import app.wifi.server.StoragePaths;
import app.store.LocalVideoStore;
import app.store.OnlineVideoPlayStateStore;
import app.store.VideoKeyStore;
import app.store.WaterStore;
import app.watermark.WatermarkMode;
import app.local.store.LocalVideoUtils;
import app.local.store.WaterRecordManager;
import com.google.gson.GsonBuilder;

import app.base.BaseActivity;

import pub.devrel.easypermissions.EasyPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.VideoType;

public class VideoPlayActivity extends BaseActivity implements MediaPlayer.EventListener, WatermarkView,QuestionView,LocalVideoAuthView {

    public LibVLC libVlc;
    public MediaPlayer mediaPlayer;
    public IVLCVout vout;
    /**
     * Media length in milliseconds, read on the Playing event. It is also the seek bar maximum, so
     * bar progress equals play time in ms. While it is 0, onEvent ignores time updates.
     */
    public long videoLength;
    public AppCompatCheckBox togglePlayCB;
    public TextView currentTimeTV,totalTimeTV;
    public SeekBar seekBar;
    public boolean isLocalVideo;
    public String videoPath;
    public SurfaceView surfaceView;
    public View topControlView;
    public View bottomControlView;
    public View videoControlPanel;
    /**
     * Slide distance for both control bars: 58dp converted to pixels.
     */
    public int controlHeight;
    public AnimatorSet animatorSet;
    /**
     * Last accepted play time in ms. savePlayState persists it and reports it as the study record.
     */
    public long currentTime;
    /**
     * Playback key passed to Media.iniNative in initMedia. showLoadLocalVideoAuthInfo replaces it
     * before rebuilding the media.
     */
    public String key;
    public boolean isM3U8;
    public VideoConfig videoConfig;
    public RightVideoControlDialog rightControlDialog;
    public GestureDetector gestureDetector;
    public TextView seekTimeTV;
    public float touchStartX, touchStartY;
    /**
     * Brightness on the 0–255 system scale. It starts from the system setting and is then changed
     * by adjustBrightness.
     */
    public int brightness;
    /**
     * Set only when a show or hide animation ends. The locker box reads it to pick which animation
     * to start next.
     */
    public boolean controlsShown = true;
    public boolean seekPending = false;
    /**
     * Gates the buffering overlay and the whole full-buffer branch of onEvent, including the
     * one-time seek and the resize.
     */
    public boolean canShowBuffering = true;
    public View bufferingContainer;
    public BGAProgressBar bufferingProgress;
    public WaterView watermarkIV;
    /**
     * One-shot flag: the first full buffer uses it to restore the saved position and attach video
     * output, then clears it. A key reload sets it again.
     */
    public boolean needSeekOnStart = true;
    public WatermarkPresenterImpl watermarkPresenter;
    /**
     * Taken from the "videoId" extra, else from "lessonId", else -1. It is sent with every study
     * record in savePlayState.
     */
    public int videoId = -1;
    public float playbackRate=1.0f;
    public CheckBox lockerCB;
    public boolean controlsVisible=true;
    public boolean lockerShown = true;
    public boolean configReady;
    public Handler uiHandler ;
    public QuestionPresenterImpl questionPresenter;
    public String videoKey;
    /**
     * Becomes true once a question dialog opens, and then blocks further dialogs in onEvent.
     */
    public boolean questionShowing = false;
    /**
     * Rebuilt by showLoadQuestionComplete and scanned in order on every accepted time update.
     */
    public ArrayList<QADto> questionList = new ArrayList<>();
    public LoadingDialog loadingDialog;
    public LocalVideoAuthPresenterImpl localVideoAuthPresenter;
    /**
     * A question opens only when play time exceeds this value by more than 10000 ms. While it
     * stays 0, a question with showtime 5 cannot open, because 5000 ms is not above 10000.
     */
    public long lastQuestionTime;

    @Override
    public int attachLayoutRes() {
        return R.layout.activity_video_play;
    }

    /**
     * Gets the app component from AppHelper and throws NullPointerException when it is absent.
     * Each of the three presenters is then built with this activity as its view and its own
     * ApiService from the component. The Preconditions checks throw if the component yields null.
     * initViews and initMedia call these presenters, so they must exist before either runs.
     */
    @Override
    public void initInjector() {
        ComponentSource component = AppHelper.appComponent;
        if (component == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(component, ComponentSource.class);
        Preconditions.checkNotNull((Object) this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService watermarkApi = ((ComponentImpl) component).getApi();
        Preconditions.checkNotNull(watermarkApi, "Cannot return null from a non-@Nullable component method");
        watermarkPresenter = new WatermarkPresenterImpl(this, watermarkApi);
        Preconditions.checkNotNull((Object) this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService questionApi = ((ComponentImpl) component).getApi();
        Preconditions.checkNotNull(questionApi, "Cannot return null from a non-@Nullable component method");
        questionPresenter = new QuestionPresenterImpl(this, questionApi);
        Preconditions.checkNotNull((Object) this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService authApi = ((ComponentImpl) component).getApi();
        Preconditions.checkNotNull(authApi, "Cannot return null from a non-@Nullable component method");
        localVideoAuthPresenter = new LocalVideoAuthPresenterImpl(this, authApi);
    }

    @Override
    public void initViews() {
        // Created only once, so a second call keeps the existing handler.
        if (uiHandler == null) {
            uiHandler = new VideoPlayHandler(this,Looper.getMainLooper());
        }
        int uiOptions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY; // hide status bar and navigation bar
        } else {
            uiOptions = WindowManager.LayoutParams.FLAG_FULLSCREEN;  // hide status bar
        }
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        brightness = getScreenBrightness();
        Logger.log("系统当前亮度="+brightness);
        controlHeight = SizeUtils.dp2px(58.0F);
        // Defaults to true, so an intent without this extra takes the local-file branch of
        // initMedia.
        isLocalVideo = getIntent().getBooleanExtra("isLocalVideo",true);
        videoPath = getIntent().getStringExtra("videoPath");
        key = getIntent().getStringExtra("key");
        isM3U8 = getIntent().getBooleanExtra("isM3U8" ,false);
        videoConfig = getIntent().getParcelableExtra("videoConfig");
        // An intent carrying only lessonId=12 yields 12. An intent with neither extra yields -1.
        videoId = getIntent().getIntExtra("videoId", getIntent().getIntExtra("lessonId", -1));
        final SurfaceHolder surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setKeepScreenOn(true);
        seekBar.setOnSeekBarChangeListener(new VideoPlaySeekBarListener(this));
        //---得到libVlc实例----
        libVlc = new LibVLC(this);
        //---得到mediaPlayer实例----
        mediaPlayer = new MediaPlayer(libVlc);
        initMedia();
        mediaPlayer.setScale(0);//设置窗口填充方式
        mediaPlayer.setRate(playbackRate);//设置播放速率
        // The output is only fetched here. Views are attached on the first full buffer in onEvent,
        // so no picture appears before then.
        vout = mediaPlayer.getVLCVout();
        mediaPlayer.setEventListener(this);
        startPlayback();//开始播放
        // Panels slide away 3000 ms after start. The hide listener resets the delay to 0 when it
        // ends.
        AnimatorSet animator = createHideAnimator();
        animator.setStartDelay(3000);
        animator.start();
        // The watermark request runs only for a logged-in user with no stored auth code. Its
        // result arrives in showWatermark and hideLoading.
        if(UserManager.getInstance().isLoggedIn() && !AuthCodePreferences.getInstance().hasAuthCode()) {//已登录且无授权码时加载水印
            UserInfo user = UserManager.getInstance().getCurrentUser();
            watermarkPresenter.loadWatermark(user.getAboutSchoolId(), user.getUid());
        }
        //---touch事件设置---
        gestureDetector = new GestureDetector(this,new VideoPlayGestureListener(this));
    }

    /**
     * libvlc事件监听
     */
    @Override
    public void onEvent(MediaPlayer.Event event) {
        // Handles LibVLC events. The switch reacts to the event type, and the code after it runs
        // for every event: it updates the timeline and may pop up a question.
        switch (event.type) {
            // Rebuilds the same media and plays it again, so the video loops from the start.
            // needSeekOnStart is already false, so no saved position is reapplied.
            case MediaPlayer.Event.EndReached:
                initMedia();
                startPlayback();
                Logger.log("停止缓存" + mediaPlayer.getLength());
                break;
            case MediaPlayer.Event.Playing:
                videoLength = mediaPlayer.getLength();
                totalTimeTV.setText(AppHelper.formatTime(videoLength));
                // Seek bar units are milliseconds; for example, a 90-second video gives a maximum
                // of 90000.
                seekBar.setMax((int) videoLength);
                break;
            case MediaPlayer.Event.Buffering:
                Logger.log("缓存" + event.getBuffering());
                if (canShowBuffering) {
                    // Partial buffering shows the overlay with the rounded percentage; for
                    // example, 42.6 displays as 43.
                    if (event.getBuffering() < 100f) {
                        bufferingContainer.setVisibility(View.VISIBLE);
                        bufferingProgress.setProgress(Math.round(event.getBuffering()));
                    } else {
                        bufferingProgress.setProgress(100);
                        bufferingContainer.setVisibility(View.GONE);
                        if (needSeekOnStart) {//需要seek一次
                            // A local file resumes from the lastSeek stored for its path. The seek
                            // is applied only while the player is already playing.
                            if (isLocalVideo) {
                                LocalVideoDto dto = LocalVideoStore.getInstance().getLocalVideoByPath(videoPath);
                                if (dto != null && mediaPlayer != null && mediaPlayer.isPlaying()) {
                                    mediaPlayer.setTime(dto.getLastSeek());
                                }
                            } else {
                                // Drops the query part, so "a/b.mp4?t=1" becomes "a/b.mp4". This
                                // matches the key savePlayState writes.
                                String newPath = videoPath.split("\\?")[0]; //通过去掉参数的路径判断是否播放过
                                OnlineVideoPlayStateDto dto = OnlineVideoPlayStateStore.getInstance().getById(newPath);
                                if (dto == null) {
                                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                        // An online video with no stored record starts at 100 ms.
                                        mediaPlayer.setTime(100);//没播放过从100毫秒开始
                                    }
                                } else {
                                    Logger.log("播放过的视频，设置进度=" + dto.getLastSeek());
                                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                        mediaPlayer.setTime(dto.getLastSeek());
                                    }
                                }
                            }
                            // Cleared even when no seek was possible because the player was not
                            // playing, so the restore is tried only on this first full buffer.
                            needSeekOnStart = false;
                            // This is the only place in onEvent that attaches the output, which is
                            // why a key reload sets needSeekOnStart again.
                            attachVout();//绑定画面
                        }
                        // Unlike the seek, the resize runs on every buffering event that reaches
                        // 100, so the surface is re-measured each time.
                        if (mediaPlayer != null) {
                            Media.VideoTrack video = mediaPlayer.getCurrentVideoTrack();
                            if (video != null) {
                                Logger.log("视频测量 width:" + video.width, "height:" + video.height);
                                VideoHelper.VideoSize videoSize = VideoHelper.computeVideoSize(video.width, video.height, 0);
                                if (videoSize != null) {
                                    int width = videoSize.width;
                                    int height = videoSize.height;
                                    // A zero or negative area from computeVideoSize falls back to
                                    // ScreenUtils.getScreenWidth() by ScreenUtils.getScreenHeight(). So do a null size and a missing video track.
                                    if (width * height > 0) {
                                        setVideoSize(width, height);
                                    } else {
                                        setVideoSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
                                    }
                                } else {
                                    setVideoSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
                                }
                            } else {
                                Logger.log("视频测量失败");
                                setVideoSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
                            }
                        }
                    }
                }
                break;
            // Errors are only logged; playback state and controls stay as they are.
            case MediaPlayer.Event.EncounteredError:
                Logger.log("播放错误:",event.getBuffering(),event.getVoutCount());
                break;
        }
        // Skips events with time 0, events before the length is known, and events past the end.
        // None of these moves the seek bar, changes currentTime or triggers a question.
        if(event.getTimeChanged()==0||videoLength==0 || event.getTimeChanged() > videoLength ){
            return;
        }
        seekBar.setProgress((int) event.getTimeChanged());
        currentTimeTV.setText(AppHelper.formatTime(event.getTimeChanged()));
        currentTime = event.getTimeChanged();
        //到特定时间显示问答弹窗
        int qaPosition = -1;//默认问答不显示
        // Picks the first question in list order that passes every condition. The window is
        // [showtime×1000, showtime×1000+1000] against mediaPlayer.getTime(). For example, showtime
        // 30 matches play times 30000 through 31000, provided the question is not yet shown, no
        // dialog is open, and play time is more than 10000 ms past lastQuestionTime.
        for (int i = 0; i < questionList.size(); i++) {
            final QADto qaDto =  questionList.get(i);
            long showTime =  qaDto.getShowtime();//显示弹窗的时间（秒）
            long playTime =  mediaPlayer.getTime();//当前播放位置
            long offset = 1000;//允许1秒偏差
            if (playTime > lastQuestionTime + 10000 && !qaDto.isShow() && !questionShowing && playTime >= (showTime * 1000) && playTime <= (showTime * 1000+offset)) {//距上次问答超过10秒才再次触发
            qaPosition = i;//记录问答位置
            break;
            }
        }
        // Opens the dialog with the chosen question as an argument and pauses playback.
        // questionShowing stops later events from opening a second dialog.
        if (qaPosition >=0) {
            questionShowing = true;//防止重复
            QADto qaDto =  questionList.get(qaPosition);
            QuestionDialog dialog = new QuestionDialog();
            Bundle extras = new Bundle();
            extras.putParcelable("QuestionDialog_EXTRA_QA_INFO", qaDto);
            dialog.setArguments(extras);
            dialog.actionListener = new VideoPlayQuestionListener(this,qaDto);
            dialog.show(getSupportFragmentManager(), "QAInfoDialog");
            pausePlayback();//弹窗时暂停
        }
    }

    /**
     * Uses the same 3000 ms delay as the first auto-hide in initViews.
     */
    public static AnimatorSet createDelayedHideAnimator(VideoPlayActivity activity) {
        AnimatorSet set = activity.createHideAnimator();
        set.setStartDelay(3000);
        return set;
    }

    /**
     * These static methods forward to the instance methods so that code holding only the activity
     * reference can call them.
     */
    public static void pause(VideoPlayActivity activity) {
        activity.pausePlayback();
    }

    public static void play(VideoPlayActivity activity) {
        activity.startPlayback();
    }

    public static void saveState(VideoPlayActivity activity) {
        activity.savePlayState();
    }

    public static void onControlDialogDismiss(VideoPlayActivity activity) {
        activity.setFullscreenFlags();
    }

    public static AnimatorSet hideAnimator(VideoPlayActivity activity) {
        return activity.createHideAnimator();
    }

    /**
     * 创建隐藏控制面板的动画
     */
    public final AnimatorSet createHideAnimator() {
        // Top bar slides up by controlHeight, bottom bar slides down by controlHeight, and the
        // panel and locker fade from 1 to 0, all at once with the default duration.
        ObjectAnimator topToParent = translationYAnimator(topControlView, 0,-controlHeight);
        ObjectAnimator bottom = translationYAnimator(bottomControlView, 0, controlHeight);
        ObjectAnimator toTransparent = alphaAnimator(videoControlPanel, 1f, 0f);
        ObjectAnimator lock = alphaAnimator(lockerCB, 1f, 0f);
        AnimatorSet hideAnimator = new AnimatorSet();
        hideAnimator.playTogether(topToParent, bottom, toTransparent, lock);
        hideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Resets the delay so that restarting this same set runs at once. The flags change
                // only when the animation completes, not when it starts.
                hideAnimator.setStartDelay(0);
                controlsVisible = false;
                controlsShown = false;
                canShowBuffering = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return hideAnimator;
    }

    /**
     * 创建显示控制面板的动画
     */
    public final AnimatorSet createShowAnimator() {
        // The reverse of the hide animation, except that the fades begin at 0.5 rather than 0. The
        // panels therefore jump to half opacity before fading in.
        ObjectAnimator topToScreen = translationYAnimator(topControlView, (float)-controlHeight, 0f);
        ObjectAnimator bottomToScreen = translationYAnimator(bottomControlView, (float)controlHeight, 0f);
        ObjectAnimator toOpaque = alphaAnimator(videoControlPanel, 0.5f, 1f);
        ObjectAnimator unLocking = alphaAnimator(lockerCB, 0.5f, 1f);
        AnimatorSet showAnimator =  new AnimatorSet();
        showAnimator.playTogether(topToScreen, bottomToScreen, toOpaque, unLocking);
        showAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                controlsShown = true;
                controlsVisible = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return showAnimator;
    }

    public final ObjectAnimator alphaAnimator(View view, final float alphaFrom, final float alphaTo) {
        // Animates by property name, so ObjectAnimator drives the view's alpha through its setter.
        return ObjectAnimator.ofFloat(view, View.ALPHA.getName(), alphaFrom, alphaTo);
    }

    public final ObjectAnimator translationYAnimator(View view, final float y1, final float y2) {
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y.getName(), y1, y2);
    }

    public void onCheckedChange(CompoundButton buttonView, boolean isChecked) {
        // The play box is checked while paused. pausePlayback and startPlayback set it to the
        // value it already holds, so CompoundButton fires no second change.
        switch (buttonView.getId() ) {
            case R.id.play_pause:
                if(mediaPlayer!=null){
                    if(isChecked){
                        pausePlayback();
                    }else{
                        startPlayback();
                    }
                }
                break;
            case R.id.locker:
               // controlsShown flips only when an animation ends. A tap while an animation is
               // running therefore starts the same direction again.
               if (controlsShown) {
                    AnimatorSet animator = createHideAnimator();
                    animator.start();
                } else {
                    AnimatorSet animator = createShowAnimator();
                    animator.start();
                }
                break;
        }
    }

    public void onClick(View v) {
        switch (v.getId() ) {
            case R.id.back:
                // Finishing leads to onPause, which saves the play position before the activity
                // goes away.
                finish();
                break;

            case R.id.go_right_control_panel:
                // The dialog is created once and reused, so its arguments reflect the intent only
                // at first creation. The listeners and selected path below are refreshed on every
                // open.
                if (rightControlDialog == null) {
                    rightControlDialog = new RightVideoControlDialog();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("RightVideoControlDialog_EXTRA_VIDEO_TYPE",isLocalVideo);
                    if(isLocalVideo){
                        // Copies the intent's boolean flag into the dialog arguments, defaulting
                        // to false.
                        bundle.putBoolean("RightVideoControlDialog_EXTRA_LOCAL_VIDEOS_PATH", getIntent().getBooleanExtra("RightVideoControlDialog_EXTRA_LOCAL_VIDEOS_PATH",false));
                    }else {
                        bundle.putBoolean("RightVideoControlDialog_Extra_ONLINE_VIDEOS_PATH", getIntent().getBooleanExtra("RightVideoControlDialog_Extra_ONLINE_VIDEOS_PATH",false));
                    }
                    rightControlDialog.setArguments(bundle);
                }
                rightControlDialog.setVideoSelectListener(new VideoRateListener(this));//设置回调接口
                RightVideoControlDialog.CatalogAdapter adapter = rightControlDialog.adapter;
                // Marks the current videoPath as selected in the catalog before the dialog is
                // shown.
                adapter.selectedPath = videoPath;
                adapter.notifyDataSetChanged();
                rightControlDialog.catalogListener = new VideoPlayDialogListenerC(this);

                rightControlDialog.controlListener = new VideoPlayDialogListenerD(this);

                rightControlDialog.setDismissListener(new VideoPlayDialogListenerB(this));
                rightControlDialog.show(getSupportFragmentManager(), "rightPanel");
                break;
        }
    }

    /**
     * 确保Vout已绑定视图
     */
    public final void attachVout(){
        // Does nothing without an output or when views are already attached. onEvent and onRestart
        // can therefore both call it safely.
        if (vout == null)
            return;
        // Set up video output
        if (vout.areViewsAttached()) {
            return;
        }
        vout.setVideoView(surfaceView);
        vout.attachViews();
    }

    public final void detachVout(){
        if (vout == null)
            return;
        // Returns early when nothing is attached, so onPause followed by a key reload does not
        // detach twice.
        if (!vout.areViewsAttached()) {
            return;
        }
        vout.detachViews();
    }

    /**
     *  获取系统当前屏幕亮度
     */
    public int getScreenBrightness() {
        int value = 0;
        // 系统当前屏幕亮度值 0--255
        ContentResolver cr =getContentResolver();
        try {
            // Reads the system brightness on the 0–255 scale. It returns 0 when the setting does
            // not exist.
            value = Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 全屏
     */
    public final void setFullscreenFlags(){
        //调用属性:全屏属性,隐藏导航栏
        int uiOptions;
        // Produces the same flags as initViews. It is called again when the right control dialog
        // is dismissed to restore full-screen mode.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.KITKAT){
            uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            // 如果API>=19（KITKAT，安卓4.4）
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            }
        }else{
            uiOptions = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    public final void initMedia() {
        Config config = null;
        Media media;
        // Local files read their Config from the file through NativeFile and pass the returned
        // bytes with the key to the media.
        if(isLocalVideo){//本地视频加密播放
            config = new Config();
            byte[] fileByte = NativeFile.getFileByte(videoPath, config);
            media = new Media(libVlc, videoPath);
            media.iniNative(fileByte, key);
        }else{//在线视频加密播放
            // Online media is built from an encoded URL. M3U8 uses the shared index directory,
            // audio mode 0 and flag enNone, and leaves config null.
            String videoUrl = VideoHelper.encodeVideoPath(videoPath);//编码视频地址
            media = new Media(libVlc, Uri.parse(videoUrl));
            if(isM3U8){//在线M3U8视频播放
                media.iniNative(StoragePaths.indexDir, key);
                media.nativeSetAudio(0);
                media.nativeSetFlag(VideoType.enNone.getType());
            }else{//在线单个(网络)视频播放
                // A single online file takes its Config and index from the VideoConfig extra, so
                // that extra must be present for this branch.
                config = videoConfig.getConfig();
                media.iniNative(videoConfig.getIndex(), key);
            }
            // The cache directory must exist before it is handed to the media. If mkdirs fails,
            // the method logs both storage permissions and returns before setMedia, so the player
            // keeps its previous media.
            File file = new File(StoragePaths.cacheDir);
            if(!file.exists()) {
                boolean created = file.mkdirs();
                Logger.log("isCreate" + created);
                if (!created) {
                    Logger.log("创建缓存目录失败", "写文件权限：" +
                           EasyPermissions.hasPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})+
                            "读文件权限：" +
                            EasyPermissions.hasPermissions(this,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}));
                    return;
                }
            }
            media.nativeSetCacheDir(StoragePaths.cacheDir);
        }
        // Skipped for M3U8, whose config is null. Every other path has a Config here.
        if(!isM3U8) {
            //-----查询视频问答信息-----
            if (config.getStructVersion() >= VideoType.enStream.getType()){
                videoKey = config.getVideoKey();
                questionPresenter.loadQuestion(videoKey);
                Logger.log("查询的videoKey="+videoKey);
            }
            // Audio mode 1 requires both an encrypted type and a stream-level structure; all other
            // cases use 0.
            if (config.getIEncryptType() != VideoType.enNone.getType() && config.getStructVersion() >= VideoType.enStream.getType()) {
                media.nativeSetAudio(1);
                Logger.log("nativeSetAudio");
            }else{
                media.nativeSetAudio(0);
            }
            // Structure version 2 always uses the frame flag. Other versions pass their own
            // encryption type through as the flag.
            if (config.getStructVersion() == 2) {//结构2设置播放为帧加密
                media.nativeSetFlag(VideoType.enFrame.getType());
                Logger.log("设置帧加密");
            } else {//其他结构版本
                media.nativeSetFlag(config.getIEncryptType());
                Logger.log("设置flag:" + config.getIEncryptType());
            }
            Logger.log("path=" + videoPath, String.valueOf(config.getStructVersion() == 2));
        }
        // The decision rests with VideoHelper, which receives config (null for M3U8) and the M3U8
        // flag.
        boolean isOpenHWDecode = VideoHelper.isHardwareDecodeEnabled(config,isM3U8);//是否开启硬解码
        Logger.log("isOpenHWDecode:" + isOpenHWDecode);
        media.setHWDecoderEnabled(isOpenHWDecode,false);
        mediaPlayer.setMedia(media);
        // The local reference is released right after being handed to the player. onDestroy later
        // releases the player's current media through getMedia.
        media.release();
    }

    public final void pausePlayback(){
        // Keeps the play box in step: checked means paused.
        mediaPlayer.pause();
        togglePlayCB.setChecked(true);
    }

    public final void startPlayback(){
        mediaPlayer.play();
        togglePlayCB.setChecked(false);
    }



    /**
     * 显示加载对话框
     */
    public final void showLoadingDialog() {
        // 创建对话框
       loadingDialog = new LoadingDialog();
        // Each call creates and shows a new dialog and overwrites the field.
        // loadLocalVideoAuthInfoComplete dismisses only the latest one.
        loadingDialog.show(getSupportFragmentManager(), "loadingDialog");
    }

    public final void adjustBrightness(float deltaY) {
        // The drag distance scales against ScreenUtils.getScreenHeight() onto the 0–255 range. A drag of a quarter of
        // ScreenUtils.getScreenHeight() changes brightness by about 64. The float sum is truncated back into the int
        // field.
        float brightnessChange=deltaY/ScreenUtils.getScreenHeight()*255;
        brightness+=brightnessChange;
        // Clamps to the 0–255 range; for example, 240 plus a change of 30 stays at 255.
        if(brightness>255){
            brightness=255;
        }
        if(brightness<0){
            brightness=0;
        }
        // 设置屏幕亮度。WindowManagerLP.screenBrightness的合法范围：0~1，若小于0，就采用系统默认的屏幕亮度调节方式（根据系统设置里的亮度调节模式而决定）
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Maps the value into the window's 0–1 range; for example, 128 becomes about 0.502. The
        // result is never negative, so this code never falls back to the system brightness mode.
        lp.screenBrightness =  brightness/255.0f;
        getWindow().setAttributes(lp);
        Logger.log("light="+brightness);
    }

    /**
     * 设置视频分辨率
     * @param width 宽
     * @param height 高
     */
    public final void setVideoSize(final int width,final int height) {
        // The aspect ratio string is built from the pixel size, for example "1280:720". The output
        // window and the surface's layout params receive the same size, so the surface's parent
        // must use FrameLayout.LayoutParams.
        mediaPlayer.setAspectRatio(width+":"+height);
        // Set size
        vout.setWindowSize( width, height);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)surfaceView.getLayoutParams();
        lp.height = height;
        lp.width=width;
        surfaceView.setLayoutParams(lp);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Output was detached in onPause, so it is reattached here. A 1 ms forward seek is then
        // issued 50 ms later on a new main-thread Handler.
        mediaPlayer.play();
        attachVout();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mediaPlayer.setTime(mediaPlayer.getTime() + 1);
            }
        }, 50);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving pauses the player first; the surface is detached afterwards.
        savePlayState();
        detachVout();
    }

    @Override
    public void onDestroy() {
        // Releases the current media, then LibVLC, then the player, and nulls the player field.
        // The lesson cache is cleared whether or not a player existed.
        if(mediaPlayer!=null){
            if(mediaPlayer.isPlaying()){
                mediaPlayer.pause();
            }
            Media currentMedia = mediaPlayer.getMedia();
            if (currentMedia != null) {
                currentMedia.release();
            }
            libVlc.release();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        LessonCache.getInstance().clearCache();
        super.onDestroy();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Returning true makes the activity consume every touch that reaches it.
        return true;//交给手势识别处理
    }

    public final void savePlayState() {
        // Pauses before saving, so the stored position matches the paused frame.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        if (isLocalVideo) {
            LocalVideoDto dto = LocalVideoStore.getInstance().getLocalVideoByPath(videoPath);
            if (dto != null) {
                // A position equal to the full length is saved as 0, so a finished video starts
                // over next time. For local files, only an existing record is updated.
                dto.setLastSeek(currentTime == mediaPlayer.getLength() ? 0 : currentTime);
                LocalVideoStore.getInstance().daoSession.update(dto);
            }
        } else {
            // Online records are keyed by the path without its query, the same key onEvent uses
            // when resuming.
            OnlineVideoPlayStateDto dto = OnlineVideoPlayStateStore.getInstance().getById(videoPath.split("\\?")[0]);
            if (dto == null) {//没有记录时插入新的
                // For a new record, the name comes from the last path segment with the query
                // removed, the part after the last underscore, and the part before the first dot.
                // For example, "dir/abc_lesson1.mp4?x=1" becomes "lesson1".
                String videoName = videoPath;
                String[] strs = videoName.split("/");
                if (strs.length > 0) {
                    videoName = strs[strs.length - 1];
                    strs = videoName.split("\\?");
                    if (strs.length > 0) {
                        videoName = strs[0];
                    }
                    strs = videoName.split("_");
                    videoName = strs[strs.length - 1];
                    strs = videoName.split("\\.");
                    if (strs.length > 0) {
                        videoName = strs[0];
                    }
                }
                dto = new OnlineVideoPlayStateDto();
                dto.setTime(System.currentTimeMillis());
                dto.setDownloadPath(videoPath);
                dto.setPath(videoPath.split("\\?")[0]);
                dto.setVideoName(videoName);
            }
            dto.setLastSeek(currentTime == mediaPlayer.getLength() ? 0 : currentTime);
            // insertOrReplace serves both new and existing online records.
            OnlineVideoPlayStateStore.getInstance().daoSession.insertOrReplace(dto);
        }
        // Reports the study record for both local and online videos on every save, including each
        // pause through onPause.
        StudySyncManager.companion.getInstance().logStudyRecord(videoId, currentTime, LessonType.LESSON_TYPE_RECORD, this);
    }

    @Override
    public void showWatermark(WatermarkEntity entity) {
        // Only code 0 is saved. The view is filled from the store in hideLoading.
        if (entity.getCode() == 0) {
            WaterDto waterDto = entity.getData();
            WaterRecordManager.getInstance().saveWater(waterDto);
            Logger.log("存储水印" + waterDto.getWatermarkUrl());
        }

    }

    /**
     * 显示本地保存的最新水印
     */
    @Override
    public void hideLoading() {
            // Shows the last watermark in the store, whether or not showWatermark saved a new one.
            List<WaterDto> waterDtos = WaterStore.getInstance().getAllWaters();
            WaterDto entity = null;
            if (waterDtos != null && waterDtos.size() > 0) {
                entity = waterDtos.get(waterDtos.size() - 1);
            }
            if (entity != null) {
                // A watermark marked as updated is loaded with both Glide caches skipped, so a
                // changed image at the same URL is fetched fresh. Nothing is loaded while the
                // activity is finishing.
                if (entity.isUpdate()) {//是新水印
                    Logger.log("显示新水印");
                    if (!this.isFinishing()) {
                        RequestBuilder builder = GlideApp.with(this)
                                .load(entity.getWatermarkUrl())
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true);
                        builder.into(watermarkIV);
                    }
                } else {
                    Logger.log("显示老水印");
                    if (!this.isFinishing()) {
                        RequestBuilder builder = GlideApp.with(this).load(entity.getWatermarkUrl());
                        builder.into(watermarkIV);
                    }
                }
                int type = entity.getIs_fix_watermark();
                // Missing opacity and interval both default to 0.
                int opacity = 0;//没设置时无透明度
                if (entity.getOpacity() != null) {
                    opacity = entity.getOpacity();
                }
                int interval = 0;
                if (entity.getInterval() != null) {
                    interval = entity.getInterval();
                }
                WatermarkMode mode = null;
                if( WatermarkMode.FLOAT_TYPE.value == type){
                    mode = WatermarkMode.FLOAT_TYPE;
                }else if ( WatermarkMode.FIXED_TYPE.value == type ){
                    mode = WatermarkMode.FIXED_TYPE;
                }else if ( WatermarkMode.MARQUEE.value == type ){
                    mode = WatermarkMode.MARQUEE;
                }else if ( WatermarkMode.NONE.value == type ){
                    mode = WatermarkMode.NONE;
                }else if ( WatermarkMode.EVERY_WHERE.value == type ){
                    mode = WatermarkMode.EVERY_WHERE;
                }
                // A type matching no WatermarkMode leaves the view's configuration unchanged, but
                // showWatermark still runs.
                if (mode != null) {
                    watermarkIV.configure(mode, opacity, interval);
                }
                watermarkIV.showWatermark();
                Logger.log("水印=" + entity.getWatermarkUrl() + "  type=" + type);
            }
    }

    @Override
    public void showLoadQuestion(QAEntity entity) {
        // Only a code 0 response with data is stored; the list shown in the activity is built
        // later in showLoadQuestionComplete.
        if (entity.getCode() == 0) {
            if (entity.getData() != null) {
                VideoKeyStore.getInstance().saveAll(entity.getData());
            }
        }
    }

    @Override
    public void showLoadQuestionComplete() {
        // Replaces any earlier list with the stored questions for the current videoKey in their
        // sorted order. If none are stored, the list stays empty.
        if (questionList.size() > 0 ) {
            questionList.clear();
        }
        List<QADto> dto = VideoKeyStore.getInstance().getSortedQAs(videoKey);
        if (dto != null && dto.size() > 0 ) {
            questionList.addAll(dto);
        }
    }

    @Override
    public void showLoadLocalVideoAuthInfo(DownloadTask task,LocalVideoAuthEntity entity) {
        if (entity.getCode() == 0) {
            if(entity.getData() != null && entity.getData().size() > 0) {
                // Takes the auth code from the first entry only. It is decrypted with the device
                // id, the file sign parsed as an int and the random seed from the VideoConfig's
                // Config. parseInt throws if the sign is not numeric.
                String resultStr = entity.getData().get(0).getAuthCode();
                Config config = videoConfig.getConfig();
                String keyJson = NativeFile.decryptAuthCode(resultStr, AppHelper.getDeviceId(getApplicationContext()), Integer.parseInt(config.getFileSign()), config.getRandomSeed_Enc());
                // JSON
                KeyDto keyDto = new GsonBuilder().create().fromJson(keyJson, KeyDto.class);
                String keyStr = keyDto.getStr();
                // 播放
                key = LocalVideoUtils.computeFileKey(keyStr, config);
                Logger.log(isLocalVideo + "播放密钥已更新" + config.toString());
                // Detaches output before rebuilding the media. Resetting both flags makes the next
                // full buffer reapply the saved position and reattach the surface.
                detachVout();
                initMedia();
                canShowBuffering = true;
                needSeekOnStart = true;
                startPlayback();
            }else{
                Toast.makeText(getApplicationContext(),"解析失败",Toast.LENGTH_SHORT).show();
            }
        } else {
            // A non-zero code is handed to UserManager, while code 0 with no entries shows a
            // toast.
            UserManager.getInstance().handleResponseError(getApplicationContext(), entity);
        }
    }

    @Override
    public void loadLocalVideoAuthInfoComplete() {
        // Dismisses the most recent loading dialog if one was ever shown.
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
    }
}
