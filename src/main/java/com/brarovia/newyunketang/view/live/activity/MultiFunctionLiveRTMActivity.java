/*
 * Plays a live lesson in one of two ways: a normal live streams a pull URL through LibVLC, and any
 * other live type joins a voice/video channel whose remote users appear in a grid or beside PPT
 * pages with an SVG drawing overlay. initViews reads the intent extras and creates the RTC engine.
 * It then registers a set of ChatManager listeners, each handed this activity, logs into the chat
 * room, and starts either the VLC player or the channel join. Those listeners and the RTC
 * callbacks call back into the public fields and methods. MutableLiveData fields publish mode,
 * remote users, PPT URL, SVG and link-mic state to observers. onDestroy releases the player, the
 * engine and the chat manager.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.brarovia.newyunketang.utils.GlideApp;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGImageView;
import com.caverock.androidsvg.SVGParseException;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;
import com.brarovia.newyunketang.model.entity.LivePullUrlEntity;
import com.brarovia.newyunketang.model.entity.WatermarkEntity;
import com.brarovia.newyunketang.view.live.adapter.MultiFunctionLivePagerAdapter;
import com.brarovia.newyunketang.view.live.adapter.MultiSurfaceAdapter;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.tabs.TabLayout;

import app.base.BaseActivity;
import app.presenter.LivePullUrlPresenterImpl;
import app.presenter.LivePullUrlView;
import app.presenter.WatermarkPresenterImpl;
import app.presenter.WatermarkView;
import app.di.component.SessionBinding;
import app.di.network.SettingsHolder;
import app.di.network.TokenHolder;
import app.common.Logger;
import app.common.ToastHelper;
import app.common.UserManager;
import app.common.VideoHelper;
import app.live.callback.ShareScreenListener;
import app.live.callback.RtmMessageCallback;
import app.live.callback.RtmMuteCallback;
import app.live.callback.MultiControlPanelHandler;
import app.live.callback.LinkMicListener;
import app.live.callback.MultiLiveErrorListener;
import app.live.callback.MultiChatHistoryListener;
import app.live.callback.ClassStateListener;
import app.live.callback.MultiPrizeDrawListener;
import app.live.callback.MultiQaListener;
import app.live.callback.RtmSpanSizeLookup;
import app.live.callback.RtmPageCallback;
import app.live.callback.MultiSignInListener;
import app.live.model.StreamSlot;
import chat.room.ChatManager;
import app.signal.listener.ConnectionListener;
import app.local.store.WaterRecordManager;
import app.store.WaterStore;
import app.watermark.WatermarkMode;

import androidx.lifecycle.MutableLiveData;
import d.v.AppHelper;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

/**
 * Implements the watermark and pull-URL presenter callbacks and MediaPlayer.EventListener, so VLC
 * player events arrive in onEvent once startPull registers this activity.
 */
@Deprecated
@SuppressLint("SourceLockedOrientationActivity")
public class MultiFunctionLiveRTMActivity extends BaseActivity implements WatermarkView,
        MediaPlayer.EventListener, LivePullUrlView {

    /**
     * liveMode picks whether the PPT area or the remote-video grid is visible; it starts at
     * MODE_PPT, and toggleLiveMode flips between the two values.
     */
    private static final int MODE_REMOTE = 0;  // 远端视频模式
    private static final int MODE_PPT = 1;     // PPT模式

    /**
     * The branches mostly test liveType != LIVE_TYPE_NORMAL, so any type other than 0 takes the
     * RTC path. The remote-video callback, however, only goes on to lay out the grid for
     * LIVE_TYPE_PPT.
     */
    public static final int LIVE_TYPE_NORMAL = 0;
    public static final int LIVE_TYPE_PPT = 1;

    /**
     * Both presenters are assigned in initInjector. initViews calls presenter.loadWatermark, so
     * the injector must have run first.
     */
    public WatermarkPresenterImpl presenter;
    public LivePullUrlPresenterImpl dataPresenter;

    // 聊天相关
    public final ArrayList<XTMessage> chatMessages = new ArrayList<>();
    public boolean chatReady = false;

    // 麦克风相关
    public boolean linkMicRequested = false;    // 是否举手
    /**
     * A second tap on the link-mic button only stops the call when this is true; while it is
     * false, a repeat tap just shows the repeated-hand-raise warning.
     */
    public boolean linkMicActive = false;       // 是否麦克风权限拿到
    public int liveMode = MODE_PPT;

    public int liveType = LIVE_TYPE_NORMAL;  // 直播类型
    public TextView reLinkTV;               // 重新连接按钮
    public ViewPager viewPager;             // 聊天区域的viewpager
    public TabLayout tabLayout;             // tab
    public MultiFunctionLivePagerAdapter pagerAdapter;
    public View surfaceContainer;
    public TextView linkMicName;
    public CardView linkMicView;
    public CheckBox switchVideoSizeCB;
    public View titleContainer;
    public View bottomView;
    public CustomRelativeLayout videoContainer;
    public TextView titleTV;
    public ImageView coverIV;
    public FrameLayout smallVideo;
    public FrameLayout bigVideo;
    public View pptContainer;
    public ImageView pptIV;
    public SVGImageView pptDrawIV;
    public RecyclerView multiRemoteVideoContainerRecycler;
    public WaterView watermarkIV;
    public ImageView switchPPTTypeIV;

    /**
     * Each new uid's slot is added here and the list is re-sorted after every insertion. The same
     * list object is passed to remoteVideoAdapter and to remoteUsersData, so changes show up
     * through both once they are refreshed.
     */
    public ArrayList<StreamSlot> remoteUsers = new ArrayList<>();
    // 远端视频
    public MultiSurfaceAdapter remoteVideoAdapter = new MultiSurfaceAdapter(remoteUsers);
    /**
     * Null until initViews creates it, and set back to null in onDestroy after the engine is
     * destroyed; most methods return early when it is null.
     */
    public RtcEngine rtcEngine;

    // Handle UI Change
    public Handler uiHandler;
    public PrizeDrawDialog prizeDrawDialog;
    public QuestionDialog questionDialog;
    public SignInDialog signInDialog;

    public View vlcContainer;
    public SurfaceView surfaceView;
    public MediaPlayer mediaPlayer;
    public IVLCVout vlcOut;
    private LibVLC libVLC;
    public String pullUrl;
    public LivePullUrlEntity.LivePullInfo livePullInfo;
    public View videoControlPanel;

    /**
     * Agora delivers these callbacks off the main thread, so the handlers that touch remoteUsers
     * or views wrap their work in runOnUiThread. The list and adapter therefore change only on the
     * UI thread.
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
            Logger.log("本地摄像头开启", "width=" + width + "  height=" + height + "  " +
                    "elapsed=" + elapsed);
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            Logger.log("进入房间成功", "channel=" + channel, "uid=" + uid, "elapsed=" + elapsed);
        }

        @Override
        public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
            // Only the state value 2 is acted on; every other state change is passed to super and
            // otherwise ignored.
            super.onRemoteVideoStateChanged(uid, state, reason, elapsed);
            // 远端用户打开视频流
            if (state == 2) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 远端视频流到的时候就可以进行渲染了
                        if (!addRemoteUser(MultiFunctionLiveRTMActivity.this, uid)) return;

                        if (liveType != LIVE_TYPE_PPT || rtcEngine == null) {
                            return;
                        }

                        // The first new remote user in a PPT live applies the current liveMode
                        // layout exactly once. Later arrivals only refresh the grid.
                        if (firstRemoteLoad) {
                            firstRemoteLoad = false;
                            if (liveMode == MODE_REMOTE) {
                                showRemoteVideoMode();
                            } else {
                                showPptMode();
                            }
                        }

                        // After the sort in addRemoteUser, the last element is the highest-ordered
                        // slot, not necessarily the user that just joined.
                        Logger.log("新加入成员，刷新:" + remoteUsers.get(remoteUsers.size() - 1));
                        refreshRemoteVideos();
                    }

                });
            }
        }

        @Override
        public void onRemoteVideoStats(RemoteVideoStats remoteStats) {
            super.onRemoteVideoStats(remoteStats);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (remoteStats.receivedBitrate > 0) {
                        boolean needRefresh = false;

                        int uid = remoteStats.uid;
                        if (addRemoteUser(MultiFunctionLiveRTMActivity.this, uid))
                            needRefresh = true;
                        for (StreamSlot one : remoteUsers) {
                            if (pendingRemoteRefresh || uid == one.uid)
                                one.refreshTimestamp();
                        }
                        pendingRemoteRefresh = false;

                        // Removal goes through the Iterator because removing from an ArrayList
                        // inside a for-each loop would throw ConcurrentModificationException.
                        Iterator<StreamSlot> iterator = remoteUsers.iterator();
                        while (iterator.hasNext()) {
                            StreamSlot one = iterator.next();
                            if (one.isExpired()) {

                                Logger.log("移除uid:" + one.uid);
                                iterator.remove();
                                needRefresh = true;
                            }
                        }
                        // The grid is only rebuilt when a slot was added or removed, not on every
                        // stats report.
                        if (needRefresh)
                            refreshRemoteVideos();
                    }

                }
            });
        }
    };

    /**
     * 加入到会话 (防重复)
     *
     * @param uid 用户id
     * @return 新人还是老人
     */
    public static boolean addRemoteUser(MultiFunctionLiveRTMActivity activity, int uid) {
        boolean oldMan = false;
        for (StreamSlot one : activity.remoteUsers) {
            if (one.uid == uid) {
                oldMan = true;
                break;
            }
        }

        if (oldMan) {
            Logger.log("uid:" + uid + "已经存在，不再加入", "uids:" + activity.remoteUsers);
        } else {
            SurfaceView surfaceView = RtcEngine.CreateRendererView(activity.getApplicationContext());
            activity.remoteUsers.add(new StreamSlot(uid, surfaceView, false));
            Collections.sort(activity.remoteUsers);
            VideoCanvas remote = new VideoCanvas(surfaceView,
                    uid == 1 ? 2 : 1,
                    uid);
            activity.rtcEngine.setupRemoteVideo(remote);
            Logger.log("uid:" + uid + "还不存在，尝试拉视频流",
                    "uids:" + activity.remoteUsers);
        }
        return !oldMan;
    }

    /**
     * Remembers where the last ACTION_DOWN landed, so onTouch can tell a tap from a drag.
     */
    public float touchDownX = 0;
    public float touchDownY = 0;

    public boolean firstRemoteLoad = true;

    /**
     * Starts true so the first positive stats report refreshes every existing slot's timestamp. It
     * is cleared right after that report.
     */
    public boolean pendingRemoteRefresh = true;
    public MutableLiveData<ArrayList<StreamSlot>> remoteUsersData = new MutableLiveData<>();
    public MutableLiveData<Integer> modeData = new MutableLiveData<>();
    /**
     * Switching chat tabs hides the soft keyboard; reselect and unselect do nothing.
     */
    public TabLayout.OnTabSelectedListener tabChangeListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            KeyboardUtils.hideSoftInput(MultiFunctionLiveRTMActivity.this);
        }
    };

    /**
     * Set by refreshRemoteVideos to the position of the slot with uid 1. It keeps its previous
     * value when no such slot exists.
     */
    public int selectedRemoteIndex = 0;

    /**
     * Does nothing without a player. With a current video track, it asks VideoHelper to fit the
     * track size, passing a 200 dp bound in portrait and 0 in landscape, and applies the result
     * when its width times height is positive. A missing track or an unusable size falls back to
     * the full screen size.
     */
    public final void adjustVideoSize() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            Media.VideoTrack videoTrack = mediaPlayer.getCurrentVideoTrack();
            if (videoTrack != null) {
                Logger.log("视频测量 width:" + videoTrack.width, "height:" + videoTrack.height);
                VideoHelper.VideoSize size = VideoHelper.computeVideoSize(videoTrack.width, videoTrack.height,
                        getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE
                                ? SizeUtils.dp2px(200.0F) : 0);
                if (size != null) {
                    int width = size.width;
                    int height = size.height;
                    if (height * width > 0) {
                        setVideoSize(width, height);
                        return;
                    }
                }
            } else {
                Logger.log("视频测量失败");
            }
            setVideoSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        }
    }

    /**
     * In PPT mode it only publishes remoteUsers to remoteUsersData (setValue, so main thread
     * only). In remote mode it shows or hides the grid and builds a new GridLayoutManager whose
     * column count depends on the user count. It also records the index of uid 1 and then notifies
     * the adapter.
     */
    public final void refreshRemoteVideos() {
        if (this.liveMode == MODE_PPT) {
            remoteUsersData.setValue(remoteUsers);
        } else {
            Logger.log("remoteVideoSize:" + remoteUsers);
            if (remoteUsers.size() != 0) {
                multiRemoteVideoContainerRecycler.setVisibility(View.VISIBLE);
                GridLayoutManager layoutManager;
                if (linkMicStateData != null && linkMicStateData.getValue() != null &&
                        linkMicStateData.getValue()) {
                    // While linked to the mic, one slot is left out of the column count, clamped
                    // to 1..3. For example, 5 users gives min(4, 3) = 3 columns and 2 users gives
                    // 1 column. Without the link, 2 users gives 2 columns.
                    int spanCount = remoteUsers.size() - 1 >= 3 ? 3 :
                            (remoteUsers.size() - 1 <= 0 ? 1 : remoteUsers.size() - 1);
                    layoutManager = new GridLayoutManager(MultiFunctionLiveRTMActivity.this, spanCount);
                } else {
                    int spanCount = remoteUsers.size() >= 3 ? 3 :
                            (remoteUsers.size() == 0 ? 1 : remoteUsers.size());
                    layoutManager = new GridLayoutManager(MultiFunctionLiveRTMActivity.this, spanCount);
                }
                multiRemoteVideoContainerRecycler.setLayoutManager(layoutManager);
                for (int i = 0; i < remoteUsers.size(); i++) {
                    if (remoteUsers.get(i).uid == 1) {
                        selectedRemoteIndex = i;
                        break;
                    }
                }
                // A new span lookup is attached to every new layout manager, so each rebuild keeps
                // the per-item span sizing.
                layoutManager.setSpanSizeLookup(new RtmSpanSizeLookup(this, layoutManager));
                remoteVideoAdapter.notifyDataSetChanged();
            } else {
                multiRemoteVideoContainerRecycler.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initInjector() {
        // Builds the session component from AppHelper.appComponent plus holders bound to this
        // activity. The two presenters come from createSettings and createAccount, in that order.
        SessionBinding.SessionBindingBuilder builder = SessionBinding.builder();
        builder.setComponentSource(AppHelper.appComponent);
        builder.settingsHolder = new SettingsHolder(this);
        builder.tokenHolder = new TokenHolder(this);
        SessionBinding activityComponent = (SessionBinding) builder.build();
        this.presenter = activityComponent.createSettings();
        this.dataPresenter = activityComponent.createAccount();
    }

    @Override
    public void initViews() {
        Logger.log("initViewsXXXX");
        AppHelper.setStatusBar(this);
        // The pull info is the key extra: without it liveType stays LIVE_TYPE_NORMAL, the chat
        // login is skipped and no RTC channel is joined.
        livePullInfo = getIntent().
                getParcelableExtra("MultiFunctionLive_RTM_Activity_EXTRA_LIVE_PULL_INFO");

        if (livePullInfo != null) {
            LessonDetailIntroEntity.LessonDetailIntroInfo lessonDetailIntroInfo = getIntent().
                    getParcelableExtra("MultiFunctionLive_RTM_Activity_EXTRA_LESSON_DETAIL_INFO");
            BaseLessonInfo baseLessonInfo = getIntent().
                    getParcelableExtra("MultiFunctionLive_RTM_Activity_EXTRA_LESSON_INFO");
            if (baseLessonInfo != null) {
                // liveType only changes when both the lesson extra and the pull info are present;
                // a missing detail extra keeps the current type.
                liveType = lessonDetailIntroInfo != null ? lessonDetailIntroInfo.getLive_type() : liveType;
                if (liveType == LIVE_TYPE_PPT)
                    switchPPTTypeIV.setVisibility(View.VISIBLE);
                else switchPPTTypeIV.setVisibility(View.GONE);
                GlideApp.with(MultiFunctionLiveRTMActivity.this)
                        .load(baseLessonInfo.getCover())
                        .into(coverIV);
                Logger.log("currentLiveModel:" + liveType);
            }
        }
        // The pager adapter is told whether this is an RTC-type live, and the tab titles are then
        // copied from its tabs list index by index.
        this.pagerAdapter = new MultiFunctionLivePagerAdapter(getSupportFragmentManager(),
                MultiFunctionLiveRTMActivity.this, liveType != LIVE_TYPE_NORMAL);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.tabLayout.setupWithViewPager(this.viewPager);
        // An offscreen limit equal to the page count keeps every chat page's fragment alive. That
        // way findChatFragment can reach both chat types even when a tab was never shown.
        this.viewPager.setOffscreenPageLimit(this.pagerAdapter.getCount());
        for (int i = 0; i < this.pagerAdapter.getCount(); i++) {
            this.tabLayout.getTabAt(i).setText(pagerAdapter.tabs.get(i).title);
        }

        this.tabLayout.addOnTabSelectedListener(tabChangeListener);

        GridLayoutManager layoutManager = new GridLayoutManager(MultiFunctionLiveRTMActivity.this, 3);
        multiRemoteVideoContainerRecycler.setLayoutManager(layoutManager);

        multiRemoteVideoContainerRecycler.setAdapter(remoteVideoAdapter);

        if (uiHandler == null) {
            uiHandler = new MultiControlPanelHandler(this, Looper.getMainLooper());
        }

        // Schedules message 10 three seconds after start, the same delay used whenever the control
        // panel is reopened.
        uiHandler.sendEmptyMessageDelayed(10, 3000);
        // The engine is created for every live type, normal included, because link-mic also uses
        // it. Any creation failure is rethrown as a RuntimeException carrying the stack trace.
        try {
            rtcEngine = RtcEngine.create(getApplicationContext(),
                    getString(R.string.agora_app_id), rtcEventHandler);
            rtcEngine.setChannelProfile(0);
        } catch (Exception e) {
            Log.e("MultiFunctionLive", Log.getStackTraceString(e));
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }

        // All ChatManager listeners are registered before joinLiveChat logs in, so events arriving
        // right after login already have a handler.
        ChatManager.getInstance().setMessageListener(new RtmMessageCallback(this));

        ChatManager.getInstance().setTallListener(new RtmMuteCallback(this));

        ChatManager.getInstance().setPptSwitchListener(new ClassStateListener(this));

        ChatManager.getInstance().setPptDataListener(new MultiChatHistoryListener(this));

        ChatManager.getInstance().setPptDrawListener(new MultiLiveErrorListener(this));

        ChatManager.getInstance().setQaListener(new MultiQaListener(this));

        ChatManager.getInstance().setSignInListener(new MultiSignInListener(this));

        ChatManager.getInstance().setPrizeDrawListener(new MultiPrizeDrawListener(this));

        ChatManager.getInstance().setCallListener(new LinkMicListener(this));

        ChatManager.getInstance().setShareScreenListener(new ShareScreenListener(this));

        ChatManager.getInstance().setMemberCountListener(new RtmPageCallback(this));

        // 登录聊天室
        joinLiveChat();

        // startPull fills pullUrl from the pull info, and playback only starts when that URL is
        // non-empty. RTC-type lives hide the VLC area and show the PPT container instead.
        if (liveType == LIVE_TYPE_NORMAL) {
            // 普通直播类型
            vlcContainer.setVisibility(View.VISIBLE);
            pptContainer.setVisibility(View.GONE);
            startPull();
            if (!TextUtils.isEmpty(pullUrl)) {
                Logger.log("开始拉流:" + pullUrl);
                restartPlayer();
            }
        } else {
            vlcContainer.setVisibility(View.GONE);
            pptContainer.setVisibility(View.VISIBLE);
        }

        // RTC-type lives use the live id as the channel name, and the cover image is hidden right
        // away.
        if (livePullInfo != null && liveType != LIVE_TYPE_NORMAL) {
            // 大小班视频请求加入房间
            joinRtcChannel(String.valueOf(livePullInfo.getLiveId()));
            coverIV.setVisibility(View.GONE);
        }

        // The watermark request only runs for a logged-in user; its result arrives in
        // showWatermark.
        UserManager userManager = UserManager.getInstance();
        if (userManager.isLoggedIn()) {
            UserInfo userInfo = userManager.getCurrentUser();
            this.presenter.loadWatermark(userInfo.getAboutSchoolId().longValue(),
                    userInfo.getUid().longValue());
        }
    }

    /**
     * Returns without effect when there is no pull info. Otherwise it logs the current user into
     * the chat room with a token stamped in epoch seconds and the live id, and a flag telling
     * whether this is an RTC-type live. rtmListener then shows or hides the reconnect button. The
     * reconnect button calls this again.
     */
    public final void joinLiveChat() {
        if (livePullInfo == null) return;
        int liveId = livePullInfo.getLiveId();
        String nkn = livePullInfo.getChat().getChat_nkn();
        String avatar = UserManager.getInstance().getCurrentUser().getUserface();
        UserInfo userInfo = UserManager.getInstance().getCurrentUser();

        XTToken xtToken = new XTToken("YOUR_CHAT_TOKEN_KEY",
                System.currentTimeMillis() / 1000, liveId);
        ChatManager.getInstance().setUserInfo(nkn, avatar);
        ChatManager.getInstance().login(this, xtToken, userInfo.getUid().intValue(),
                liveType != LIVE_TYPE_NORMAL,
                rtmListener);
    }

    /**
     * Hides the remote grid and hands the adapter a fresh empty list, so no remote surfaces stay
     * attached while PPT is shown. It then publishes the current liveMode; nothing happens without
     * an engine.
     */
    public final void showPptMode() {
        if (rtcEngine == null) {
            return;
        }
        pptContainer.setVisibility(View.VISIBLE);
        multiRemoteVideoContainerRecycler.setVisibility(View.GONE);
        remoteVideoAdapter.setNewData(new ArrayList<>());
        modeData.setValue(liveMode);
    }

    /**
     * Gives the adapter the shared remoteUsers list again and publishes the mode, the counterpart
     * of showPptMode.
     */
    public final void showRemoteVideoMode() {
        if (rtcEngine == null) {
            return;
        }
        pptContainer.setVisibility(View.GONE);
        multiRemoteVideoContainerRecycler.setVisibility(View.VISIBLE);
        remoteVideoAdapter.setNewData(remoteUsers);
        modeData.setValue(liveMode);
    }

    /**
     * Stops publishing local audio and video and hides the local preview. For normal lives it
     * turns the VLC volume back to 100. The local SurfaceView in smallVideo is taken out of the
     * media overlay layer and removed, so it stops drawing above other surfaces.
     */
    public final void muteLocalMedia() {
        if (this.rtcEngine == null) {
            return;
        }
        rtcEngine.muteLocalAudioStream(true);
        rtcEngine.muteLocalVideoStream(true);
        videoContainer.setVisibility(View.GONE);

        if (liveType == LIVE_TYPE_NORMAL) {
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(100);
            }
        }

        if (smallVideo.getChildCount() > 0) {
            SurfaceView surfaceView = (SurfaceView) smallVideo.getChildAt(0);
            if (surfaceView != null) {
                surfaceView.setZOrderMediaOverlay(false);
                surfaceView.setVisibility(View.GONE);
                smallVideo.removeAllViews();
            }
        }
    }

    /**
     * Joins as the logged-in user's uid with a null token and mutes local media at once, so the
     * user joins as a listener until link-mic unmutes. It then sets video, speakerphone, beauty
     * and a 480x360, 15 fps, fixed-portrait encoder for later publishing. It returns when there is
     * no engine or no login.
     */
    public final void joinRtcChannel(String channel) {
        if (this.rtcEngine == null || !UserManager.getInstance().isLoggedIn()) {
            return;
        }
        int uid = UserManager.getInstance().getCurrentUser().getUid().intValue();
        Logger.log("开始加入房间:" + channel, "uId：" + uid);
        this.rtcEngine.joinChannel(null, channel, null, uid);
        muteLocalMedia();
        if (this.rtcEngine != null) {
            this.rtcEngine.enableVideo();
            this.rtcEngine.setEnableSpeakerphone(true);
            this.rtcEngine.setBeautyEffectOptions(true, new BeautyOptions(1,
                    0.7f, 0.5f, 0.1f));
            this.rtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                    VideoEncoderConfiguration.VD_480x360, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                    0,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
        }
    }

    @Override
    public int attachLayoutRes() {
        return R.layout.activity_ppt_live_play2;
    }

    /**
     * Drawing the stored watermark is tied to the end of loading rather than done in initViews.
     */
    @Override
    public void hideLoading() {
        loadLocalWatermark();
    }

    /**
     * Shows at most one watermark, the last record WaterStore returns. Records flagged as updated
     * skip Glide's disk and memory caches so a changed image at the same URL is fetched again. An
     * opacity of 0..255 becomes a view alpha, for example 128 / 255 ≈ 0.50; a null opacity leaves
     * the view alpha as it was and passes 0 to configure.
     */
    public void loadLocalWatermark() {

        List<WaterDto> waterDtos = WaterStore.getInstance().getAllWaters();
        WaterDto water = null;
        if (waterDtos != null && waterDtos.size() > 0) {
            // 这里之显示一个水印，别的不显示
            water = waterDtos.get(waterDtos.size() - 1);
        }
        if (water != null) {
            if (water.isUpdate()) {
                Logger.log("显示新水印");
                if (!isFinishing()) {
                    GlideApp.with(MultiFunctionLiveRTMActivity.this)
                            .load(water.getWatermarkUrl())
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(watermarkIV);
                }
            } else {
                Logger.log("显示老水印");
                if (!isFinishing()) {
                    GlideApp.with(MultiFunctionLiveRTMActivity.this)
                            .load(water.getWatermarkUrl())
                            .into(watermarkIV);
                }
            }
            if (water.getOpacity() != null) {
                int alpha = water.getOpacity();
                watermarkIV.setAlpha(alpha / 255.f);
            }
            int type = water.getIs_fix_watermark();
            int alpha = water.getOpacity() == null ? 0 : water.getOpacity();
            int interval = water.getInterval() == null ? 0 : water.getInterval();

            WatermarkMode mode = WatermarkMode.FLOAT_TYPE;
            // Each failed comparison reassigns mode to the next candidate, so when the chain
            // stops, mode holds the first constant whose value equals type. If none matches,
            // configure is skipped but showWatermark still runs with the view's earlier settings.
            if (mode.value == type
                    || (mode = WatermarkMode.FIXED_TYPE).value == type
                    || (mode = WatermarkMode.MARQUEE).value == type
                    || (mode = WatermarkMode.NONE).value == type
                    || (mode = WatermarkMode.EVERY_WHERE).value == type) {
                watermarkIV.configure(mode, alpha, interval);
            }
            watermarkIV.showWatermark();
        }
    }

    /**
     * Landscape with the box unchecked returns to portrait: 200 dp heights, title and bottom bars
     * shown, fullscreen cleared, link-mic shown only if calls are enabled, then grid and video
     * resized. Every other case, including an unchecked box in portrait, goes to sensor landscape
     * fullscreen with match-parent heights and the bars hidden.
     */
    public void onCheckedChanged(boolean isChecked) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && isChecked == false) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            // pptIV and pptDrawIV are given the same LayoutParams object, so the drawing overlay
            // always matches the page image size.
            ViewGroup.LayoutParams layoutParams = pptIV.getLayoutParams();
            layoutParams.height = SizeUtils.dp2px(200);
            pptIV.setLayoutParams(layoutParams);
            pptDrawIV.setLayoutParams(layoutParams);
            surfaceContainer.getLayoutParams().height = SizeUtils.dp2px(200);

            bottomView.setVisibility(View.VISIBLE);
            titleContainer.setVisibility(View.VISIBLE);
            MultiFunctionLiveRTMActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            linkMicView.setVisibility(ChatManager.getInstance().isCallEnabled() ? View.VISIBLE : View.GONE);

            refreshRemoteVideos();

            adjustVideoSize();

        } else {
            MultiFunctionLiveRTMActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

            surfaceContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pptIV.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            // A subject of 0 clears the CENTER_VERTICAL rule, so the match-parent page image is
            // not centered inside the landscape container.
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            pptIV.setLayoutParams(layoutParams);
            pptDrawIV.setLayoutParams(layoutParams);
            bottomView.setVisibility(View.GONE);
            titleContainer.setVisibility(View.GONE);
            linkMicView.setVisibility(View.GONE);
            MultiFunctionLiveRTMActivity.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            refreshRemoteVideos();
            // In landscape the surface's new size is only known after the next layout pass, so the
            // resize waits for one global layout. The listener removes itself so it runs a single
            // time.
            if (liveType == LIVE_TYPE_NORMAL) {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    surfaceView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            surfaceView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            adjustVideoSize();
                        }
                    });
                }
            }
        }
    }

    /**
     * Sets pullUrl and returns with no player when it is empty. Otherwise it builds a LibVLC
     * instance, a player and a hardware-decoded Media for the URL, and attaches the output to
     * surfaceView. It then registers this activity for player events; it does not start playback,
     * which restartPlayer does.
     */
    public final void startPull() {

        pullUrl = livePullInfo == null ? null : livePullInfo.getPullUrl();

        if (TextUtils.isEmpty(pullUrl)) {
            return;
        }

        Logger.log("拉流地址:" + pullUrl);

        LibVLC vlc = new LibVLC(MultiFunctionLiveRTMActivity.this);
        libVLC = vlc;

        mediaPlayer = new MediaPlayer(vlc);
        Media media = new Media(vlc, Uri.parse(pullUrl));
        media.setHWDecoderEnabled(true, true);
        media.nativeSetFlag(0);
        mediaPlayer.setMedia(media);
        // The Media can be released right after setMedia because the player holds its own
        // reference to it.
        media.release();
        vlcOut = mediaPlayer.getVLCVout();
        // 都为0，充满view
        mediaPlayer.setScale(0);
        vlcOut.setVideoView(surfaceView);
        vlcOut.attachViews();
        // When the surfaces exist, the window and aspect ratio are sized to the whole screen in
        // landscape and to screen width by 200 dp in portrait. In portrait the ratio string looks
        // like "1080:525".
        vlcOut.addCallback(new IVLCVout.Callback() {
            @Override
            public void onSurfacesCreated(IVLCVout ivlcVout) {
                int width = 0;
                int height = 0;
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    width = ScreenUtils.getScreenWidth();
                    height = ScreenUtils.getScreenHeight();

                    mediaPlayer.setAspectRatio(ScreenUtils.getScreenWidth() + ":" + ScreenUtils.getScreenHeight());
                } else {
                    width = ScreenUtils.getScreenWidth();
                    height = SizeUtils.dp2px(200);

                    mediaPlayer.setAspectRatio(ScreenUtils.getScreenWidth() + ":" + SizeUtils.dp2px(200));
                }
                ivlcVout.setWindowSize(width, height);
            }

            @Override
            public void onSurfacesDestroyed(IVLCVout ivlcVout) {

            }
        });
        mediaPlayer.setEventListener(this);
    }

    /**
     * stop followed by play reopens the stream from the current Media, which also starts playback
     * the first time; it does nothing without a player.
     */
    public final void restartPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.play();
        }
    }

    /**
     * Requires mediaPlayer and vlcOut from startPull, and a LinearLayout parent for surfaceView
     * because of the cast. The VLC aspect ratio, the VLC window and the view's layout size are all
     * set to the same width and height.
     */
    public final void setVideoSize(int width, int height) {
        mediaPlayer.setAspectRatio(width + ":" + height);
        vlcOut.setWindowSize(width, height);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) surfaceView.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        surfaceView.setLayoutParams(layoutParams);
    }

    /**
     * Code 0 means success. The new pull info replaces the old one, then a new player is built,
     * started and shown; a non-zero code is ignored, and an empty URL only shows a retry toast.
     */
    @Override
    public void showPullUrl(LivePullUrlEntity entity) {
        if (entity.getCode() == 0L) {
            livePullInfo = entity.getData();
            if (!TextUtils.isEmpty(livePullInfo.getPullUrl())) {
                pullUrl = livePullInfo.getPullUrl();
                startPull();
                restartPlayer();
                vlcContainer.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(getApplicationContext(), "加载直播失败，请重试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Only stores the fetched watermark record. The view is drawn from stored records in
     * loadLocalWatermark.
     */
    @Override
    public void showWatermark(WatermarkEntity entity) {
        if (entity.getCode() == 0L) {
            WaterDto data = entity.getData();
            WaterRecordManager.getInstance().saveWater(data);
            Logger.log("存储水印" + data.getWatermarkUrl());
        }
    }

    @Override
    public void onEvent(MediaPlayer.Event event) {
        switch (event.type) {
            case MediaPlayer.Event.ESAdded:
                Logger.log("ESAdded");
                break;
            // The cover image stays until the first Playing event, so users see it instead of a
            // black surface while the stream connects.
            case MediaPlayer.Event.Playing:
                Logger.log("开始播放" + mediaPlayer.getMedia().getUri());
                if (this.coverIV.getVisibility() == View.VISIBLE) {
                    this.coverIV.setVisibility(View.GONE);
                }
                break;
            case MediaPlayer.Event.Buffering:
                Logger.log("进度" + event.getBuffering());
                // Once buffering reaches 100 the current video track has known dimensions, so
                // adjustVideoSize can fit the surface to them.
                if (event.getBuffering() >= 100f) {
                    adjustVideoSize();
                }
                break;
            case MediaPlayer.Event.Stopped:
                Logger.log("视频已经停止");
                break;
            case MediaPlayer.Event.EndReached:
                Logger.log("停止缓存");
                break;
            case MediaPlayer.Event.MediaChanged:
                Logger.log("视频切换" + mediaPlayer.getMedia().getUri());
                break;
        }
    }

    /**
     * Link-mic toggles three states. Not requested: request a call, label "等待同意", red. Requested
     * and active: stop the call, reset label and green, then leave the channel and restore VLC
     * volume for normal lives, or mute local media otherwise. Requested but not yet active: only
     * an error toast. Reconnect re-logs into chat.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.link_mic:
                if (linkMicRequested) {
                    // 停止连麦
                    if (linkMicActive) {
                        ChatManager.getInstance().getShareManager().stopCall();
                        linkMicView.setVisibility(View.VISIBLE);
                        linkMicName.setText("申请连麦");
                        linkMicView.setCardBackgroundColor(getResources().getColor(R.color.green));
                        linkMicRequested = false;
                        if (liveType == LIVE_TYPE_NORMAL) {
                            if (this.rtcEngine != null) {
                                this.rtcEngine.leaveChannel();
                                this.rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
                            }
                            if (mediaPlayer != null) {
                                mediaPlayer.setVolume(100);
                            }
                        } else {
                            if (this.rtcEngine != null) {
                                muteLocalMedia();
                            }
                        }
                    } else {
                        ToastHelper.getInstance().showErrorMessage(getApplicationContext(), "请勿重复举手");
                    }
                } else {
                    // 开始连麦
                    linkMicRequested = true;
                    ChatManager.getInstance().getShareManager().requestCall();
                    linkMicName.setText("等待同意");
                    linkMicView.setCardBackgroundColor(getResources().getColor(R.color.red));
                }
                break;
            case R.id.re_link:
                joinLiveChat();
                break;
            case R.id.switch_ppt_type:
                toggleLiveMode();
                break;
            case R.id.surface_container:
                // Tapping the video area toggles the control panel; message 10 is scheduled again
                // only when the panel is being shown.
                if (videoControlPanel.getVisibility() == View.VISIBLE) {
                    videoControlPanel.setVisibility(View.GONE);
                } else {
                    videoControlPanel.setVisibility(View.VISIBLE);
                    uiHandler.sendEmptyMessageDelayed(10, 3000);
                }
                break;
            case R.id.reload_live:
                // For normal lives without a pull URL, it asks the presenter for one using the
                // live id and device id, and the reply arrives in showPullUrl. Otherwise it
                // restarts the existing player.
                if (this.liveType == LIVE_TYPE_NORMAL && TextUtils.isEmpty(livePullInfo.getPullUrl())) {
                    this.dataPresenter.loadLivePullUrl(livePullInfo.getLiveId().intValue(),
                            d.v.AppHelper.getDeviceId(MultiFunctionLiveRTMActivity.this));
                } else {
                    restartPlayer();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Flips liveMode, applies the matching layout, and then rebuilds or republishes the remote
     * list for the new mode.
     */
    public final void toggleLiveMode() {
        if (liveMode == MODE_REMOTE) {
            // 显示PPT
            liveMode = MODE_PPT;
            showPptMode();
        } else {
            // 显示远端视频
            liveMode = MODE_REMOTE;
            showRemoteVideoMode();
        }
        refreshRemoteVideos();
    }

    /**
     * The player is released before the LibVLC instance it was built from. The engine leaves the
     * channel before the static destroy and is then nulled, so later null checks skip RTC calls.
     * ChatManager is released before the base class finishes.
     */
    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (libVLC != null) {
            libVLC.release();
        }
        // 停止连麦
        if (linkMicActive) {
            ChatManager.getInstance().getShareManager().stopCall();
        }

        if (this.rtcEngine != null) {
            this.rtcEngine.leaveChannel();
            RtcEngine.destroy();
            this.rtcEngine = null;
        }
        ChatManager.getInstance().release();
        super.onDestroy();
    }

    /**
     * Only normal lives stop and detach VLC in the background; RTC lives keep running. onRestart
     * (or onResume, after a pause without a stop) reattaches to the same surfaceView and plays again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (liveType != LIVE_TYPE_NORMAL) {
            return;
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        if (vlcOut != null) {
            vlcOut.detachViews();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (liveType != LIVE_TYPE_NORMAL) {
            return;
        }
        if (vlcOut != null) {
            vlcOut.setVideoView(surfaceView);
            vlcOut.attachViews();
        }
        if (mediaPlayer != null) {
            mediaPlayer.play();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (liveType != LIVE_TYPE_NORMAL) {
            return;
        }
        // After a stop, onRestart has already reattached and started playing, so this attached
        // check skips a second attach and play; it only acts after a pause that was not followed
        // by a stop.
        if (vlcOut != null && !vlcOut.areViewsAttached()) {
            vlcOut.setVideoView(surfaceView);
            vlcOut.attachViews();
            if (mediaPlayer != null) {
                mediaPlayer.play();
            }
        }
    }

    /**
     * A release within 10 px of the press on both axes counts as a tap: it toggles the control
     * panel and returns true. A press only records its position and returns false.
     */
    public boolean onTouch(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            touchDownX = event.getX();
            touchDownY = event.getY();
        } else if (action == MotionEvent.ACTION_UP && (Math.abs(event.getX() - touchDownX) < 10.0F
                && Math.abs(event.getY() - touchDownY) < 10.0F)) {
            // 点击切换控制面板
            if (videoControlPanel.getVisibility() == View.VISIBLE) {
                videoControlPanel.setVisibility(View.GONE);
            } else {
                videoControlPanel.setVisibility(View.VISIBLE);
                uiHandler.sendEmptyMessageDelayed(10, 3000);
            }
            return true;
        }
        return false;
    }

    /**
     * In landscape, back only unchecks switchVideoSizeCB and does not close the activity; only in
     * portrait does it go to the default back handling.
     */
    @Override
    public void onBackPressed() {
        Logger.log("onBackPressed:" + ScreenUtils.isLandscape());
        if (ScreenUtils.isLandscape()) {
            switchVideoSizeCB.setChecked(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Page n of the slides maps to index n - 1 here, which is how showPptPage reads it.
     */
    public final ArrayList<String> pptUrls = new ArrayList<>();  // 保存index-url的关系
    public QADto currentQA = null;
    public MutableLiveData<SVG> svgData = new MutableLiveData<>();
    public MutableLiveData<String> pptUrlData = new MutableLiveData<>();
    public MutableLiveData<Boolean> linkMicStateData = new MutableLiveData<>();
    /**
     * Connection state only drives the reconnect button: shown on disconnect, hidden on connect.
     * Tapping it calls joinLiveChat again.
     */
    public ConnectionListener rtmListener = new ConnectionListener() {
        @Override
        public void onDisconnected() {
            Logger.log("断开连接");
            reLinkTV.setVisibility(View.VISIBLE);
        }

        @Override
        public void onConnected() {
            Logger.log("连接成功");
            reLinkTV.setVisibility(View.GONE);
        }
    };

    public MutableLiveData<Integer> getModeData() {
        return modeData;
    }

    public MutableLiveData<SVG> getSvgData() {
        return svgData;
    }

    public int getLiveType() {
        return liveType;
    }

    public MutableLiveData<String> getPptUrlData() {
        return pptUrlData;
    }

    public MutableLiveData<ArrayList<StreamSlot>> getRemoteUsersData() {
        return remoteUsersData;
    }

    public MutableLiveData<Boolean> getLinkMicStateData() {
        return linkMicStateData;
    }

    /**
     * A message whose receiver equals the live id as a string goes to the chat fragment of type 0;
     * every other receiver goes to type 1. For example, live id 42 and receiver "42" lands in type
     * 0.
     */
    public static void dispatchChatMessage(MultiFunctionLiveRTMActivity activity,
                                           XTMessage xtMessage) {
        if (String.valueOf(activity.livePullInfo.getLiveId().intValue()).equals(xtMessage.getReceive())) {
            activity.findChatFragment(0).addMessage(xtMessage);
            Logger.log("群聊消息：" + xtMessage.getMessage());
        } else {
            activity.findChatFragment(1).addMessage(xtMessage);
            Logger.log("私聊消息" + xtMessage.getMessage());
        }
    }

    /**
     * Sets the same input state and reason on both chat fragments, skipping any that is not
     * currently in the fragment manager.
     */
    public static void notifyChatFragments(MultiFunctionLiveRTMActivity activity, boolean available, String reason) {
        LiveChatFragment liveFragment = activity.findChatFragment(0);
        if (liveFragment != null) {
            liveFragment.setInputState(available, reason);
        }
        LiveChatFragment consultFragment = activity.findChatFragment(1);
        if (consultFragment != null) {
            consultFragment.setInputState(available, reason);
        }
    }

    /**
     * Returns the first attached LiveChatFragment whose chatType equals type, or null when none is
     * attached.
     */
    public final LiveChatFragment findChatFragment(int type) {
        Collection<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment one : fragments) {
            if (one instanceof LiveChatFragment) {
                LiveChatFragment fragment = (LiveChatFragment) one;
                if (fragment.chatType == type) return fragment;
            }
        }
        return null;
    }

    public final void showQuestionDialog(QADto qa, boolean reStart) {
        if (qa == null) return;
        // A dialog still showing can't be shown a second time, so one that is to be shown anew is
        // replaced.
        if (this.questionDialog != null && this.questionDialog.isAdded() && !reStart) {
            this.questionDialog.dismiss();
            this.questionDialog = null;
        }
        // The same dialog instance is reused across calls unless it was just dismissed above, so
        // the arguments below overwrite its previous question.
        if (this.questionDialog == null) {
            this.questionDialog = new QuestionDialog();
        }
        Bundle args = new Bundle();
        args.putBoolean("QuestionDialog_EXTRA_IS_LIVE", true);
        args.putParcelable("QuestionDialog_EXTRA_QA_INFO", qa);
        this.questionDialog.setArguments(args);

        // An existing dialog that is being restarted is reset in place; any other case shows the
        // fragment under the tag "qaDialog".
        if (this.questionDialog.getDialog() != null && reStart) {
            this.questionDialog.reset();
        } else {
            this.questionDialog.show(getSupportFragmentManager(), "qaDialog");
        }
        // Both listeners are replaced on every call and capture this call's qa and reStart.
        // DialogFragment.show only commits a transaction that runs later, so assigning them after
        // the call still comes before the dialog's views are created.
        this.questionDialog.submitListener = new QuestionDialog.SubmitListener() {
            @Override
            public void onSubmit(ArrayList<Integer> answers) {
                // Submitting sends the chosen answer indexes through the group manager, shows a
                // success toast, and marks qa as sent. A later non-restart showing then keeps the
                // choices instead of clearing them.
                ChatManager.getInstance().getGroupManager()
                        .requestQaInfo(answers);
                ToastHelper.getInstance().showSuccessToast(getApplicationContext());
                qa.setSend(true);
                questionDialog.dismiss();
            }
        };
        this.questionDialog.readyListener = new QuestionDialog.ReadyListener() {
            @Override
            public void onReady() {
                // A normal showing clears earlier choices only for a question not yet sent, then
                // shows the result; a restart resets the dialog instead. Either way the dialog
                // ends up cancelable but not by touching outside it.
                if (!reStart) {
                    if (!qa.isSend()) questionDialog.clearChecked();
                    questionDialog.showResult();
                } else {
                    questionDialog.reset();
                }
                if (questionDialog.getDialog() != null) {
                    questionDialog.setCancelable(true);
                    questionDialog.getDialog().setCancelable(true);
                    questionDialog.getDialog().setCanceledOnTouchOutside(false);
                    Logger.log("设置关闭打开");
                }
            }
        };
    }

    public static void showPptPageOf(MultiFunctionLiveRTMActivity activity, int page) {
        activity.showPptPage(page);
    }

    /**
     * Pages are 1-based. Page 0 loads an empty string into pptIV and publishes an empty URL. A
     * page outside 1..pptUrls.size() is ignored. Page 3 with five URLs shows and publishes
     * pptUrls.get(2), making pptIV visible first if it was hidden.
     */
    public final void showPptPage(int page) {
        if (page == 0) {
            GlideApp.with(MultiFunctionLiveRTMActivity.this)
                    .asDrawable()
                    .load("")
                    .into(pptIV);
            pptUrlData.setValue("");
        } else {
            if (page - 1 >= 0 && page - 1 < pptUrls.size()) {
                Logger.log("开始绘制图层：" + pptUrls.get(page - 1), "pptIV:" + pptIV.getVisibility(),
                        "pptContainer:" + pptContainer.getVisibility(), "pptDrawIV:" + pptDrawIV.getVisibility());
                if (pptIV.getVisibility() != View.VISIBLE) {
                    pptIV.setVisibility(View.VISIBLE);
                }
                GlideApp.with(MultiFunctionLiveRTMActivity.this)
                        .load(pptUrls.get(page - 1))
                        .into(pptIV);
                pptUrlData.setValue(pptUrls.get(page - 1));
            }
        }
    }

    public MutableLiveData<Integer> pptPageData = new MutableLiveData<>();

    /**
     * 绘制svg
     *
     * @param drawInfo svg绘制信息
     */
    public final void drawSvg(String drawInfo) {
        Logger.log("绘制信息", drawInfo);
        if (TextUtils.isEmpty(drawInfo)) {
            return;
        }
        try {
            SVG svg = SVG.getFromString(drawInfo);
            pptDrawIV.setSVG(svg);
            svgData.setValue(svg);
        } catch (SVGParseException e) {
            e.printStackTrace();
        }
    }
}
