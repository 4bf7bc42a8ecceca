/*
 * Shows a lesson's details and plays its video in an embedded libVLC player, with a tabbed pager
 * of lesson fragments and actions to collect, buy or download the lesson. A local PLAY_URL
 * broadcast starts playback. Plain videos go straight to playMedia. Other URLs go through handler
 * message 100, which parses a VideoConfig on a worker thread, then message 101, which requests
 * playback authorization and the question list, after which showLoadLocalVideoAuthInfo derives the
 * play key and plays the encrypted media. Shared fields such as mediaPlayer, vlcVout, playUrl,
 * firstBuffering and seekPosition link these steps, and onEvent drives the seek bar, the deferred
 * surface attach and timed question dialogs. Progress is written to OnlineVideoPlayStateStore on
 * pause and before each new URL, and saved instance state rebuilds the player after recreation.
 */
package com.brarovia.newyunketang.view.home.activity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.arialyy.aria.core.task.DownloadTask;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.entity.LessonCatalogEntity;
import com.brarovia.newyunketang.model.entity.LessonInfoEntity;
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity;
import com.brarovia.newyunketang.model.entity.QAEntity;
import com.brarovia.newyunketang.model.entity.SimpleEntity;
import com.brarovia.newyunketang.model.entity.WatermarkEntity;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.view.home.fragment.LessonCatalogFragment;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailFragment;
import com.brarovia.newyunketang.view.home.fragment.SimilarLessonFragment;
import com.brarovia.newyunketang.widget.WaterView;
import com.brarovia.newyunketang.widget.dialog.DownloadDialog;
import com.brarovia.newyunketang.widget.dialog.LoadingDialog;
import com.brarovia.newyunketang.widget.dialog.QuestionDialog;
import com.brarovia.newyunketang.widget.dialog.TipsDialog;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.brarovia.video.Config;
import com.brarovia.video.dto.OnlineVideoPlayStateDto;
import com.brarovia.video.dto.QADto;
import com.brarovia.video.dto.VideoConfig;
import com.brarovia.video.dto.WaterDto;
import com.google.android.material.tabs.TabLayout;

import app.base.BaseActivity;
import app.common.Logger;
import app.common.UserManager;
import app.common.VideoHelper;
import app.di.component.ComponentImpl;
import app.di.component.ComponentSource;
import app.net.api.ApiService;
import app.presenter.CourseCatalogPresenter;
import app.presenter.CourseCatalogView;
import app.presenter.LessonListPresenter;
import app.presenter.LessonListView;
import app.presenter.LocalVideoAuthPresenterImpl;
import app.presenter.LocalVideoAuthView;
import app.presenter.QuestionPresenterImpl;
import app.presenter.QuestionView;
import app.presenter.WatermarkPresenterImpl;
import app.presenter.WatermarkView;
import app.wifi.server.StoragePaths;
import app.ui.listener.DiscoverGestureListener;
import app.ui.listener.DiscoverQuestionListener;
import app.ui.listener.DiscoverSeekBarListener;
import app.ui.listener.DiscoverTipsListener;
import app.local.store.VideoConfigLoader;
import app.local.store.WaterRecordManager;
import app.store.OnlineVideoPlayStateStore;
import app.store.VideoKeyStore;
import app.watermark.WatermarkMode;

import dagger.internal.Preconditions;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.VideoType;

/**
 * Implements five presenter view callbacks plus libVLC's event listener, so presenter results and
 * player events all arrive through the methods of this class.
 */
@Deprecated
public class DiscoverDetailActivity extends BaseActivity implements LessonListView,
        CourseCatalogView, MediaPlayer.EventListener,LocalVideoAuthView,WatermarkView ,QuestionView {

    /**
     * Registered in initViews and unregistered in onDestroy. Intents with no action, another
     * action, or no EXTRA_PLAY_URL are ignored. Progress for the current video is saved before
     * playUrl is replaced, so the record still describes the old URL.
     */
    public BroadcastReceiver playReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                if (intent.getAction().equals(PLAY_URL) && intent.hasExtra(EXTRA_PLAY_URL)) {
                    saveProgressToDb();
                    // Makes the next full buffering in onEvent measure the new track and resize
                    // the surface.
                    measureVideoSize = true;
                    playUrl = intent.getStringExtra(EXTRA_PLAY_URL);
                    // Plain videos play at once with the cache dir as index. Any other URL first
                    // needs a parsed VideoConfig and an authorization, which the handler chain of
                    // messages 100 and 101 provides.
                    if (VideoHelper.isPlainVideo(playUrl)) {
                        if (mediaPlayer != null) {
                            markPlaying();
                        } else {
                            // initVlc must run before playMedia, because playMedia builds the
                            // Media from libVlc and hands it to mediaPlayer.
                            initVlc();
                        }
                        playMedia(false, true, playUrl, null, "");
                        // Resetting firstBuffering makes onEvent apply the saved seek and attach
                        // the surface once buffering of this media reaches 100.
                        firstBuffering = true;
                        markPaused();
                    } else {
                        // The URL travels in the message bundle and is echoed back in message 101,
                        // so a result that arrives for an older playUrl is dropped.
                        Message msg = new Message();
                        msg.what = 100;
                        Bundle bundle = new Bundle();
                        bundle.putString(EXTRA_PLAY_URL, playUrl);
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                        if (mediaPlayer != null) {
                            markPlaying();
                        }
                        Logger.log("收到url=" + playUrl);
                        // The dialog is dismissed later by loadLocalVideoAuthInfoComplete, by a
                        // failed parse in message 100, or by the handler's error messages.
                        showLoadingDialog();

                    }
                }
            }
        }
    };

    /**
     * Requests the watermark for the current user, then builds a new LibVLC and MediaPlayer and
     * registers this activity for player events. The receiver and showLoadLocalVideoAuthInfo call
     * it only while mediaPlayer is null. The current user is read without a null check, so a
     * signed-in user is a precondition.
     */
    public final void initVlc() {
        Logger.log("initVlc");
        UserInfo userInfo = UserManager.getInstance().getCurrentUser();
        playerPresenter.loadWatermark(userInfo.getAboutSchoolId(),userInfo.getUid());

        libVlc = new LibVLC(this);
        mediaPlayer = new MediaPlayer(libVlc);
        vlcVout = mediaPlayer.getVLCVout();
        mediaPlayer.setEventListener(this);
    }

    /**
     * Does nothing until a player exists. The saved lastSeek is seekPosition, the last in-range
     * time that onEvent reported. insertOrReplace writes a new row or replaces the row with the
     * same primary key.
     */
    public final void saveProgressToDb() {
        if (mediaPlayer == null) return;
        OnlineVideoPlayStateDto dto = new OnlineVideoPlayStateDto();
        dto.setKey(videoPlayKey);
        dto.setLastSeek(seekPosition);
        dto.setLessonId(lessonInfo.getId());
        dto.setLessonName(lessonInfo.getVideo_title());
        // The video name is cut out of the URL. For "a/b/abc_lesson12.mp4?t=1": the last '/' part
        // is "abc_lesson12.mp4?t=1", dropping the query gives "abc_lesson12.mp4", the last '_'
        // part is "lesson12.mp4", and the text before the first '.' is "lesson12".
        String videoName = playUrl;
        String[] split = videoName.split("/");
        if (split.length > 0) {
            videoName = split[split.length - 1];
            String[] split2 = videoName.split("\\?");
            if (split2.length > 0) videoName = split2[0];
            String[] split3 = videoName.split("_");
            videoName = split3[split3.length - 1];
            split = videoName.split("\\.");
            if (split.length > 0) videoName = split[0];
        }
        Logger.log("保存进度 videoName:"+videoName);
        dto.setVideoName(videoName);
        // path is the URL without its query, the same key onEvent builds for getById. downloadPath
        // keeps the full URL, which the play_pause resume branch plays again.
        String videoPlayUrl = playUrl.split("\\?")[0];
        dto.setPath(videoPlayUrl);
        dto.setDownloadPath(playUrl);
        dto.setTime(System.currentTimeMillis());
        OnlineVideoPlayStateStore.getInstance().daoSession.insertOrReplace(dto);
    }

    public CourseCatalogPresenter lessonPresenter;
    public QuestionPresenterImpl collectPresenter;
    public LessonListPresenter presenter;
    public LessonInfoEntity.LessonInfo lessonInfo;
    /**
     * Supplies the tab titles, and its length sets the pager's page count.
     */
    public String[] discoverLesson;
    /**
     * Set by the play_pause resume branch. onEvent then seeks to the lesson's latest saved
     * position once and clears it.
     */
    public boolean resumePlayback;
    public SurfaceView surfaceView;
    public LibVLC libVlc;
    public MediaPlayer mediaPlayer;
    public View surfaceContainer, videoControlPanel, bottomView,introContainer;
    public WaterView watermarkIV;
    public ImageView coverIV
            , goRightControlPanelIV;
    public TextView lessonNameTV, studyCountTV, priceTV, videoTypeTV, collectTV
            , goTV, downloadableTV, speedTV,currentTimeTV,seekTimeTV,totalTimeTV;
    public View download;
    public CheckBox playPauseCB, fullScreenCB;
    /**
     * speedValues holds the rate choices. speedIndex 2 starts playback at 1x, and the speed button
     * steps through the table.
     */
    public final float[] speedValues = {.5f, .75f, 1f, 1.25f, 1.5f, 1.75f};
    public int speedIndex = 2;
    /**
     * Caches the catalog from showCatalog, so later download clicks open the dialog without
     * another request.
     */
    public final ArrayList<LessonCatalogEntity.LessonInfo.LessonCatalogInfo> catalogList = new ArrayList<>();
    public final VideoConfigLoader videoConfigParser = new VideoConfigLoader();
    public IVLCVout vlcVout;
    /**
     * userPaused starts true, is cleared by any play_pause change and is set again by the download
     * click. showCatalog refuses the over-quota case only while it is true.
     */
    public boolean vlcReady, userPaused = true;
    /**
     * videoPlayKey comes from showLoadLocalVideoAuthInfo for encrypted media. playUrl is the URL
     * being played, and message 101 compares against it.
     */
    public String videoPlayKey, playUrl;
    public VideoConfig videoConfig;
    private static final String PLAY_URL = "DiscoverDetailActivity_ACTION_PLAY_URL";
    public static final String EXTRA_PLAY_URL = "DiscoverDetailActivity_EXTRA_PLAY_URL";
    public WatermarkPresenterImpl playerPresenter;
    public LocalVideoAuthPresenterImpl videoAuthPresenter;
    public LoadingDialog loadingDialog;
    public Handler handler;
    public AppCompatSeekBar seekBar;
    /**
     * Both values are in milliseconds. currentLength is taken from the Playing event and bounds
     * the times that onEvent accepts.
     */
    public long currentLength,seekPosition;
    /**
     * hasPlayState is true when the instance was restored from a state that had a live player.
     * onResume then restores the playback rate.
     */
    public boolean measureVideoSize = false,hasPlayState = false;
    public float downY;
    public TipsDialog connectInfoDialog;
    public GestureDetector gestureDetector;
    public float touchStartY;
    public int screenBrightness;
    /**
     * Codes for the handler's messages. Codes 100 and 101 are handled there as literals.
     */
    private static final int DISMISS_PROGRESS = 1100,LOAD_QUESTION = 2017,UNSUPPORTED_FILE = 2018
            ,CONTROL_HIDDEN_DELAY = 102;
    /**
     * Replaced each time CONTROL_HIDDEN_DELAY arrives, and cancelled in onDestroy.
     */
    public Timer hideControlTimer;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * While true, onEvent opens no further question dialog. onEvent sets it when a dialog opens.
     */
    public boolean questionShowing = false;
    public ArrayList<QADto> questionList = new ArrayList<>();
    /**
     * A question can open only when the play time is more than 10 s past this value.
     */
    public long lastQuestionCheckTime ;
    public boolean firstBuffering = true;

    @Override
    public int attachLayoutRes() {
        return R.layout.activity_discover_detail;
    }

    @Override
    public void initInjector() {
        // A missing component source stops injection with a NullPointerException. The source must
        // be a ComponentImpl, and each presenter gets its own getApiService() result.
        ComponentSource componentSource = d.v.AppHelper.appComponent;
        if (componentSource == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(componentSource, ComponentSource.class);
        Preconditions.checkNotNull((Object) this, "Cannot return null from a non-@Nullable @Provides method");
        ComponentImpl component = (ComponentImpl) componentSource;
        ApiService api = component.getApi();
        Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable component method");
        // Each presenter receives this activity as its view argument, and a separate getApi()
        // result is fetched for each one.
        presenter = new LessonListPresenter(this, api);
        Preconditions.checkNotNull((Object) this, "Cannot return null from a non-@Nullable @Provides method");
        api = component.getApi();
        Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable component method");
        lessonPresenter = new CourseCatalogPresenter(this, api);
        Preconditions.checkNotNull((Object) this, "Cannot return null from a non-@Nullable @Provides method");
        api = component.getApi();
        Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable component method");
        videoAuthPresenter = new LocalVideoAuthPresenterImpl(this, api);
        Preconditions.checkNotNull((Object) this, "Cannot return null from a non-@Nullable @Provides method");
        api = component.getApi();
        Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable component method");
        playerPresenter = new WatermarkPresenterImpl(this, api);
        Preconditions.checkNotNull((Object) this, "Cannot return null from a non-@Nullable @Provides method");
        api = component.getApi();
        Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable component method");
        collectPresenter = new QuestionPresenterImpl(this, api);
    }




    @Override
    public void initViews() {

        // Starting in landscape, as after the full-screen switch recreates the activity, hides the
        // status bar and uses sticky immersive mode.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                int flag = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN;
                getWindow().getDecorView().setSystemUiVisibility(flag);
            }
        }

        // Paired with the unregister call in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(PLAY_URL);
        LocalBroadcastManager.getInstance(this).registerReceiver(playReceiver, intentFilter);

        Intent data = getIntent();
        // The lesson extra is required. A missing extra fails on the next line.
        lessonInfo = data.getParcelableExtra("DiscoverDetailActivity_EXTRA_LESSON_INFO");
        lessonNameTV.setText(lessonInfo.getVideo_title());
        studyCountTV.setText(getString(R.string.study_count_format, lessonInfo.getOnLearn()));
        priceTV.setText(getString(R.string.price_format, lessonInfo.getV_price()));
        collectTV.setSelected(lessonInfo.getIs_collection() == 1);
        if (lessonInfo.getIs_best() == 1) videoTypeTV.setVisibility(View.VISIBLE);
        else videoTypeTV.setVisibility(View.GONE);
        // The go label has three cases: authorized, not open for this platform (is_open_android
        // 0), or purchasable. The go case in onClick branches the same way.
        if (lessonInfo.getAuth() == 1) {
            goTV.setText("立即学习");
        } else {
            if (lessonInfo.getIs_open_android() == 0) goTV.setText("联系商家");
            else
                goTV.setText("立即购买");
        }
        // The download label and button are enabled only when download equals 1.
        downloadableTV.setEnabled(lessonInfo.getDownload() == 1);
        download.setEnabled(lessonInfo.getDownload() == 1);


        // The adapter's getPageTitle returns null, so the loop below sets the tab texts after
        // setupWithViewPager has created the tabs.
        viewPager.setAdapter(new DiscoverPagerAdapter(getSupportFragmentManager()));

        tabLayout.setupWithViewPager(viewPager);

        for (int i = 0; i < discoverLesson.length; i++) {
            tabLayout.getTabAt(i).setText(discoverLesson[i]);
        }

        surfaceView.getHolder().setKeepScreenOn(true);
        GlideApp.with(this).load(lessonInfo.getCover()).into(coverIV);
        // Sets the speed label. No player exists yet, so no rate is applied here.
        applySpeed();
        // Hidden at start. The CONTROL_HIDDEN_DELAY message hides the panel again 3 s after it is
        // shown.
        videoControlPanel.setVisibility(View.INVISIBLE);
        seekBar.setOnSeekBarChangeListener(new DiscoverSeekBarListener(this));

        // adjustBrightness starts from the system setting read here, or from 0 when the setting is
        // missing.
        screenBrightness = readScreenBrightness();

        gestureDetector = new GestureDetector(this,new DiscoverGestureListener(this));
        // Returning true makes surfaceContainer consume every touch, and the gesture detector
        // receives all of them.
        surfaceContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                gestureDetector.onTouchEvent(motionEvent);
                return true;
            }
        });
        Logger.log("生命周期 onCreate");
    }

    /**
     * Handles the full-screen and play/pause check boxes. For full screen, checked means sensor
     * landscape with the surface and its container filling the parent and the bottom view hidden.
     * Unchecked means portrait with a 200 dp player and the bottom view shown.
     */
    public void onCheckChange(CompoundButton button, boolean isChecked) {
        switch (button.getId()) {
            case R.id.full_screen:
                if (isChecked) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    Logger.log("方向=" + getResources().getConfiguration().orientation);
                    ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    surfaceView.setLayoutParams(params);
                    surfaceContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    bottomView.setVisibility(View.GONE);

                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
                    params.height = SizeUtils.dp2px(200.0F);
                    surfaceView.setLayoutParams(params);
                    surfaceContainer.getLayoutParams().height = SizeUtils.dp2px(200.0F);
                    bottomView.setVisibility(View.VISIBLE);

                }
                break;
            case R.id.play_pause:
                // Any play_pause change clears userPaused.
                userPaused = false;
                if (mediaPlayer != null) {
                    // Checked means pause: the player pauses and detaches the surface. Unchecked
                    // plays again, and the surface is reattached only after the first buffering,
                    // because before that onEvent does the attach.
                    if (isChecked) {
                        mediaPlayer.pause();
                        vlcVout.detachViews();
                    } else {
                        mediaPlayer.play();
                        if (!firstBuffering && !vlcVout.areViewsAttached()) {
                            vlcVout.setVideoView(surfaceView);
                            vlcVout.attachViews();
                        }
                    }
                } else {
                    // With no player, unchecking resumes the lesson's latest saved record. playUrl
                    // is set to its full download URL, and resumePlayback makes onEvent seek to
                    // lastSeek. The URL goes through message 100, as a non-plain broadcast does.
                    if (!isChecked &&  OnlineVideoPlayStateStore.getInstance().getLatestByLessonId(lessonInfo.getId()) != null) {
                        OnlineVideoPlayStateDto dto = OnlineVideoPlayStateStore.getInstance().getLatestByLessonId(lessonInfo.getId());
                        playUrl = dto.getDownloadPath();
                        Logger.log("继续播放"+dto.getLessonName());
                        resumePlayback = true;
                        Message msg = new Message();
                        msg.what = 100;
                        Bundle bundle = new Bundle();
                        bundle.putString(EXTRA_PLAY_URL, playUrl);
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                        if (mediaPlayer != null) {
                            mediaPlayer.stop();
                            mediaPlayer.pause();
                        }
                    }
                }
                break;
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // In landscape, back leaves full screen by unchecking fullScreenCB instead of
            // finishing.
            case R.id.back:
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) fullScreenCB.setChecked(false);
                else finish();

                break;

            case R.id.collect_click:
                // Sends 0 when the lesson is already collected and 1 otherwise. showResult flips
                // the local flag only after the request succeeds.
                presenter.loadLessons(lessonInfo.getIs_collection() == 1 ? 0 : 1,
                        lessonInfo.getId(), LessonType.LESSON_TYPE_RECORD);
                break;
            case R.id.go:
                if (lessonInfo.getAuth() == 1) {
                    // For an authorized lesson, selects tab 1, whose page getItem fills with
                    // LessonCatalogFragment.
                    if (tabLayout.getTabAt(1) != null) {
                        tabLayout.getTabAt(1).select();
                    }
                } else {
                    if (lessonInfo.getIs_open_android() == 0) {
                        // The contact dialog shows the lesson's infotext left-aligned in at most 5
                        // lines.
                        connectInfoDialog = new TipsDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("Tips_Dialog_DIALOG_TITLE", "联系商家");
                        bundle.putString("Tips_Dialog_DIALOG_MSG", lessonInfo.getInfotext());
                        bundle.putInt("Tips_DIALOG_DIALOG_MSG_GRAVITY", Gravity.LEFT);
                        bundle.putInt("Tips_DIALOG_MSG_MAX_LINE", 5);
                        connectInfoDialog.setArguments(bundle);
                        connectInfoDialog.setTipsListener(new DiscoverTipsListener(this));
                        connectInfoDialog.show(getSupportFragmentManager(), "connectInfo");
                    }else {
                        Intent intent = new Intent(this, PayActivity.class);
                        intent.putExtra("PayActivity_EXTRA_LESSON_ID", lessonInfo.getId());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.download:
                if (lessonInfo.getAuth() == 0) Toast.makeText(getApplicationContext(),"当前课程未授权", Toast.LENGTH_SHORT).show();
                else {
                    // Setting userPaused before loading makes showCatalog apply its over-quota
                    // check.
                    userPaused = true;
                    // The catalog is requested only while catalogList is empty. Later clicks reuse
                    // the cached list.
                    if  (catalogList.size() <= 0) lessonPresenter.loadCatalog(lessonInfo.getId(), d.v.AppHelper.getDeviceId(this));
                    else showDownloadDialog(catalogList);
                }
                break;
            case R.id.speed:
                // Steps to the next rate. applySpeed wraps the index, so 5 becomes 6 and then 0.
                speedIndex++;
                applySpeed();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver and cancels the hide timer before the player and libVLC are
        // released.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(playReceiver);
        if (hideControlTimer != null) hideControlTimer.cancel();
        if (mediaPlayer != null) {
            mediaPlayer.getMedia().release();
            libVlc.release();
            mediaPlayer.release();
        }
        super.onDestroy();
        Logger.log("onDestroy");
    }

    /**
     * Code 0 means success. Any other code is passed to handleResponseError.
     */
    @Override
    public void showWatermark(WatermarkEntity watermarkEntity) {
        if (watermarkEntity.getCode() == 0L) {

            final WaterDto dto = watermarkEntity.getData();

            // The watermark data is stored before the image is loaded.
            WaterRecordManager.getInstance().saveWater(dto);

            // A changed watermark skips Glide's disk and memory caches so that the new image is
            // fetched. Otherwise cached copies may be used.
            if (dto.isUpdate() ) {
                Logger.log("显示新水印");
                // No load starts once the activity is finishing.
                if (!this.isFinishing()) GlideApp.with(this).load(dto.getWatermarkUrl()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(watermarkIV);
            } else {
                Logger.log("显示老水印");
                if (!this.isFinishing()) GlideApp.with(this).load(dto.getWatermarkUrl()).into(watermarkIV);
            }

            int waterType = dto.getIs_fix_watermark();
            // A null opacity or interval becomes 0.
            int alpha = dto.getOpacity() == null ? 0 : dto.getOpacity();
            int interval = dto.getInterval() == null ? 0 : dto.getInterval();
            Logger.log("waterType:" + waterType, "alpha:" + alpha + "interval:" + interval);

            // The mode is chosen by matching is_fix_watermark against each WatermarkMode value. An
            // unmatched value calls no configure, but the watermark is still shown.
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
            Logger.log("水印=" + dto.getWatermarkUrl() + "  type=" + waterType);
        }else {
            UserManager.getInstance().handleResponseError(getApplicationContext(),watermarkEntity);
        }
    }

    /**
     * Returns the system brightness setting, or 0 when the setting is missing.
     */
    public int readScreenBrightness() {
        ContentResolver contentResolver = this.getContentResolver();
        int defVal = 0;
        try {
            int result = android.provider.Settings.System.getInt(contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS);
            return result;
        } catch (android.provider.Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return defVal;
    }

    @Override
    public void onEvent(MediaPlayer.Event event) {
        switch (event.type) {
            case MediaPlayer.Event.EndReached:
                //播放结束事件
                Logger.log("停止缓存" + mediaPlayer.getLength());
                break;
            case MediaPlayer.Event.Playing:
                // Playing hides the cover and records the media length. The seek bar's max is that
                // length in milliseconds.
                if (coverIV.getVisibility() == View.VISIBLE) coverIV.setVisibility(View.GONE);
                currentLength = mediaPlayer.getLength();
                totalTimeTV.setText(d.v.AppHelper.formatTime(currentLength));
                seekBar.setMax((int) currentLength);

                break;
            case MediaPlayer.Event.Buffering:
                float buffering = event.getBuffering();
                Logger.log("缓存" + buffering);
                if (buffering >= 100f) {
                    // The first full buffering after new media does the deferred work: the resume
                    // seek, then attaching the surface. For new media, views are attached only
                    // here, so the video does not show before buffering reaches 100.
                    if (firstBuffering) {
                        // The resume flag seeks to the lesson's latest record. Otherwise the
                        // record is looked up by the URL without its query, the key that
                        // saveProgressToDb stores as path, so "a/b/v.mp4?t=1" looks up
                        // "a/b/v.mp4".
                        if (OnlineVideoPlayStateStore.getInstance().getLatestByLessonId(lessonInfo.getId()) != null && resumePlayback) {
                            mediaPlayer.setTime(OnlineVideoPlayStateStore.getInstance().getLatestByLessonId(lessonInfo.getId()).getLastSeek());
                            resumePlayback = false;
                            Logger.log("开启继续播放"+mediaPlayer.getTime());
                        } else {
                            String id = playUrl.split("\\?")[0];
                           OnlineVideoPlayStateDto onlineVideoPlayStateDto = OnlineVideoPlayStateStore.getInstance().getById(id);
                           // Only a positive saved position causes a seek.
                           if (onlineVideoPlayStateDto != null && onlineVideoPlayStateDto.getLastSeek() > 0) mediaPlayer.setTime(onlineVideoPlayStateDto.getLastSeek());
                            }
                        // Cleared so later full-buffering events skip the seek and attach. Each new
                        // media sets it again (playReceiver's plain branch, showLoadLocalVideoAuthInfo).
                        firstBuffering = false;
                        vlcVout.setVideoView(surfaceView);
                        vlcVout.attachViews();
                    }

                    // Runs once per request, because the flag is cleared first.
                    if (measureVideoSize) {
                        measureVideoSize = false;
                        if (mediaPlayer != null) {
                            final Media.VideoTrack videoTrack = mediaPlayer.getCurrentVideoTrack();
                            if (videoTrack != null) {
                                Logger.log("视频测量 width:" + videoTrack.width, "height:" + videoTrack.height);
                                // The target height is 0 in landscape and 200 dp in portrait. A
                                // missing track, a null result, or a zero or negative width times
                                // height falls back to the full screen size.
                                VideoHelper.VideoSize videoSize = VideoHelper.computeVideoSize(videoTrack.width, videoTrack.height, getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 0 : SizeUtils.dp2px(200.0F));
                                if (videoSize != null) {
                                    int videoWidth = videoSize.width;
                                    int videoHeight = videoSize.height;
                                    if (videoWidth * videoHeight > 0) {
                                        setVideoSize(videoWidth, videoHeight);
                                    }else setVideoSize(ScreenUtils.getScreenWidth(),ScreenUtils.getScreenHeight());

                                }else setVideoSize(ScreenUtils.getScreenWidth(),ScreenUtils.getScreenHeight());

                            }else {
                                Logger.log("视频测量失败");
                                setVideoSize(ScreenUtils.getScreenWidth(),ScreenUtils.getScreenHeight());

                            }

                        }
                    }
                }
                break;
        }
        // Every event is checked for a new play position, not only time-change events
        if (event.getTimeChanged() != 0 && currentLength != 0 && event.getTimeChanged() <= currentLength) {
            seekBar.setProgress((int) event.getTimeChanged());
            seekPosition = event.getTimeChanged();
            currentTimeTV.setText(d.v.AppHelper.formatTime(event.getTimeChanged()));

            // A question is checked only when the current time is more than 10000 ms past
            // lastQuestionCheckTime, the question is not shown, and no dialog is open. The first
            // question whose window of 1000 ms from showtime seconds contains the time is taken,
            // so showtime 30 matches from 30000 to 31000 ms.
            int showIndex = -1;
            for (int i = 0; i < questionList.size(); i++) {
                QADto questionDto = questionList.get(i);
                long seconds = questionDto.getShowtime();
                long current = mediaPlayer.getTime();
                if ( !(current >lastQuestionCheckTime + 10 * 1000 && !questionDto.isShow() && !questionShowing )) continue;
                if (current >= seconds * 1000  && current <= seconds * 1000 + 1000) {
                    showIndex = i;
                    break;
                }
            }
            if (showIndex >= 0) {
                Logger.log("显示弹窗" + showIndex + "  " + questionList.get(showIndex).isShow());
                // Set before the dialog opens, so later time events in the same window do not open
                // a second one.
                questionShowing = true;
                QADto dto = questionList.get(showIndex);
                QuestionDialog dialog = new QuestionDialog();
                Bundle bundle = new Bundle();
                bundle.putParcelable("QuestionDialog_EXTRA_QA_INFO",dto);
                dialog.setArguments(bundle);
                dialog.actionListener = new DiscoverQuestionListener(this,dto);
                dialog.show(getSupportFragmentManager(),"QAInfoDialog");
                // Checks playPauseCB, the state onCheckChange handles as pause.
                markPlaying();
            }
        }
    }
    /**
     * Checks playPauseCB. onCheckChange pauses the player on a checked play_pause.
     */
    public final void markPlaying() {
        playPauseCB.setChecked(true);
    }

    /**
     * Unchecks playPauseCB. onCheckChange plays on an unchecked play_pause.
     */
    public final void markPaused() {
        playPauseCB.setChecked(false);
    }

    /**
     * Wraps speedIndex once, so 6 becomes 0. The rate is applied only when a player exists.
     */
    public final void applySpeed() {
        if (speedIndex > speedValues.length - 1) speedIndex = speedIndex - speedValues.length;
        speedTV.setText(getString(R.string.speed_format, speedIndex == speedValues.length - 1 ? 2 : speedValues[speedIndex]));
        if (mediaPlayer != null) mediaPlayer.setRate(speedValues[speedIndex]);
    }

    /**
     * Each call creates a new dialog and replaces the reference that later dismiss calls use.
     */
    public final void showLoadingDialog() {
        loadingDialog = new LoadingDialog();
        loadingDialog.show(getSupportFragmentManager(), "loadingDialog");
    }

    /**
     * Marks the button as checked, detaches the surface from a live player, then saves progress.
     * onRestart reattaches the surface.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            markPlaying();
            vlcVout.detachViews();
        }
        saveProgressToDb();
        Logger.log("生命周期 onPause");
    }

    @Override
    public void onBackPressed() {
        // Follows the same landscape rule as the back click.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) fullScreenCB.setChecked(false);
        else super.onBackPressed();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void hideCatalogLoading() {

    }

    public void showErrorView3() {

    }

    /**
     * Code 0 means success. A lesson over its traffic quota is refused only while userPaused is
     * true. Otherwise catalogList is replaced and the download dialog opens.
     */
    @Override
    public void showCatalog(LessonCatalogEntity lessonCatalogEntity) {
        if (lessonCatalogEntity.getCode() == 0L) {
            LessonCatalogEntity.LessonInfo lessonInfoLatest = lessonCatalogEntity.getData();
            if (userPaused && lessonInfoLatest.getAuth().getOverproof() == 1) {
                Toast.makeText(getApplicationContext(),"该网校流量已经超标", Toast.LENGTH_SHORT).show();
                return;
            }
            if (catalogList.size() > 0) catalogList.clear();
            catalogList.addAll(lessonInfoLatest.getVideolist());
            Logger.log("download="+catalogList.size());
            showDownloadDialog(catalogList);
        }else {
            UserManager.getInstance().handleResponseError(getApplicationContext(),lessonCatalogEntity);
        }
    }

    /**
     * The collect flag is flipped locally only when the request succeeds, mirroring the value
     * onClick sent.
     */
    @Override
    public void showResult(SimpleEntity simpleEntity) {
        if (simpleEntity.getCode() == 0L) {
            lessonInfo.setIs_collection(lessonInfo.getIs_collection() == 0 ? 1 : 0);
            collectTV.setSelected(lessonInfo.getIs_collection() == 1);
        }else {
            UserManager.getInstance().handleResponseError(getApplicationContext(),simpleEntity);
        }

    }


    /**
     * The dialog receives the catalog entries and the current lessonInfo as its arguments.
     */
    public final void showDownloadDialog(ArrayList<LessonCatalogEntity.LessonInfo.LessonCatalogInfo> catalogList) {
        DownloadDialog downloadDialog = new DownloadDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("DownloadDialog_EXTRA_VIDEO_RES", catalogList);
        bundle.putParcelable("DownloadDialog_EXTRA_LESSON_INFO", lessonInfo);
        downloadDialog.setArguments(bundle);
        downloadDialog.show(getSupportFragmentManager(), "DownloadDialog");

    }

    // Encrypted media get the parsed config's index and the play key; plain media use the cache dir as index
    public final void playMedia(boolean isLocalFile, boolean isPlain, String url, Config config, String playKey) {
        Media media;
        // A local file is opened by path with no native index or key. Remote URLs are encoded, and
        // for non-plain media the config parameter is replaced by videoConfig's.
        if (isLocalFile) {
            media = new Media(libVlc, url);
        } else {
            media = new Media(libVlc, Uri.parse(VideoHelper.encodeVideoPath(url)));
            String index;
            if (!isPlain) {
                config = videoConfig.getConfig();
                index = videoConfig.getIndex();
            } else {
                index = StoragePaths.cacheDir;
            }
            media.iniNative(index, playKey);
        }
        int encryptType;
        // Plain media use enNone. Struct version 2 uses enFrame, and any other version uses the
        // config's own encryption type. Version 3 also sets the audio flag.
        if (!isPlain) {
            if (config.getStructVersion() == 3) media.nativeSetAudio(1);
            if (config.getStructVersion() != 2) encryptType = config.getIEncryptType();
            else encryptType = VideoType.enFrame.getType();
        } else {
            encryptType = VideoType.enNone.getType();
        }
        media.nativeSetFlag(encryptType);
        // The cache dir is created if missing before libVLC is given it.
        File cacheDir = new File(StoragePaths.cacheDir);
        if (!cacheDir.exists()) cacheDir.mkdirs();
        media.nativeSetCacheDir(StoragePaths.cacheDir);
        mediaPlayer.setMedia(media);
        // The player keeps its own reference after setMedia, so this local reference is released.
        media.release();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the rate index, then rebuilds the player and media only when a player existed
        // at save time. measureVideoSize makes the first full buffering resize the surface.
        speedIndex = savedInstanceState.getInt("rateIndex");
        hasPlayState = savedInstanceState.getBoolean("playState");
        applySpeed();
        if (hasPlayState) {
            seekPosition  = savedInstanceState.getLong("seek");
            playUrl = savedInstanceState.getString("url");
            videoPlayKey = savedInstanceState.getString("videoPlayKey");
            videoConfig = savedInstanceState.getParcelable("videoConfig");
            initVlc();
            if (VideoHelper.isPlainVideo(playUrl)) playMedia(false, true, playUrl, null, "");
            else playMedia(false, false, playUrl, videoConfig.getConfig(), videoPlayKey);
            measureVideoSize = true;
        }
        Logger.log("生命周期 读取进度"+seekPosition +hasPlayState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hasPlayState) {
            // Runs once after the next layout pass, because the listener removes itself. It
            // unchecks play_pause, which onCheckChange treats as play, and restores the rate.
            surfaceView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    surfaceView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    markPaused();
                    mediaPlayer.setRate(speedValues[speedIndex]);
                    Logger.log("生命周期 onResume");
                }
            });
        }




    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reattaches the surface that onPause detached, then unchecks play_pause so playback
        // continues.
        if (vlcVout != null) {
            vlcVout.setVideoView(surfaceView);
            vlcVout.attachViews();
        }
        markPaused();
        Logger.log("生命周期 onRestart");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // playState records whether a player exists, which decides whether onRestoreInstanceState
        // rebuilds playback.
        super.onSaveInstanceState(outState);
        outState.putInt("rateIndex", speedIndex);
        outState.putBoolean("playState", mediaPlayer != null);
        outState.putLong("seek",seekPosition);
        outState.putString("url", playUrl);
        outState.putString("videoPlayKey",videoPlayKey);
        outState.putParcelable("videoConfig",videoConfig);
        Logger.log("生命周期 保存进度"+seekPosition);

    }

    public final void adjustBrightness(float distanceY){
        // The drag is scaled to screen height times 255. With a 2000 px screen, a 400 px drag adds
        // 51, so 100 becomes 151. The value is clamped to 0 to 255 and written as a fraction of
        // 255.
        float dy = distanceY / ScreenUtils.getScreenHeight();
        float v = dy * 255;
        screenBrightness += v;
        if(screenBrightness>255)screenBrightness = 255;
        if(screenBrightness<0)screenBrightness = 0;
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.screenBrightness = screenBrightness / 255.0f ;

        getWindow().setAttributes(lp);
        Logger.log( "light="+screenBrightness);
    }

    @Override
    public void onStart() {
        super.onStart();

        // A new handler bound to the main looper is created on each start.
        handler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case UNSUPPORTED_FILE:
                        Toast.makeText(getApplicationContext(),"不支持的文件", Toast.LENGTH_LONG).show();
                        if (loadingDialog != null && !loadingDialog.isHidden())  loadingDialog.dismiss();
                        break;
                    case LOAD_QUESTION:
                        Toast.makeText(getApplicationContext(), "非法的视频链接", Toast.LENGTH_SHORT).show();
                        if (loadingDialog != null && !loadingDialog.isHidden())  loadingDialog.dismiss();
                        break;
                    case DISMISS_PROGRESS:
                        Toast.makeText(getApplicationContext(), "网络连接失败", Toast.LENGTH_SHORT).show();
                        if (loadingDialog != null && !loadingDialog.isHidden())  loadingDialog.dismiss();
                        break;
                   // Each message restarts a 3 s timer. The timer thread cannot touch views, so
                   // hiding the panel goes through runOnUiThread.
                   case CONTROL_HIDDEN_DELAY:
                       Logger.log("3s以后隐藏控制");
                       if (hideControlTimer != null) hideControlTimer.cancel();
                       hideControlTimer = new Timer();
                       hideControlTimer.schedule(new TimerTask() {
                           @Override
                           public void run() {
                               runOnUiThread(new Runnable(){
                                   @Override
                                   public void run() {
                                       if (videoControlPanel.getVisibility() == View.VISIBLE) videoControlPanel.setVisibility(View.INVISIBLE);
                                   }
                               });
                           }
                       },3000);
                       break;
                    case 100:
                        // The config is parsed on a worker thread. Success posts message 101 with
                        // the same URL. A null config or a null inner config only dismisses the
                        // loading dialog.
                        final String url = msg.getData().getString(EXTRA_PLAY_URL);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                VideoConfig config = videoConfigParser.loadVideoConfig(DiscoverDetailActivity.this, url
                                        , true, true, handler, "testVideo",
                                        String.valueOf(lessonInfo.getId()), "testVideo");
                                Logger.log("解析成功videoConfig=" + config);
                                if (config != null && config.getConfig() != null) {
                                    Message videoConfirmMsg = new Message();
                                    videoConfirmMsg.obj = config;
                                    videoConfirmMsg.what = 101;
                                    Bundle data = new Bundle();
                                    data.putString(EXTRA_PLAY_URL, url);
                                    videoConfirmMsg.setData(data);
                                    handler.sendMessage(videoConfirmMsg);
                                } else {
                                    Logger.log("解析失败" + url);
                                    if (loadingDialog != null) loadingDialog.dismiss();
                                }
                            }
                        }).start();
                        break;


                    case 101:
                        // Drops the result when playUrl changed after the parse started.
                        if (!TextUtils.equals(msg.getData().getString(EXTRA_PLAY_URL), playUrl)) {
                            break;
                        }
                        videoConfig = (VideoConfig) msg.obj;
                        // Requests authorization with the file sign, the device id and the
                        // encryption seed as a string. A seed of 0 is sent as 1. The question list
                        // is requested by the video key.
                        videoAuthPresenter.loadLocalVideoAuth(null, videoConfig.getConfig().getFileSign(), d.v.AppHelper.getDeviceId(DiscoverDetailActivity.this)
                                , String.valueOf(videoConfig.getConfig().getRandomSeed_Enc() != 0 ? videoConfig.getConfig().getRandomSeed_Enc() : 1));
                        collectPresenter.loadQuestion(videoConfig.getConfig().getVideoKey());
                }
            }
        };
    }

    @Override
    public void showLoadLocalVideoAuthInfo(DownloadTask task,LocalVideoAuthEntity localVideoAuthEntity) {
        // Code 0 means success. The play key is derived from the first entry's auth code, so the
        // list must not be empty.
        if (localVideoAuthEntity.getCode() == 0L) {
            List<LocalVideoAuthEntity.LocalVideoAuthInfo> remoteVideoResDtos = localVideoAuthEntity.getData();

            videoPlayKey = VideoHelper.getPlayKey(remoteVideoResDtos.get(0).getAuthCode(), videoConfig.getConfig(), getApplicationContext());
            // Creates the player if needed, or detaches the surface of the existing one. onEvent
            // reattaches the surface after the first full buffering.
            if (mediaPlayer == null) initVlc();
            else vlcVout.detachViews();

            playMedia(false, false, playUrl, videoConfig.getConfig(), videoPlayKey);
            Logger.log("vlc初始化完成" + playUrl);
            firstBuffering = true;
            // Unchecking play_pause makes onCheckChange start playback.
            markPaused();
            //授权成功并且解析完成
        } else {
            UserManager.getInstance().handleResponseError(getApplicationContext(), localVideoAuthEntity);
        }
    }

    @Override
    public void loadLocalVideoAuthInfoComplete() {
        // Ends the loading dialog shown by the receiver.
        if (loadingDialog != null)  loadingDialog.dismiss();

    }

    /**
     * Sets the aspect string, so 1280 and 720 give "1280:720", along with the vout window size and
     * the surface's size. The cast requires surfaceView to sit in a FrameLayout.
     */
    public final void setVideoSize(int x,int y) {
        mediaPlayer.setAspectRatio(x + ":" + y);
        vlcVout.setWindowSize(x, y);
        ViewGroup.LayoutParams layoutParams = surfaceView.getLayoutParams();
        FrameLayout.LayoutParams fLayoutParams = (FrameLayout.LayoutParams) layoutParams;
        fLayoutParams.height = y;
        fLayoutParams.width = x;
        surfaceView.setLayoutParams(fLayoutParams);
    }

    @Override
    public void showLoadQuestion(QAEntity entity) {
        if (entity.getCode() == 0L) {
            // Stores the questions in VideoKeyStore. showLoadQuestionComplete reads them back from
            // there.
            if (entity.getData() != null) VideoKeyStore.getInstance().saveAll(entity.getData());
        }
    }

    @Override
    public void showLoadQuestionComplete() {
        // Reloads questionList, the list onEvent scans, with the stored questions for the current
        // video key in sorted order.
        if (questionList.size() > 0) questionList.clear();
        List<QADto> qaDtoList = VideoKeyStore.getInstance().getSortedQAs(videoConfig.getConfig().getVideoKey());
        if (qaDtoList != null && qaDtoList.size() > 0) questionList.addAll(qaDtoList);
    }

    /**
     * Page 0 holds LessonDetailFragment, page 1 LessonCatalogFragment and every later page
     * SimilarLessonFragment, and each gets lessonInfo. Titles are null here because initViews sets
     * the tab texts. Only the current fragment is moved to resumed.
     */
    public class DiscoverPagerAdapter extends FragmentPagerAdapter {


        @Override
        public CharSequence getPageTitle(int position) {
            super.getPageTitle(position);
            return null;
        }

        @Override
        public int getCount() {
            return discoverLesson.length;
        }

        @Override
        public Fragment getItem(int position) {

            Fragment fragment;

            Bundle args = new Bundle();
            args.putParcelable("DiscoverDetailActivity_EXTRA_LESSON_INFO", lessonInfo);

            if (position == 0) {
                fragment = new LessonDetailFragment();
            } else if (position == 1) {
                fragment = new LessonCatalogFragment();
            } else {
                fragment = new SimilarLessonFragment();
            }

            fragment.setArguments(args);

            return fragment;
        }

        public DiscoverPagerAdapter(FragmentManager fm) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }
    }

}
