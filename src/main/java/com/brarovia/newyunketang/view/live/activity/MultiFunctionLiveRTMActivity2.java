/*
 * Runs a live-lesson screen that shows the teacher either as a pulled stream played by ExoPlayer
 * or as a grid of RTC remote video views, chosen by liveType (1 means the grid). Alongside the
 * video it joins a chat room and, for every liveType except 0, an RTC channel, then routes chat,
 * quiz, sign-in, draw and watermark events into dialogs, pager fragments and LiveData that other
 * classes observe. initViews drives startup: it reads intent extras, waits on a countdown or the
 * teacher's presence, starts playback, registers chat listeners and joins both rooms. remoteUsers
 * is shared with the grid adapter and with the RTC callbacks, which post their changes to the UI
 * thread. release tears everything down once, from onPause while finishing or from onDestroy.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.brarovia.newyunketang.utils.GlideApp;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;
import com.brarovia.newyunketang.model.entity.LivePullUrlEntity;
import com.brarovia.newyunketang.model.entity.WatermarkEntity;
import com.brarovia.newyunketang.view.live.adapter.MultiFunctionLivePagerAdapter;
import com.brarovia.newyunketang.view.live.adapter.MultiSurfaceAdapter3;
import com.brarovia.newyunketang.view.live.fragment.LiveChatFragment;
import com.brarovia.newyunketang.widget.CustomRelativeLayout;
import com.brarovia.newyunketang.widget.WaterView;
import com.brarovia.newyunketang.widget.dialog.PrizeDrawDialog;
import com.brarovia.newyunketang.widget.dialog.QuestionDialog;
import com.brarovia.newyunketang.widget.dialog.SignInDialog;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.brarovia.video.dto.QADto;
import com.brarovia.video.dto.WaterDto;
import com.brarovia.xtchat.dto.XTMessage;
import com.brarovia.xtchat.dto.XTToken;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.material.tabs.TabLayout;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseActivity;
import app.di.component.SessionBinding;
import app.di.network.SettingsHolder;
import app.di.network.TokenHolder;
import app.presenter.LivePullUrlPresenterImpl;
import app.presenter.WatermarkView;
import app.presenter.WatermarkPresenterImpl;
import app.presenter.LivePullUrlView;
import app.common.Logger;
import app.common.ToastHelper;
import app.common.UserManager;
import app.live.callback.LiveCountdownTimer;
import app.live.callback.MessageListener;
import app.live.callback.MuteListener;
import app.live.callback.RtmOnlineCountListener;
import app.live.callback.MultiLiveLinkMicListener;
import app.live.callback.RtmQuestionListCallback;
import app.live.callback.RtmSecondaryPageCallback;
import app.live.callback.RtmMessageListener;
import app.live.callback.RtmQaListener;
import app.live.callback.RtmSignInListener;
import app.live.callback.RtmPrizeDrawListener;
import app.live.callback.RtmShareScreenListener;
import app.live.callback.RtmTimerListener;
import app.live.callback.ControlPanelHandler;
import app.live.model.StreamSlot;
import app.store.WaterStore;
import app.watermark.WatermarkMode;
import app.local.store.WaterRecordManager;
import app.signal.listener.ConnectionListener;
import app.live.chat.rtm.ChatMessenger;
import chat.room.ChatManager;

import d.v.AppHelper;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

@SuppressLint("SourceLockedOrientationActivity")
public class MultiFunctionLiveRTMActivity2 extends BaseActivity implements WatermarkView, LivePullUrlView {

    private static final String TAG = "MultiFunctionLive";
    public final ArrayList<XTMessage> messages = new ArrayList<>();
    /**
     * sendChatMessage checks this flag before anything else and refuses every message while it is
     * true.
     */
    public boolean speechBanned = false;
    public WatermarkPresenterImpl presenter;
    public LivePullUrlPresenterImpl pullUrlPresenter;
    public TextView loadingTV;
    public TabLayout tabLayout;
    public View titleContainer;
    public MultiFunctionLivePagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public ImageView coverIV;
    public View topContainer;
    public FrameLayout smallVideo;
    public TextView linkMicName;
    public CardView linkMicView;
    public QuestionDialog questionDialog;
    public SignInDialog signInDialog;
    public PrizeDrawDialog prizeDrawDialog;
    /**
     * Together with linkMicAccepted this drives the link_mic button in onClick: not requested
     * sends a request, requested but not accepted only shows a toast, and both true ends the call
     * and clears both flags.
     */
    public boolean linkMicRequested = false;
    public boolean linkMicAccepted = false;
    //-----player
    public SimpleExoPlayer player;
    public SurfaceView surfaceView;
    /**
     * Comes from the intent and is replaced in full by a successful showPullUrl. While it is null,
     * joinLiveRoom returns early and initViews joins no RTC channel.
     */
    public LivePullUrlEntity.LivePullInfo livePullInfo;
    /**
     * When empty, pullStream asks pullUrlPresenter for a URL instead of playing, and playback
     * starts later in showPullUrl.
     */
    public String pullUrl;
    /**
     * Value 1 selects the RTC video grid and never pulls a stream. Value 0 only pulls a stream and
     * joins no RTC channel at startup. Any other value does both.
     */
    public int liveType = 0;
    public RtcEngine rtcEngine;
    public CustomRelativeLayout videoContainer;
    public ImageView switchVideoSizeIV;
    public View videoControlPanel;
    public Handler handler;
    /**
     * Counts down to the lesson start. It is cancelled by hideWaitingViews once video arrives, and
     * cancelled and cleared by release.
     */
    public CountDownTimer waitTimer;
    /**
     * Kept sorted by ensureRemoteUser and changed only on the UI thread by the RTC callbacks. The
     * grid adapter is built on this list, so refreshRemoteVideos must run after any change for the
     * grid to show it.
     */
    public final ArrayList<StreamSlot> remoteUsers = new ArrayList<>();
    public WaterView watermarkIV;

    public View waiteContainer, waiteTeacherContainer;
    public TextView countDownTV;
    /**
     * Built on remoteUsers. It is not told of list changes by itself; refreshRemoteVideos calls
     * notifyDataSetChanged.
     */
    public final MultiSurfaceAdapter3 multiSurfaceAdapter = new MultiSurfaceAdapter3(remoteUsers);
    public TextView waiteTeacherTextTV;
    public RecyclerView multiRemoteVideoRecycler;
    public View multiRemoteVideoContainer;

    /**
     * Formats only minutes and seconds of the hour, so a span of an hour or more wraps back to
     * 00:00.
     */
    public final DateFormat timeFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());

    /**
     * The two video callbacks touch remoteUsers and views, so they move their work onto the UI
     * thread with runOnUiThread. The other callbacks only log.
     */
    public final IRtcEngineEventHandler rtcEventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onError(int err) {
            super.onError(err);
            Logger.log("agora错误信息" + err);
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            Logger.log("有人进入房间  uid=" + uid);
        }

        @Override
        public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
            super.onFirstLocalVideoFrame(width, height, elapsed);
            Logger.log("本地摄像头开启", "width=" + width + "  height=" + height + "  elapsed=" + elapsed);
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            Logger.log("进入房间成功", "channel=" + channel, "uid=" + uid, "elapsed=" + elapsed);
        }

        @Override
        public void onRemoteVideoStateChanged(final int uid, final int state, int reason, int elapsed) {
            super.onRemoteVideoStateChanged(uid, state, reason, elapsed);
            // Only state value 2 is acted on. Every other state change goes to super and is
            // otherwise ignored.
            if (state == 2) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // release may have destroyed the engine and set rtcEngine to null before
                        // this posted runnable runs. ensureRemoteUser needs a live engine to bind
                        // the view.
                        if (rtcEngine == null) {
                            return;
                        }
                        // True only when a new slot was created. A uid that is already known stops
                        // here without redrawing.
                        boolean add = ensureRemoteUser(MultiFunctionLiveRTMActivity2.this, uid);
                        if (!add) {
                            return;
                        }
                        // In the non-grid modes the slot is still created and bound, but the grid
                        // is not redrawn.
                        if (liveType != 1) {
                            return;
                        }
                        if (rtcEngine == null) {
                            return;
                        }
                        // This logs the last slot in sort order, which after the sort in
                        // ensureRemoteUser is not necessarily the uid that just joined.
                        Logger.log("新加入成员，刷新:" + remoteUsers.get(remoteUsers.size() - 1));
                        refreshRemoteVideos();
                    }
                });
            }
        }

        @Override
        public void onRemoteVideoStats(RemoteVideoStats remoteVideoStats) {
            super.onRemoteVideoStats(remoteVideoStats);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Stats with zero received bitrate are skipped entirely, so a sender that goes
                    // silent gets no timestamp refresh from this callback.
                    if (remoteVideoStats.receivedBitrate > 0) {
                        int uid = remoteVideoStats.uid;
                        if (rtcEngine == null) {
                            return;
                        }
                        boolean add = ensureRemoteUser(MultiFunctionLiveRTMActivity2.this, uid);

                        // forceRefresh starts true, so the first qualifying stats report refreshes
                        // every slot's timestamp. After that it is false and only the reporting
                        // uid's slot is refreshed.
                        for (StreamSlot user : remoteUsers) {
                            if (forceRefresh || uid == user.uid) {
                                user.refreshTimestamp();
                            }
                        }
                        forceRefresh = false;

                        // Removal goes through the iterator because removing from the list inside
                        // a for-each loop would throw ConcurrentModificationException.
                        Iterator<StreamSlot> iterator = remoteUsers.iterator();
                        boolean archive = false;
                        while (iterator.hasNext()) {
                            StreamSlot slot = iterator.next();
                            if (slot.isExpired()) {
                                Logger.log("移除uid:" + slot.uid);
                                iterator.remove();
                                archive = true;
                            }
                        }
                        // Redraws only when membership changed. For example, stats from a new uid
                        // set add, and an expired slot sets archive; a known uid with no expiries
                        // causes no redraw.
                        if (add || archive) {
                            refreshRemoteVideos();
                        }
                    }
                }
            });
        }
    };

    /**
     * Searches remoteUsers linearly for the uid. On a miss it creates a renderer view, binds it to
     * that uid on the engine, appends a slot and re-sorts the list, so a duplicate uid never gets
     * a second slot. The caller must ensure context.rtcEngine is non-null, as both callbacks do.
     * The return value is true only when a slot was added, which tells the caller to refresh the
     * adapter.
     */
    public static boolean ensureRemoteUser(MultiFunctionLiveRTMActivity2 context, int uid) {
        boolean exists = false;
        for (StreamSlot user : context.remoteUsers) {
            if (user.uid == uid) {
                exists = true;
                break;
            }
        }
        if (!exists) {
            SurfaceView surface = RtcEngine.CreateRendererView(context.getApplicationContext());
            context.rtcEngine.setupRemoteVideo(new VideoCanvas(surface, 1, uid));
            context.remoteUsers.add(new StreamSlot(uid, surface, false));
            // Sorting by StreamSlot's own ordering keeps grid positions independent of the order
            // in which users arrived.
            Collections.sort(context.remoteUsers);
            Logger.log("uid:" + uid + "还不存在，尝试拉视频流", "uids:" + context.remoteUsers);
        }
        return !exists;//需要添加到adapter
    }

    /**
     * Switching tabs hides the soft keyboard so it does not stay open over a page without an
     * input.
     */
    public TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            KeyboardUtils.hideSoftInput(MultiFunctionLiveRTMActivity2.this);
        }
    };

    /**
     * Seconds since the epoch from the intent, multiplied by 1000 in initViews. It is 0 when the
     * extra is missing, which puts the start in the past and skips the countdown.
     */
    public long startTime = 0L;
    /**
     * These LiveData fields are exposed through the getters below for observers outside this
     * class. They are set with setValue, so writes must happen on the main thread.
     */
    public MutableLiveData<Integer> integerLiveData = new MutableLiveData<>();
    public MutableLiveData<WaterDto> waterLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> booleanLiveData = new MutableLiveData<>();
    /**
     * Only logs connection changes. It is handed to ChatManager.login in joinLiveRoom.
     */
    public ConnectionListener connectionListener = new ConnectionListener() {
        @Override
        public void onConnected() {
            Logger.log("连接成功");
        }

        @Override
        public void onDisconnected() {
            Logger.log("断开连接");
        }
    };

    /**
     * Reverses enterFullScreen. It returns to portrait, fixes the top area at 210 dp, restores the
     * title, tabs and pager, and shows the link-mic button only while ChatManager reports calls
     * enabled. It then clears the fullscreen flags, sets a light status bar and rebuilds the grid
     * for the new size.
     */
    public void exitFullScreen() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//恢复竖屏小屏
        ((ConstraintLayout.LayoutParams) topContainer.getLayoutParams()).height = SizeUtils.dp2px(210.0F);
        topContainer.setVisibility(View.VISIBLE);
        titleContainer.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);

        // Biases of 0.9 and 0.8 push the small video window toward the lower right of its
        // constraints. enterFullScreen uses the same values, so the window sits in the same
        // relative place in both orientations.
        if (videoContainer.getVisibility() == View.VISIBLE) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) videoContainer.getLayoutParams();
            layoutParams.horizontalBias = 0.9f;
            layoutParams.verticalBias = 0.8f;
            videoContainer.setLayoutParams(layoutParams);
        }

        linkMicView.setVisibility(ChatManager.getInstance().callEnabled ? View.VISIBLE : View.GONE);
        switchVideoSizeIV.setSelected(false);
        //退出全屏显示状态
        final android.view.Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final View efv = window.getDecorView();
        efv.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        refreshRemoteVideos();
    }

    /**
     * Titles for the pager pages after the first. updatePageTitle reads entry position minus one.
     */
    public final ArrayList<String> textList = new ArrayList<>();

    /**
     * Chooses the column count from the number of remote users: 0 or 1 gives 1, 2 gives 2, and 3
     * or more gives 3. For example, 5 users make two rows of 3 and 2. A new GridLayoutManager is
     * installed each time, then the adapter is notified, and the waiting views are hidden as soon
     * as the adapter holds any item.
     */
    public final void refreshRemoteVideos() {
        int spanCount = remoteUsers.size() <= 3 ? (remoteUsers.size() <= 1 ? 1 : remoteUsers.size()) : 3;
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        multiRemoteVideoRecycler.setLayoutManager(layoutManager);
        multiSurfaceAdapter.notifyDataSetChanged();
        if (multiSurfaceAdapter.items.size() > 0) {
            hideWaitingViews();
        }
        Logger.log("开始刷新远端视频：" + (multiRemoteVideoRecycler.getVisibility() == View.VISIBLE), "adapterSize:" + multiSurfaceAdapter.getItemCount() + "   " + multiSurfaceAdapter.items.size());
    }

    public QADto currentQa = null;
    public MutableLiveData<SVG> svgLiveData = new MutableLiveData<>();
    public MutableLiveData<String> stringLiveData = new MutableLiveData<>();

    public MutableLiveData<SVG> getSvgLiveData() {
        return svgLiveData;
    }

    public int getLiveType() {
        return liveType;
    }

    public MutableLiveData<Integer> getIntegerLiveData() {
        return integerLiveData;
    }

    public MutableLiveData<String> getStringLiveData() {
        return stringLiveData;
    }

    public ArrayList<StreamSlot> getRemoteUsers() {
        return remoteUsers;
    }

    public MutableLiveData<Boolean> getBooleanLiveData() {
        return booleanLiveData;
    }

    public MutableLiveData<WaterDto> getWaterLiveData() {
        return waterLiveData;
    }

    /**
     * Runs when the start time has passed, either directly from initViews or through
     * checkTeacherJoined. It always hides the countdown. With the teacher online it hides the
     * teacher-wait view and either starts the stream or redraws the grid, depending on liveType;
     * otherwise it shows the teacher-wait view.
     */
    public final void checkTeacherState() {
        Logger.log("TeacherJoinRoom:" + ChatManager.getInstance().teacherOnline, "currentLiveModel:" + liveType);
        if (waiteContainer.getVisibility() == View.VISIBLE) {
            waiteContainer.setVisibility(View.GONE);
        }
        if (ChatManager.getInstance().teacherOnline) {
            waiteTeacherContainer.setVisibility(View.GONE);
            if (liveType != 1) {
                pullStream();
            } else {
                refreshRemoteVideos();
            }
        } else {
            waiteTeacherContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each step is guarded, so calling this repeatedly is harmless. It runs once video is actually
     * present, from refreshRemoteVideos or when the player starts playing.
     */
    public final void hideWaitingViews() {
        if (waiteContainer.getVisibility() == View.VISIBLE) {
            waiteContainer.setVisibility(View.GONE);
        }
        if (waiteTeacherContainer.getVisibility() == View.VISIBLE) {
            waiteTeacherContainer.setVisibility(View.GONE);
        }
        if (waitTimer != null) {
            waitTimer.cancel();
        }
    }

    /**
     * Static entry used by PlayerEventListener to reach the activity's instance method.
     */
    public static void hideWaiting(MultiFunctionLiveRTMActivity2 activity) {
        activity.hideWaitingViews();
    }

    /**
     * Stops and releases any previous player first, so only one player is bound to surfaceView at
     * a time. It builds a progressive source that checks whether to keep loading every 1048576
     * bytes (1024 × 1024) and prepares it. It does not start playback; startPlayback does that. A
     * new PlayerEventListener is attached to each new player.
     */
    public final void playVideo(String url) {
        if (player != null) {
            player.stop(false);
            player.release();
            player = null;
        }

        player = new SimpleExoPlayer.Builder(this).build();

        player.setVideoSurfaceView(surfaceView);

        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, AppHelper.userAgent);
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

        DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy =
                new DefaultLoadErrorHandlingPolicy();

        Uri videoUri = Uri.parse(url);

        MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                .setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(MediaItem.fromUri(videoUri));

        player.prepare(mediaSource);
        // 注册播放监听
        player.addListener(new PlayerEventListener());
    }

    /**
     * Position 0 publishes an empty title. Any other position n publishes textList entry n−1 when
     * it exists. For example, position 3 with two titles maps to index 2, which is out of range,
     * so the LiveData keeps its old value.
     */
    public final void updatePageTitle(int position) {
        if (position == 0) {
            stringLiveData.setValue("");
        } else {
            position--;
            if (position >= 0 && position < textList.size()) {
                stringLiveData.setValue(textList.get(position));
            }
        }
    }

    /**
     * Does nothing in grid mode. Otherwise it shows the loading text. With no URL it requests one,
     * which needs livePullInfo to be non-null, and the answer arrives in showPullUrl. With a URL
     * it plays at once.
     */
    public final void pullStream() {
        Logger.log("开始尝试拉流：" + pullUrl);
        if (liveType == 1) {
            return;
        }
        if (loadingTV.getVisibility() != View.VISIBLE) {
            loadingTV.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(pullUrl)) {
            pullUrlPresenter.loadLivePullUrl(livePullInfo.getLiveId().intValue(), AppHelper.getDeviceId(this));
        } else {
            playVideo(pullUrl);
            startPlayback();
        }
    }

    /**
     * Needs a player built by playVideo; it is always called right after that. It also hides the
     * loading text that pullStream showed.
     */
    public final void startPlayback() {
        player.setPlayWhenReady(true);
        if (loadingTV.getVisibility() == View.VISIBLE) {
            loadingTV.setVisibility(View.GONE);
        }
    }

    /**
     * Stops publishing the local microphone and camera and restores full player volume in mode 0.
     * It then removes the local preview from smallVideo and hides its container, leaving the user
     * as a silent viewer. It does nothing without an engine.
     */
    public final void resetVideoViews() {
        if (rtcEngine == null) {
            return;
        }
        rtcEngine.muteLocalAudioStream(true);
        rtcEngine.muteLocalVideoStream(true);
        if (liveType == 0) {
            if (player != null) {
                player.setVolume(1.0f);
            }
        }
        if (smallVideo.getChildCount() > 0) {
            // Only the first child is examined, and it is cast to SurfaceView, so smallVideo must
            // hold a SurfaceView preview first.
            SurfaceView surfaceView1 = (SurfaceView) smallVideo.getChildAt(0);
            if (surfaceView1 != null) {
                surfaceView1.setZOrderMediaOverlay(false);
                surfaceView1.setVisibility(View.GONE);
                smallVideo.removeAllViews();
            }
        }
        if (videoContainer.getVisibility() == View.VISIBLE) {
            videoContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Needs an engine and a logged-in user, whose uid becomes the RTC uid. After joining, it
     * enables video, the speakerphone, beauty effects and a 480x360, 15 fps portrait encoder. It
     * then calls resetVideoViews, so the user enters muted with no local preview.
     */
    public final void joinRtcChannel(String channelName) {
        if (rtcEngine == null || !UserManager.getInstance().isLoggedIn()) {
            return;
        }
        int uId = UserManager.getInstance().getCurrentUser().getUid().intValue();
        Logger.log("开始加入房间:" + channelName, "uId：" + uId);
        rtcEngine.joinChannel(null, channelName, null, uId);

        if (rtcEngine != null) {
            rtcEngine.enableVideo();
            rtcEngine.setEnableSpeakerphone(true);
            rtcEngine.setBeautyEffectOptions(true, new BeautyOptions(1, 0.7f, 0.5f, 0.1f));
            rtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                    VideoEncoderConfiguration.VD_480x360,
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                    0,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
            ));
        }
        resetVideoViews();
    }

    /**
     * Checks run in order: ban, then a 5-second rate limit, then empty text. This means empty text
     * sent within 5 seconds of the last message gets the rate message rather than the empty one.
     * For example, a message at 10000 ms blocks sending at 13000 ms (3000 < 5000) and allows it at
     * 15000 ms. The result is true once the text is handed to ChatManager, and only then is
     * lastSendTime updated.
     */
    public boolean sendChatMessage(String text, boolean group) {
        if (speechBanned) {
            ToastHelper.getInstance().showErrorMessage(this.getApplicationContext(), ("您已被禁言"));
            return false;
        }
        if (System.currentTimeMillis() - lastSendTime < 5000L) {
            ToastHelper.getInstance().showErrorMessage(this.getApplicationContext(), ("您发送信息速度过快，请稍后再试"));
            return false;
        }
        if (!TextUtils.isEmpty(text)) {
            if (group) {
                ChatManager.getInstance().getCallManager().sendRoomMessageWithListener(text, new ChatMessenger.GroupChatListener() {
                });
            } else {
                ChatManager.getInstance().getCallManager().sendMessageToTeacher(text, new ChatMessenger.PrivateChatListener() {
                    @Override
                    public void onSendError(XTMessage message, String error) {
                        ToastHelper.getInstance().showErrorMessage(MultiFunctionLiveRTMActivity2.this.getApplicationContext(), error);
                    }
                });
            }
            lastSendTime = System.currentTimeMillis();
            return true;
        }
        ToastHelper.getInstance().showErrorMessage(getApplicationContext(), "发送的信息不能为空");
        return false;
    }

    /**
     * Starts at 0, so the first message always passes the 5-second check.
     */
    public long lastSendTime = 0L;

    /**
     * currentLive true means a question pushed during the lesson: an existing dialog is reused and
     * reset in place. false means reviewing an earlier question: any open dialog is replaced and
     * shown with its result. A null qaDto is ignored.
     */
    public final void showQuestionDialog(QADto qaDto, boolean currentLive) {
        if (qaDto == null) {
            return;
        }
        // A dialog still showing can't be shown a second time, so one that is to be shown anew is
        // replaced.
        if (questionDialog != null && questionDialog.isAdded() && !currentLive) {
            questionDialog.dismiss();
            questionDialog = null;
        }
        if (questionDialog == null) {
            questionDialog = new QuestionDialog();
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("QuestionDialog_EXTRA_IS_LIVE", true);
        bundle.putParcelable("QuestionDialog_EXTRA_QA_INFO", qaDto);
        questionDialog.setArguments(bundle);
        // Shows the dialog when it has never been shown (no Dialog yet) or in review mode. A live
        // question already on screen is only reset.
        if (questionDialog.getDialog() == null || !currentLive) {
            questionDialog.show(getSupportFragmentManager(), "qaDialog");
        } else {
            questionDialog.reset();
        }
        // Both listeners are reassigned on every call, so they always act on this call's qaDto and
        // currentLive.
        questionDialog.submitListener = new QuestionDialog.SubmitListener() {

            @Override
            public void onSubmit(ArrayList<Integer> answers) {
                ChatManager.getInstance().getGroupManager().requestQaInfo(answers);
                ToastHelper.getInstance().showSuccessToast(getApplicationContext());
                // Marking the question as sent makes a later review keep the chosen answers,
                // because onReady clears the checks only when isSend is false.
                qaDto.setSend(true);
                questionDialog.dismiss();
            }
        };
        questionDialog.readyListener = new QuestionDialog.ReadyListener() {
            @Override
            public void onReady() {
                if (!currentLive) {
                    if (!qaDto.isSend()) {
                        questionDialog.clearChecked();
                    }
                    questionDialog.showResult();
                } else {
                    questionDialog.reset();
                }

                // The dialog can be closed with back but not by touching outside it.
                if (questionDialog.getDialog() != null) {
                    questionDialog.setCancelable(true);
                    questionDialog.getDialog().setCancelable(true);
                    questionDialog.getDialog().setCanceledOnTouchOutside(false);
                    Logger.log("设置关闭打开");
                }
            }
        };
    }

    @Override
    public int attachLayoutRes() {
        return R.layout.activity_multi_function_live_rtm2;
    }

    /**
     * Builds the session binding from the app component with settings and token holders and takes
     * both presenters from it. initViews and pullStream use them, so they must exist before those
     * run.
     */
    @Override
    public void initInjector() {
        SessionBinding.SessionBindingBuilder settingsComponent = SessionBinding.builder();
        settingsComponent.setComponentSource(AppHelper.appComponent);
        settingsComponent.settingsHolder = new SettingsHolder(this);
        settingsComponent.tokenHolder = new TokenHolder(this);
        SessionBinding settingsBinding = (SessionBinding) settingsComponent.build();
        presenter = settingsBinding.createSettings();
        pullUrlPresenter = settingsBinding.createAccount();
    }

    /**
     * Performs startup in this order: read the intent extras and set up the chosen video mode;
     * start the countdown or check the teacher; post the control-panel message; create the RTC
     * engine; register every chat listener; log into the chat room; join the RTC channel when
     * liveType is not 0; request the watermark.
     */
    @Override
    public void initViews() {
        AppHelper.setStatusBar(this);

        livePullInfo = (LivePullUrlEntity.LivePullInfo) getIntent()
                .getParcelableExtra("MultiFunctionLive_RTM_Activity2_EXTRA_LIVE_PULL_INFO");
        if (livePullInfo != null) {
            LessonDetailIntroEntity.LessonDetailIntroInfo detailInfo = (LessonDetailIntroEntity.LessonDetailIntroInfo) getIntent()
                    .getParcelableExtra("MultiFunctionLive_RTM_Activity2_EXTRA_LESSON_DETAIL_INFO");
            BaseLessonInfo lessonInfo = (BaseLessonInfo) getIntent()
                    .getParcelableExtra("MultiFunctionLive_RTM_Activity2_EXTRA_LESSON_INFO");
            pullUrl = livePullInfo.getPullUrl();
            // liveType, the cover and the wait logic are set only when lessonInfo is present;
            // otherwise liveType stays 0. detailInfo must be non-null whenever lessonInfo is.
            if (lessonInfo != null) {
                liveType = detailInfo.getLive_type();
                GlideApp.with(this).load(lessonInfo.getCover()).into(coverIV);
                Logger.log("currentLiveModel:" + liveType, "livePullInfo:" + livePullInfo);
                if (liveType == 1) {
                    Logger.log("初始化multiRemoteVideoRecycler");
                    GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
                    multiRemoteVideoRecycler.setLayoutManager(layoutManager);
                    multiRemoteVideoRecycler.setAdapter(multiSurfaceAdapter);
                    multiRemoteVideoContainer.setVisibility(View.VISIBLE);
                    surfaceView.setVisibility(View.GONE);
                    Logger.log("直播方案：agora");
                } else {
                    multiRemoteVideoContainer.setVisibility(View.GONE);
                    surfaceView.setVisibility(View.VISIBLE);
                    Logger.log("直播方案：rtmp");
                }
                // If the start is still ahead, for example by 90000 ms, a countdown of 90000 ms
                // ticking every 1000 ms is started. Otherwise the teacher check runs now.
                startTime = getIntent().getLongExtra("MultiFunctionLive_RTM_Activity2_EXTRA_START_TIME", 0L);
                long start = startTime * 1000L;//转成毫秒
                if (System.currentTimeMillis() < start) {
                    waiteContainer.setVisibility(View.VISIBLE);
                    waitTimer = new LiveCountdownTimer(this, start - System.currentTimeMillis(), 1000L);
                    waitTimer.start();
                } else {
                    checkTeacherState();
                }
                Logger.log("liveUrl:" + pullUrl);
                // Plays here only when the intent already carried a URL. Otherwise the URL is
                // fetched later through pullStream.
                if (liveType != 1) {
                    if (!TextUtils.isEmpty(pullUrl)) {
                        pullStream();
                    }
                }
            }
        }

        // The adapter is told whether grid mode is active. Keeping every page offscreen keeps all
        // fragments created, which lets findChatFragment reach chat pages that are not visible.
        pagerAdapter = new MultiFunctionLivePagerAdapter(getSupportFragmentManager(), this, liveType == 1);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        // Tab texts come from pagerAdapter.tabs and replace whatever setupWithViewPager set.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            tabLayout.getTabAt(i).setText(pagerAdapter.tabs.get(i).title);
        }
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        // The handler is created once. Message 10 is posted after 3000 ms here, and again in
        // onClick whenever the control panel is shown.
        if (handler == null) {
            handler = new ControlPanelHandler(this, Looper.getMainLooper());
        }
        handler.sendEmptyMessageDelayed(10, 3000L);
        //-----------rtc init
        try {
            // A failure to create the engine is rethrown as a RuntimeException, ending the screen
            // rather than running it without RTC.
            rtcEngine = RtcEngine.create(getApplicationContext(),
                    getString(R.string.agora_app_id),
                    rtcEventHandler);
            rtcEngine.setChannelProfile(0);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
        //-----------chat init
        ChatManager.getInstance().setMessageListener(new MessageListener(this));
        ChatManager.getInstance().setTallListener(new MuteListener(this));
        ChatManager.getInstance().setMemberCountListener(new RtmOnlineCountListener(this));
        ChatManager.getInstance().setCallListener(new MultiLiveLinkMicListener(this));
        ChatManager.getInstance().setPptSwitchListener(new RtmSecondaryPageCallback(this));
        ChatManager.getInstance().setPptDataListener(new RtmQuestionListCallback(this));
        ChatManager.getInstance().setPptDrawListener(new RtmMessageListener(this));
        ChatManager.getInstance().setQaListener(new RtmQaListener(this));
        ChatManager.getInstance().setSignInListener(new RtmSignInListener(this));
        ChatManager.getInstance().setPrizeDrawListener(new RtmPrizeDrawListener(this));
        ChatManager.getInstance().setShareScreenListener(new RtmShareScreenListener(this));
        ChatManager.getInstance().memberListener = new RtmTimerListener(this);

        joinLiveRoom();
        // Modes other than 0 join an RTC channel named after the live id.
        if (livePullInfo != null && liveType != 0) {
            joinRtcChannel(String.valueOf(livePullInfo.getLiveId()));
        }

        // 获取网校水印
        UserManager userInfoManager = UserManager.getInstance();
        // The watermark is requested only for a logged-in user, using that user's school id and
        // uid. The result reaches showWatermark and then hideLoading.
        if (userInfoManager.isLoggedIn()) {
            // 请求网络获取水印
            UserInfo userInfo = userInfoManager.getCurrentUser();
            presenter.loadWatermark(userInfo.getAboutSchoolId().longValue(), userInfo.getUid().longValue());
        }
    }

    /**
     * Displays whatever watermark is last in the store, whether or not this request saved a new
     * one.
     */
    @Override
    public void hideLoading() {
        showStoredWatermark();
    }

    /**
     * Takes the last entry from WaterStore. A null or empty store shows nothing. Otherwise it
     * publishes the entry to waterLiveData, loads its image, applies opacity and selects the
     * display mode.
     */
    public void showStoredWatermark() {
        List<WaterDto> allWaters = WaterStore.getInstance().getAllWaters();
        WaterDto waterDto = null;
        if (allWaters != null && allWaters.size() > 0) {
            waterDto = allWaters.get(allWaters.size() - 1);
        }
        if (waterDto != null) {
            waterLiveData.setValue(waterDto);
            // An updated watermark bypasses Glide's disk and memory caches, so a changed image at
            // the same URL is fetched fresh. An unchanged one may come from cache.
            if (waterDto.isUpdate()) {
                Logger.log("显示新水印");
                // No image load is started for an activity that is already finishing.
                if (!this.isFinishing()) {
//                    请求到这个水印
                    GlideApp.with(this)
                            .load(waterDto.getWatermarkUrl())
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(watermarkIV);
                }
            } else {
                Logger.log("显示老水印");
                if (!this.isFinishing()) {
                    GlideApp.with(this)
                            .load(waterDto.getWatermarkUrl())
                            .into(watermarkIV);
                }
            }
            // Opacity is on a 0–255 scale and becomes a view alpha from 0 to 1. For example, 128
            // gives about 0.502.
            if (waterDto.getOpacity() != null) {
                int opacity = waterDto.getOpacity();
                watermarkIV.setAlpha(opacity / 255f);
            }
            int is_fix_watermark;
//        确定水印类型
            WatermarkMode tag;
            is_fix_watermark = waterDto.getIs_fix_watermark();
            int alpha = 0;
            if (waterDto.getOpacity() != null) {
                alpha = waterDto.getOpacity();
            }
            int interval = 0;
            if (waterDto.getInterval() != null) {
                interval = waterDto.getInterval();
            }

            // configure is called for each mode whose value equals is_fix_watermark. When none
            // match, configure is not called, but showWatermark still runs.
            tag = WatermarkMode.FLOAT_TYPE;
            if (tag.value == is_fix_watermark) {
                watermarkIV.configure(tag, alpha, interval);
            }
            tag = WatermarkMode.FIXED_TYPE;
            if (tag.value == is_fix_watermark) {
                watermarkIV.configure(tag, alpha, interval);
            }
            tag = WatermarkMode.MARQUEE;
            if (tag.value == is_fix_watermark) {
                watermarkIV.configure(tag, alpha, interval);
            }
            tag = WatermarkMode.NONE;
            if (tag.value == is_fix_watermark) {
                watermarkIV.configure(tag, alpha, interval);
            }
            tag = WatermarkMode.EVERY_WHERE;
            if (tag.value == is_fix_watermark) {
                //       每个地方都显示
                watermarkIV.configure(tag, alpha, interval);
            }
            watermarkIV.showWatermark();
        }
    }

    /**
     * In landscape, back leaves full screen instead of leaving the screen.
     */
    @Override
    public void onBackPressed() {
        Logger.log("onBackPressed:" + ScreenUtils.isLandscape());
        if (ScreenUtils.isLandscape()) {
            exitFullScreen();
        } else {
            super.onBackPressed();
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            // Walks the link-mic states: the first tap requests and turns the button red; tapping
            // while waiting only warns; tapping while connected stops the call, turns the button
            // green and clears both flags.
            case R.id.link_mic:
                if (linkMicRequested) {
                    if (linkMicAccepted) {
                        ChatManager.getInstance().getShareManager().stopCall();
                        linkMicView.setVisibility(View.VISIBLE);
                        linkMicName.setText("申请连麦");
                        linkMicView.setCardBackgroundColor(getResources().getColor(R.color.green));
                        linkMicRequested = false;
                        linkMicAccepted = false;
                        // Mode 0 leaves the RTC channel entirely and restores player volume. Other
                        // modes stay in the channel and only mute and clear the local preview.
                        if (liveType == 0) {
                            if (rtcEngine != null) {
                                rtcEngine.leaveChannel();
                                rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
                            }
                            if (player != null) {
                                player.setVolume(1.0f);
                            }
                        } else {
                            if (rtcEngine != null) {
                                resetVideoViews();
                            }
                        }
                    } else {
                        ToastHelper.getInstance().showErrorMessage(getApplicationContext(), ("请勿重复举手"));
                    }
                } else {
                    linkMicRequested = true;
                    ChatManager.getInstance().getShareManager().requestCall();
                    linkMicName.setText("等待同意");
                    linkMicView.setCardBackgroundColor(getResources().getColor(R.color.red));
                }
                break;
            // Acts only in mode 0 and only when the current pull info has no URL. The answer comes
            // back through showPullUrl.
            case R.id.reload_live:
                if (liveType == 0) {
                    if (TextUtils.isEmpty(livePullInfo.getPullUrl())) {
                        pullUrlPresenter.loadLivePullUrl(livePullInfo.getLiveId().intValue(), d.v.AppHelper.getDeviceId(this));
                    }
                }
                break;
            case R.id.switch_video_size:
                if (ScreenUtils.isLandscape()) {
                    exitFullScreen();
                } else {
                    enterFullScreen(true);
                }
                break;
            case R.id.re_link:
                joinLiveRoom();
                break;
            // Tapping toggles the control panel. Showing it posts message 10 again after 3000 ms.
            case R.id.top_control_view:
                if (videoControlPanel.getVisibility() == View.VISIBLE) {
                    videoControlPanel.setVisibility(View.GONE);
                } else {
                    videoControlPanel.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessageDelayed(10, 3000L);
                }
                KeyboardUtils.hideSoftInput(this);
                break;
            default:
                break;
        }
    }

    /**
     * allVideo true hides the pager and stretches the top area to full height (−1 is
     * MATCH_PARENT). false hides the top area and keeps the pager. Both hide the title, tabs and
     * link-mic button, turn on immersive sticky fullscreen, and rebuild the grid for the new size.
     */
    public void enterFullScreen(boolean allVideo) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

        titleContainer.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(allVideo ? View.GONE : View.VISIBLE);
        topContainer.setVisibility(allVideo ? View.VISIBLE : View.GONE);
        linkMicView.setVisibility(View.GONE);

        if (videoContainer.getVisibility() == View.VISIBLE) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) videoContainer.getLayoutParams();
            layoutParams.horizontalBias = 0.9f;
            layoutParams.verticalBias = 0.8f;
            videoContainer.setLayoutParams(layoutParams);
        }
        if (allVideo) {
            ((ConstraintLayout.LayoutParams) topContainer.getLayoutParams()).height = -1;
        }
        switchVideoSizeIV.setSelected(true);
        //全屏显示状态，隐藏状态栏
        final android.view.Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final View efv = window.getDecorView();
        efv.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        refreshRemoteVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        release();
    }

    /**
     * Set at the end of release so that later calls return at once.
     */
    public boolean destroyed = false;

    /**
     * Releasing on pause while finishing stops the player, chat and RTC as soon as the user
     * leaves, rather than waiting for onDestroy. The destroyed flag keeps onDestroy from repeating
     * it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (isFinishing()) {
            release();
        }
    }

    /**
     * Ends the call and chat session, stops and releases the player, cancels the countdown, then
     * leaves the channel and destroys the engine. rtcEngine is set to null so posted RTC runnables
     * and other engine users return early.
     */
    public final void release() {
        if (destroyed) {
            return;
        }
        ChatManager.getInstance().getShareManager().stopCall();
        ChatManager.getInstance().release();
        if (player != null) {
            player.setPlayWhenReady(false);
            player.stop(true);
            player.release();
            player = null;
        }

        if (waitTimer != null) {
            waitTimer.cancel();
            waitTimer = null;
        }

        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
            RtcEngine.destroy();
            rtcEngine = null;
        }
        destroyed = true;
    }

    @Override
    public void showWatermark(WatermarkEntity waterMarkResponse) {
        // Only code 0 saves anything. The response is stored, not displayed; display comes from
        // showStoredWatermark, which hideLoading runs when a request completes.
        if (waterMarkResponse.getCode() == 0L) {
            WaterDto data = waterMarkResponse.getData();
//            保存水印
            WaterRecordManager.getInstance().saveWater(data);
            Logger.log("存储水印" + data.getWatermarkUrl());
        }
    }

    /**
     * A non-zero code is ignored without a message. Code 0 replaces livePullInfo. An empty URL
     * shows a load-failed toast. Otherwise the URL is stored, so later pullStream calls play
     * directly, and playback starts.
     */
    @Override
    public void showPullUrl(LivePullUrlEntity response) {
        if (response.getCode() == 0L) {
            livePullInfo = response.getData();
            if (!TextUtils.isEmpty(livePullInfo.getPullUrl())) {
                pullUrl = livePullInfo.getPullUrl();
                playVideo(pullUrl);
                startPlayback();
            } else {
                ToastHelper.getInstance().showErrorMessage(getApplicationContext(), "加载直播失败，请重试");
            }
        }
    }

    /**
     * Empty text is ignored. Text that fails to parse is printed and leaves svgLiveData unchanged,
     * so observers keep the previous drawing. setValue requires the main thread.
     */
    public final void drawSvg(String svgText) {
        Logger.log("绘制信息", svgText);
        if (TextUtils.isEmpty(svgText)) {
            return;
        }
        try {
            SVG svg = SVG.getFromString(svgText);
            svgLiveData.setValue(svg);
        } catch (SVGParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs a logged-in user and a livePullInfo with chat details, since both are read without
     * null checks. It sets the chat name and avatar and logs in with a token built from the
     * current time in seconds and the room id. The flag passed is true for every liveType except
     * 0. The re_link button calls it again to reconnect.
     */
    public final void joinLiveRoom() {
        if (livePullInfo == null) {
            return;
        }
        int videoRoomId = livePullInfo.getLiveId();
        String chatNickname = livePullInfo.getChat().getChat_nkn();
        String avatar = UserManager.getInstance().getCurrentUser().getUserface();
        UserInfo userInfo = UserManager.getInstance().getCurrentUser();
        // Milliseconds divided by 1000 truncate, so 5999 ms gives 5 seconds.
        XTToken token = new XTToken("YOUR_TOKEN_SECRET", System.currentTimeMillis() / 1000L, videoRoomId);
        ChatManager.getInstance().setUserInfo(chatNickname, avatar);
        ChatManager.getInstance().login(this, token, userInfo.getUid().intValue(), liveType != 0, connectionListener);
    }

    /**
     * Static entries that let callers holding the activity reach its instance methods.
     */
    public static void pullLiveStream(MultiFunctionLiveRTMActivity2 context) {
        context.pullStream();
    }

    public static void updatePageTitleOf(MultiFunctionLiveRTMActivity2 context, int currentItem) {
        context.updatePageTitle(currentItem);
    }

    public static void checkTeacherJoined(MultiFunctionLiveRTMActivity2 context) {
        context.checkTeacherState();

    }

    /**
     * A message whose receiver equals the live id goes to the group chat page (type 0); any other
     * receiver goes to the private page (type 1). For example, with live id 42, receiver "42" is
     * group and "7" is private. With no matching fragment the message is dropped but still logged.
     */
    public static void dispatchChatMessage(MultiFunctionLiveRTMActivity2 activity, XTMessage message) {
//        在聊天fragment显示
        if (String.valueOf(activity.livePullInfo.getLiveId().intValue()).equals(message.getReceive())) {
            LiveChatFragment chatFragment = activity.findChatFragment(0);
            if (chatFragment != null) {
                chatFragment.addMessage(message);
            }
            Logger.log("群聊消息：" + message.getMessage());
        } else {
            LiveChatFragment chatFragment = activity.findChatFragment(1);
            if (chatFragment != null) {
                chatFragment.addMessage(message);
            }
            Logger.log("私聊消息" + message.getMessage());
        }
    }


    /**
     * Applies the same input state and message to both the group and the private chat pages,
     * skipping any page not found.
     */
    public static void notifyChatStatus(MultiFunctionLiveRTMActivity2 context, boolean status, String message) {
        LiveChatFragment groupFragment = context.findChatFragment(0);
        if (groupFragment != null) {
            groupFragment.setInputState(status, message);
        }
        LiveChatFragment privateFragment = context.findChatFragment(1);
        if (privateFragment != null) {
            privateFragment.setInputState(status, message);
        }
    }

    /**
     * Returns the first attached LiveChatFragment with the given chatType, or null when none is
     * attached.
     */
    public final LiveChatFragment findChatFragment(int type) {
        for (Fragment childFragment : getSupportFragmentManager().getFragments()) {
            if (childFragment instanceof LiveChatFragment) {
                LiveChatFragment chatFragment = (LiveChatFragment) childFragment;
                if (chatFragment.chatType == type) {
                    return chatFragment;
                }
            }
        }
        return null;
    }

    /**
     * Starts true so the first stats report refreshes every slot; onRemoteVideoStats then sets it
     * false.
     */
    public boolean forceRefresh = true;


    /**
     * Hides the waiting views as soon as playback actually starts. Playback errors are only
     * logged, and nothing retries.
     */
    public class PlayerEventListener implements Player.EventListener {
        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            Logger.log("isPlaying:" + isPlaying);
            if (isPlaying) {
                MultiFunctionLiveRTMActivity2.hideWaiting(MultiFunctionLiveRTMActivity2.this);
            }

        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            Logger.log(error);
        }
    }
}
