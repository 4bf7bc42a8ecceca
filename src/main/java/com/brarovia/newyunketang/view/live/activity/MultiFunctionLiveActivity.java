/*
 * Runs a live lesson screen. Type-0 lessons play a pulled stream through LibVLC; other live types
 * show a grid of remote RTC video tiles or a slide panel. Chat tabs and Q&A dialogs sit alongside.
 * initViews reads the intent extras, builds the tab pager, creates the RTC engine, registers
 * listener objects on the XTClient singleton and connects to the room. It then starts either the
 * VLC player or the RTC channel, and asks for the watermark. RTC callbacks are posted to the UI
 * thread, where they change the shared remoteUsers list and call refreshRemoteVideos; that either
 * rebuilds the grid or publishes the list through LiveData, depending on displayMode. onDestroy
 * releases the player and closes the chat client before super.onDestroy, then leaves and destroys
 * the RTC engine.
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
import com.google.android.material.tabs.TabLayout;

import androidx.lifecycle.MutableLiveData;
import d.v.AppHelper;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.base.BaseActivity;
import app.di.component.SessionBinding;
import app.di.network.SettingsHolder;
import app.di.network.TokenHolder;
import app.presenter.LivePullUrlPresenterImpl;
import app.presenter.WatermarkPresenterImpl;
import app.presenter.WatermarkView;
import app.presenter.LivePullUrlView;
import app.common.Logger;
import app.common.ToastHelper;
import app.common.UserManager;
import app.common.VideoHelper;
import app.live.callback.OnlineCountListener;
import app.live.callback.MultiLiveLinkMicCallback;
import app.live.callback.MultiErrorCallback;
import app.live.callback.MultiScreenShareCallback;
import app.live.callback.MultiQuestionListCallback;
import app.live.callback.MultiBoardCallback;
import app.live.callback.MultiPageCallback;
import app.live.callback.MultiQaCallback;
import app.live.callback.MultiSignInListener2;
import app.live.callback.MultiPrizeDrawListener2;
import app.live.callback.MultiControlHandler;
import app.live.callback.SurfaceLayoutListener;
import app.live.callback.MultiSpanSizeLookup;
import app.live.callback.MultiChatListener;
import app.live.callback.MultiMuteListener;
import app.live.model.StreamSlot;
import app.store.WaterStore;
import app.watermark.WatermarkMode;
import app.local.store.WaterRecordManager;
import chat.room.XTClient;
import app.signal.listener.ConnectionListener;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

/**
 * 多功能直播页面：拉流播放、PPT、连麦与聊天
 */
@SuppressLint("SourceLockedOrientationActivity")
public class MultiFunctionLiveActivity extends BaseActivity implements WatermarkView, MediaPlayer.EventListener, LivePullUrlView {
    /**
     * Only selecting a tab does anything: it hides the soft keyboard, so a chat input's keyboard
     * does not stay open over another page. Reselecting and unselecting are no-ops.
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
            KeyboardUtils.hideSoftInput(MultiFunctionLiveActivity.this);
        }
    };
    /**
     * 当前直播流地址
     */
    public String pullUrl;
    /**
     * 聊天服务器对应的教师id
     */
    public String teacherUid;
    /**
     * 直播拉流信息
     */
    public LivePullUrlEntity.LivePullInfo livePullInfo;
    public boolean isLinkMicAllowed = false;
    /**
     * 本用户的连麦状态 false代表未进行连麦申请 true代表已经进行连麦申请
     */
    public boolean isLinkingMic = false;
    /**
     * 本用户是否已被允许连麦
     */
    public boolean isLinkMicEnabled = false;
    /**
     * Checked first by sendChatMessage; while it is true no text reaches the room service and the
     * user sees the muted notice instead.
     */
    public boolean speechBanned = false;
    /**
     * 显示模式：0 展示远端视频，1 展示 PPT
     */
    public int displayMode = 1;
    /**
     * 当前的直播类型
     */
    public int liveType = 0;
    /**
     * 视频控制面板
     */
    public View videoControlPanel;


    /**
     * 远端视频列表
     */
    public ArrayList<StreamSlot> remoteUsers = new ArrayList<>();
    /**
     * Built over remoteUsers. showPptPanel later hands the adapter a fresh empty list and
     * showRemoteVideos hands remoteUsers back, so tiles are bound only in remote-video mode.
     */
    public MultiSurfaceAdapter surfaceAdapter = new MultiSurfaceAdapter(remoteUsers);


    /**
     * Created in initViews, where a creation failure ends the activity with a RuntimeException. It
     * goes back to null only at the end of onDestroy, which is why the posted runnables and
     * several methods return early on null.
     */
    public RtcEngine rtcEngine;

    /**
     * 延时隐藏控制面板
     */
    public Handler handler;

    public View surfaceContainer;
    /**
     * VLC renders into this view. applyVideoSize casts its layout params to
     * LinearLayout.LayoutParams, so its parent must stay a LinearLayout.
     */
    public SurfaceView surfaceView;

    /**
     * Holds the remote video tiles. refreshRemoteVideos replaces its GridLayoutManager on every
     * refresh so the column count follows the number of users.
     */
    public RecyclerView multiRemoteVideoContainerRecycler;

    /**
     * Written to the saved state in onSaveInstanceState; on restore, the saved messages are
     * appended to this final list and replayed into the chat fragments.
     */
    public final ArrayList<XTMessage> chatMessages = new ArrayList<>();


    public TextView linkMicName;
    /**
     * onClick switches linkMicName's text and this card's color between the request and waiting
     * states; the card is hidden in landscape and in portrait comes back only when the chat client
     * reports a call on the room.
     */
    public CardView linkMicView;

    /**
     *小窗体视频
     */
    public FrameLayout smallVideo;


    public CustomRelativeLayout videoContainer;

    /**
     * Made visible in initViews only for live type 1; its click toggles displayMode.
     */
    public ImageView switchPPTTypeIV;


    /**
     * Shown by connectionListener on disconnect and hidden on connect; a click on re_link calls
     * connectRoom again.
     */
    public TextView reLinkTV;
    public FrameLayout bigVideo;

    /**
     * Created only by initVlcPlayer, and only when the pull URL is not empty, so it stays null for
     * non-zero live types or a missing URL. applyVideoSize relies on its caller updateVideoSize
     * having checked it.
     */
    public MediaPlayer mediaPlayer;

    /**
     * The video output of mediaPlayer: onPause detaches it from surfaceView and onRestart attaches
     * it again.
     */
    public IVLCVout vlcVout;

    /**
     * Lesson cover: hidden once VLC reports Playing, or straight away when an RTC channel is
     * joined in initViews.
     */
    public ImageView coverIV;
    public View vlcContainer;
    public View pptContainer;

    public View titleContainer;
    public TextView titleTV;

    /**
     * The engine calls these on its own thread. The two callbacks that touch remoteUsers post
     * their work with runOnUiThread, so the list, the adapter and the LiveData are changed only on
     * the main thread.
     */
    public final IRtcEngineEventHandler rtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, final int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            Logger.log("进入房间成功", "channel=" + channel, "uid=" + uid, "elapsed=" + elapsed);
        }

        @Override
        public void onRemoteVideoStateChanged(final int uid, final int state, int reason, int elapsed) {
            super.onRemoteVideoStateChanged(uid, state, reason, elapsed);
            // Only state 2 adds a tile here. Other states are ignored, and tiles leave only
            // through the expiry sweep in onRemoteVideoStats.
            if (state == 2) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // addRemoteUser returns false for a uid already in the list, and then
                        // nothing else happens for this callback.
                        boolean userNeedsUpdate = addRemoteUser(MultiFunctionLiveActivity.this, uid);
                        if (!userNeedsUpdate) {
                            // 远端用户存在，不需要更新
                            return;
                        }
                        // Only live type 1 goes on to show a panel and refresh; for other types
                        // the slot stays in the list without a redraw here.
                        if (liveType != 1) {
                            return;
                        }

                        // The runnable may run after onDestroy has set the engine to null.
                        if (rtcEngine == null) {
                            return;
                        }

                        // needsRefresh starts true and is cleared here. So only the first new
                        // remote video after start shows the panel for the current displayMode;
                        // later ones just refresh the tiles.
                        if (needsRefresh) {
                            needsRefresh = false;
                            if (displayMode == 0) {
                                showRemoteVideos();
                            } else {
                                showPptPanel();
                            }
                        }

                        Logger.log("新加入成员，刷新:" + remoteUsers.get(remoteUsers.size() - 1));

                        refreshRemoteVideos();
                    }
                });
            }
        }

        @Override
        public void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats remoteStats) {
            super.onRemoteVideoStats(remoteStats);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Stats with zero or negative received bitrate are skipped, so that uid's
                    // timestamp is not refreshed and its slot can expire in a later sweep.
                    if (remoteStats.receivedBitrate <= 0) {
                        return;
                    }
                    int uid = remoteStats.uid;

                    // A uid that sends video but missed the state-2 callback still gets a tile
                    // here; `added` drives the refresh below.
                    boolean added = addRemoteUser(MultiFunctionLiveActivity.this, uid);

                    // forceRefresh starts true, so on the first stats callback every slot gets a
                    // fresh timestamp, including uids that have not reported yet. After that only
                    // the reporting uid's slot is refreshed.
                    for (StreamSlot slot : remoteUsers) {
                        if (forceRefresh) {
                            slot.refreshTimestamp();
                        } else if (uid == slot.uid) {
                            slot.refreshTimestamp();
                        }
                    }
                    forceRefresh = false;

                    boolean removed = false;
                    // Expired slots are removed through the iterator, because removing from the
                    // list inside a for-each loop would throw ConcurrentModificationException.
                    Iterator<StreamSlot> iterator = remoteUsers.iterator();
                    while (iterator.hasNext()) {
                        StreamSlot slot = iterator.next();
                        if (slot.isExpired()) {
                            Logger.log("移除uid:" + slot.uid);
                            iterator.remove();
                            removed = true;
                        }
                    }
                    // The grid is rebuilt only when membership changed; refreshed timestamps alone
                    // do not redraw anything.
                    if (added || removed) {
                        refreshRemoteVideos();
                    }
                }
            });
        }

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
    };

    /**
     * Where the finger went down; onTouch compares the ACTION_UP position with it to tell a tap
     * from a drag.
     */
    public float touchDownX = 0;
    public float touchDownY = 0;
    /**
     * 刷新远程用户标志
     */
    public boolean needsRefresh = true;
    /**
     * One-shot flag, consumed by the first onRemoteVideoStats run.
     */
    public boolean forceRefresh = true;
    /**
     * onBackPressed unchecks it in landscape instead of closing the screen, and onCheckedChanged
     * takes its checked state to choose the orientation.
     */
    public CheckBox switchVideoSizeCB;

    /**
     * 远端用户列表数据
     */
    public MutableLiveData<ArrayList<StreamSlot>> remoteUsersLiveData = new MutableLiveData<>();

    /**
     * 显示模式
     */
    public MutableLiveData<Integer> displayModeLiveData = new MutableLiveData<>();

    /**
     * activity的底部布局
     */
    public View bottomView;

    public TabLayout tabLayout;

    /**
     * Built in initViews with liveType != 0 as its flag; its tabs list supplies the tab titles.
     */
    public MultiFunctionLivePagerAdapter pagerAdapter;
    public ViewPager viewPager;
    /**
     * Set by refreshRemoteVideos to the position of uid 1 in remoteUsers; if uid 1 is absent, the
     * previous value stays.
     */
    public int currentVideoIndex = 0;

    public MutableLiveData<Integer> intLiveData = new MutableLiveData<>();
    /**
     * When its value is true, refreshRemoteVideos uses span mode for the column count; a null
     * value counts as false.
     */
    public MutableLiveData<Boolean> spanModeLiveData = new MutableLiveData<>();

    /**
     * Handed to the chat client in connectRoom; the two callbacks only log and toggle the
     * reconnect hint reLinkTV.
     */
    public ConnectionListener connectionListener = new ConnectionListener() {
        @Override
        public void onConnected() {
            Logger.log("连接成功");
            reLinkTV.setVisibility(View.GONE);
        }

        @Override
        public void onDisconnected() {
            Logger.log("断开连接");
            reLinkTV.setVisibility(View.VISIBLE);
        }
    };
    /**
     * hideProgressLoading loads the watermark image into this view and configures its mode, alpha
     * and interval.
     */
    public WaterView watermarkIV;
    /**
     * 幻灯片图片地址列表
     */
    public final ArrayList<String> pptImages = new ArrayList<>();
    public QuestionDialog questionDialog;
    public SignInDialog signInDialog;
    public ImageView pptIV;
    /**
     * SVG drawing layer over pptIV. onCheckedChanged gives both views the same layout params, so
     * the drawing stays aligned with the slide.
     */
    public SVGImageView pptDrawIV;
    /**
     * Despite the field names, this presenter loads the watermark (initViews), and chatPresenter
     * loads the pull URL (reload_live click).
     */
    public WatermarkPresenterImpl livePresenter;
    public LivePullUrlPresenterImpl chatPresenter;
    public PrizeDrawDialog prizeDrawDialog;
    public QADto currentQa = null;
    /**
     * Publishes the last SVG that drawSvg parsed successfully.
     */
    public MutableLiveData<SVG> svgLiveData = new MutableLiveData<>();

    /**
     * Publishes the current slide URL, or an empty string when drawPptPage gets position 0.
     */
    public MutableLiveData<String> pptUrlLiveData = new MutableLiveData<>();

    @Override
    public int attachLayoutRes() {
        return R.layout.activity_ppt_live_play2;
    }

    @Override
    public void initInjector() {
        // Builds the session component from the app component and two holders tied to this
        // activity. initViews calls livePresenter.loadWatermark, so both presenters have to exist
        // before it runs.
        SessionBinding.SessionBindingBuilder builder = SessionBinding.builder();
        builder.setComponentSource(AppHelper.appComponent);


        SettingsHolder s = new SettingsHolder(this);
        builder.settingsHolder = s;

        TokenHolder t = new TokenHolder(this);
        builder.tokenHolder = t;

        SessionBinding ob = (SessionBinding) builder.build();

        // createSettings yields the watermark presenter and createAccount the pull-URL presenter;
        // the names do not match what they return.
        livePresenter = ob.createSettings();
        chatPresenter = ob.createAccount();
    }

    @Override
    public void initViews() {
        AppHelper.setStatusBar(this);

        // With no pull info, liveType stays 0, connectRoom returns at once and no RTC channel is
        // joined.
        livePullInfo = getIntent().getParcelableExtra("MultiFunctionLiveActivity_EXTRA_LIVE_PULL_INFO");
        if (livePullInfo != null) {
            LessonDetailIntroEntity.LessonDetailIntroInfo info = getIntent().getParcelableExtra("MultiFunctionLiveActivity_EXTRA_LESSON_DETAIL_INFO");
            BaseLessonInfo baseLessonInfo = getIntent().getParcelableExtra("MultiFunctionLiveActivity_EXTRA_LESSON_INFO");

            // liveType is read from the lesson-detail extra, but only when the lesson-info extra
            // is present; otherwise it stays 0 and the screen takes the VLC path.
            if (baseLessonInfo != null) {
                liveType = info.getLive_type();
                if (liveType == 1) {
                    switchPPTTypeIV.setVisibility(View.VISIBLE);
                } else {
                    switchPPTTypeIV.setVisibility(View.GONE);
                }
                GlideApp.with(this).load(baseLessonInfo.getCover()).into(coverIV);

                teacherUid = info.getTeacherUid();
                Logger.log("教师聊天id" + teacherUid, "currentLiveModel:" + liveType);
            }
        }

        // The last argument tells the adapter whether this is a non-pull-stream lesson, which
        // decides the tab set.
        pagerAdapter = new MultiFunctionLivePagerAdapter(getSupportFragmentManager(), this, liveType != 0);
        Logger.log("初始化tab：" + pagerAdapter.tabs);
        viewPager.setAdapter(pagerAdapter);

        // 通知TabLayout更新
        tabLayout.setupWithViewPager(viewPager);

        // 设置缓存的页面数量等于pagerAdapter的tab数量大小
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());

        // setupWithViewPager has just created one tab per adapter page, so getTabAt returns a tab
        // for each index in this loop.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setText(pagerAdapter.tabs.get(i).title);
        }
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        // Initial three-column grid; the first refreshRemoteVideos outside slide mode replaces
        // this manager.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(MultiFunctionLiveActivity.this, 3);
        multiRemoteVideoContainerRecycler.setLayoutManager(gridLayoutManager);
        multiRemoteVideoContainerRecycler.setAdapter(surfaceAdapter);

        // The handler is created once and reused. Message 10, posted after 3000 ms, is the delayed
        // panel hide; it is posted again each time the panel is shown.
        if (handler == null) {
            handler = new MultiControlHandler(this, Looper.getMainLooper());
        }
        handler.sendEmptyMessageDelayed(10, 3000);

        try {
            // Creation failure is rethrown, so the screen cannot continue without the RTC engine,
            // even for pull-stream lessons that use it only for link-mic.
            rtcEngine = RtcEngine.create(getApplicationContext(), getString(R.string.agora_app_id), rtcEventHandler);
            rtcEngine.setChannelProfile(0);
        } catch (Exception e) {
            Log.e("MultiFunctionLive", Log.getStackTraceString(e));

            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }

        // Every listener object gets this activity. They are all set before connectRoom, so events
        // that arrive right after the connection already have a handler.
        final XTClient client = XTClient.getInstance();

        client.chatListener = new MultiChatListener(this);
        client.tallListener = new MultiMuteListener(this);
        client.onlineListener = new OnlineCountListener(this);
        client.liveListener = new MultiLiveLinkMicCallback(this);
        client.bindListener = new MultiErrorCallback(this);
        client.pptDataListener = new MultiQuestionListCallback(this);
        client.pptSwitchListener = new MultiBoardCallback(this);
        client.pptDrawListener = new MultiPageCallback(this);

        client.setQaListener(new MultiQaCallback(this));
        client.setSignInListener(new MultiSignInListener2(this));
        client.setPrizeListener(new MultiPrizeDrawListener2(this));
        client.shareScreenListener = new MultiScreenShareCallback(this);

        connectRoom();

        // For liveType 0, initVlcPlayer sets pullUrl from the pull info, so the empty check below
        // sees the value it has just read.
        if (liveType == 0) {
            vlcContainer.setVisibility(View.VISIBLE);
            pptContainer.setVisibility(View.GONE);
            initVlcPlayer();

            if (!TextUtils.isEmpty(pullUrl)) {
                Logger.log("开始拉流:" + pullUrl);
                playPullStream();
            }
        } else {
            vlcContainer.setVisibility(View.GONE);
            pptContainer.setVisibility(View.VISIBLE);
        }

        // Non-zero live types join the RTC channel named by the live id as a decimal string, and
        // drop the cover at once rather than waiting for a frame.
        if (livePullInfo != null && liveType != 0) {
            joinRtcChannel(String.valueOf(livePullInfo.getLiveId()));
            coverIV.setVisibility(View.GONE);
        }


        UserManager userManager = UserManager.getInstance();
        // The watermark is requested only for a logged-in user. Its answer goes to showWatermark,
        // which only stores it; hideProgressLoading is what draws one.
        if (userManager.isLoggedIn()) {
            UserInfo info = userManager.getCurrentUser();
            livePresenter.loadWatermark(info.getAboutSchoolId().longValue(), info.getUid().longValue());
        }
    }

    /**
     * Portrait is restored only when the screen is landscape and the box is unchecked. Any other
     * call takes the second branch: sensor landscape, full screen, and the bars and link-mic card
     * hidden.
     */
    public void onCheckedChanged(boolean isChecked) {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE && !isChecked) {
            // 需要竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            // pptDrawIV receives the very params object given to pptIV, so both layers get the
            // same 200dp height.
            ViewGroup.LayoutParams params = pptIV.getLayoutParams();
            params.height = SizeUtils.dp2px(200);
            pptIV.setLayoutParams(params);
            pptDrawIV.setLayoutParams(params);

            // 200dp matches the portrait window size that onSurfacesCreated gives VLC.
            surfaceContainer.getLayoutParams().height = SizeUtils.dp2px(200);
            bottomView.setVisibility(View.VISIBLE);
            titleContainer.setVisibility(View.VISIBLE);

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            linkMicView.setVisibility(XTClient.getInstance().callOnRoom ? View.VISIBLE : View.GONE);

            refreshRemoteVideos();

            // Fits the VLC output back into the 200dp-high portrait box.
            updateVideoSize();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            surfaceContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            // This branch casts to RelativeLayout.LayoutParams, so pptIV's parent must be a
            // RelativeLayout. addRule with 0 clears the vertical centering so the slide can fill
            // the height.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pptIV.getLayoutParams();
            params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.addRule(RelativeLayout.CENTER_VERTICAL, 0);

            pptIV.setLayoutParams(params);
            pptDrawIV.setLayoutParams(params);

            bottomView.setVisibility(View.GONE);
            titleContainer.setVisibility(View.GONE);
            linkMicView.setVisibility(View.GONE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);


            refreshRemoteVideos();

            // VLC is resized only after the new layout pass, through a global layout listener, and
            // only while a pull stream is playing.
            if (liveType == 0 && mediaPlayer != null && mediaPlayer.isPlaying()) {
                surfaceView.getViewTreeObserver().addOnGlobalLayoutListener(new SurfaceLayoutListener(this));
            }
        }
    }

    /**
     * Shows the last watermark held by WaterStore; an empty or null list shows nothing. Despite
     * the name, it hides no progress view; hideLoading just calls it.
     */
    public void hideProgressLoading() {
        List<WaterDto> dtos = WaterStore.getInstance().getAllWaters();
        WaterDto dto = null;
        if (dtos != null && dtos.size() > 0) {
            dto = dtos.get(dtos.size() - 1);
        }

        if (dto != null) {
            // A watermark marked as updated is loaded with the disk and memory caches bypassed, so
            // an older cached image under the same URL is not shown; other watermarks use the
            // normal caches.
            if (dto.isUpdate()) {
                // 显示新水印
                Logger.log("显示新水印");

                // Glide rejects a destroyed activity; this check skips loading once the activity
                // is finishing.
                if (!isFinishing()) {
                    RequestBuilder builder = GlideApp.with(this).load(dto.getWatermarkUrl())
                            .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);

                    builder.into(watermarkIV);
                }
            } else {
                Logger.log("显示老水印");

                if (!isFinishing()) {
                    RequestBuilder r = GlideApp.with(this).load(dto.getWatermarkUrl());

                    r.into(watermarkIV);
                }
            }

            if (dto.getOpacity() != null) {
                // Opacity is on a 0–255 scale and mapped to a view alpha of 0–1; for example, 128
                // gives about 0.502.
                int transP = dto.getOpacity();
                watermarkIV.setAlpha(transP / 255.0f);
            }

            int isFixWatermark = dto.getIs_fix_watermark();
            // A missing opacity or interval is passed to configure as 0, but a missing opacity
            // leaves the alpha set above unchanged.
            int transparency = dto.getOpacity() == null ? 0 : dto.getOpacity();
            int intervalSeconds = dto.getInterval() == null ? 0 : dto.getInterval();

            WatermarkMode param = null;

            // The integer is matched against each mode's value. A value no mode has leaves param
            // null, so configure is skipped and showWatermark runs with the view's earlier
            // configuration.
            if (WatermarkMode.FLOAT_TYPE.value == isFixWatermark) {
                // 浮动水印
                param = WatermarkMode.FLOAT_TYPE;
            } else if (WatermarkMode.FIXED_TYPE.value == isFixWatermark) {
                // 固定水印
                param = WatermarkMode.FIXED_TYPE;
            } else if (WatermarkMode.MARQUEE.value == isFixWatermark) {
                param = WatermarkMode.MARQUEE;
            } else if (WatermarkMode.NONE.value == isFixWatermark) {
                // 不显示
                param = WatermarkMode.NONE;
            } else if (WatermarkMode.EVERY_WHERE.value == isFixWatermark) {
                param = WatermarkMode.EVERY_WHERE;
            }

            if (param != null) {
                watermarkIV.configure(param, transparency, intervalSeconds);
            }
            watermarkIV.showWatermark();
        }
    }

    @Override
    public void hideLoading() {
        hideProgressLoading();
    }

    /**
     * 刷新远端视频
     */
    public final void refreshRemoteVideos() {
        // Slide mode (displayMode 1) leaves the grid alone and only publishes the list. Otherwise
        // a new GridLayoutManager is installed. In the non-span case the column count is the user
        // count capped at 3, with at least 1: 2 users give 2 columns, 7 give 3, 0 give 1.
        int spanCount4;
        if (displayMode != 1) {
            Logger.log("remoteVideoSize:" + remoteUsers.size());

            GridLayoutManager layoutManager = null;

            if (spanModeLiveData != null && spanModeLiveData.getValue() != null && spanModeLiveData.getValue()) {


                // Span mode sizes columns for one tile fewer than remoteUsers holds, capped at 3.
                // With 5 users that gives 3 columns, with 3 users 2, and with 1 user or none 1.
                if (remoteUsers.size() - 1 >= 3) {
                    spanCount4 = 3;
                } else if ((remoteUsers.size() - 1) <= 0) {
                    spanCount4 = 1;
                } else {
                    spanCount4 = remoteUsers.size() - 1;
                }
                layoutManager = new GridLayoutManager(MultiFunctionLiveActivity.this, spanCount4);

                Logger.log("spanCount3:" + spanCount4);
            } else {
                if (remoteUsers.size() >= 3) {
                    spanCount4 = 3;
                } else if (remoteUsers.size() == 0) {
                    spanCount4 = 1;
                } else {
                    spanCount4 = remoteUsers.size();
                }
                layoutManager = new GridLayoutManager(MultiFunctionLiveActivity.this, spanCount4);
                Logger.log("spanCount4:" + spanCount4);
            }
            multiRemoteVideoContainerRecycler.setLayoutManager(layoutManager);

            // Finds the position of uid 1 before the span lookup below is installed.
            for (int i = 0; i < remoteUsers.size(); i++) {
                if (remoteUsers.get(i).uid == 1) {
                    currentVideoIndex = i;
                    break;
                }
            }

            // The lookup gets both the activity and the new manager, so per-tile span sizes are
            // worked out against the current list.
            layoutManager.setSpanSizeLookup(new MultiSpanSizeLookup(MultiFunctionLiveActivity.this, layoutManager));

            // A full rebind, since both membership and column count may have changed.
            surfaceAdapter.notifyDataSetChanged();
        } else {
            // The same list instance is published each time. setValue must be called on the main
            // thread, which the posted RTC callbacks and the UI handlers provide.
            remoteUsersLiveData.setValue(remoteUsers);
        }
    }

    /**
     * 加入远程用户到列表中
     *
     * @param uid 远程用户id
     * @return true 代表加进去的用户，false 代表没有加入
     */
    public static boolean addRemoteUser(MultiFunctionLiveActivity mContext, int uid) {
        boolean exists = false;
        for (StreamSlot slot : mContext.remoteUsers) {
            if (slot.uid == uid) {
                exists = true;
                break;
            }
        }

        if (exists) {
            Logger.log("uid:" + uid + "已经存在，不再加入", "uids:" + mContext.remoteUsers);
        } else {
            SurfaceView view = RtcEngine.CreateRendererView(mContext.getApplicationContext());
            StreamSlot userInfo = new StreamSlot(uid, view, false);
            mContext.remoteUsers.add(userInfo);

            // Sorting uses StreamSlot's natural ordering, so a newly added slot need not end up
            // last in the list.
            Collections.sort(mContext.remoteUsers);

            mContext.rtcEngine.setupRemoteVideo(new VideoCanvas(view,
                    uid == 1 ? 2 : 1, uid));

            Logger.log("uid:" + uid + "还不存在，尝试拉视频流", "uids:" + mContext.remoteUsers);
        }

        return !exists;
    }

    /**
     * 加入rtc频道
     *
     * @param channelName 频道名
     */
    public final void joinRtcChannel(String channelName) {
        if (rtcEngine == null || !UserManager.getInstance().isLoggedIn()) {
            return;
        }

        int uId = UserManager.getInstance().getCurrentUser().getUid().intValue();
        Logger.log("开始加入房间:" + channelName, "uId：" + uId);
        rtcEngine.joinChannel(null, channelName, null, uId);

        // 加入到当前的房间后，先默认禁用本地音频和视频
        leaveRtcChannel();

        // Video, speakerphone, beauty and a 480x360, 15 fps, fixed-portrait encoder are set after
        // joining. The local mutes from leaveRtcChannel are not undone here.
        if (rtcEngine != null) {
            rtcEngine.enableVideo();
            rtcEngine.setEnableSpeakerphone(true);
            rtcEngine.setBeautyEffectOptions(true, new BeautyOptions(1, 0.7f, 0.5f, 0.1f));

            rtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_480x360, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, 0, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
        }
    }

    /**
     * Slide positions are 1-based. Position 0 is the clearing case, handled apart from the slides.
     * Position 3 draws pptImages.get(2), and a position beyond the list, or below 0, changes
     * nothing and leaves the previous slide.
     */
    public final void drawPptPage(int position) {
        if (position == 0) {
            // 清空图层
            GlideApp.with(MultiFunctionLiveActivity.this).asDrawable().load("").into(pptIV);

            pptUrlLiveData.setValue("");
        } else if (position - 1 >= 0 && (position - 1) < pptImages.size()) {
            Logger.log("开始绘制图层：" + pptImages.get(position - 1), "pptIV:" + pptIV.getVisibility(),
                    "pptContainer:" + pptContainer.getVisibility(), "pptDrawIV:" + pptDrawIV.getVisibility());
            // pptIV may have been hidden, so it is made visible before the image loads.
            if (pptIV.getVisibility() != View.VISIBLE) {
                pptIV.setVisibility(View.VISIBLE);
            }

            GlideApp.with(MultiFunctionLiveActivity.this).load(pptImages.get(position - 1)).into(pptIV);
            pptUrlLiveData.setValue(pptImages.get(position - 1));
        }
    }

    /**
     * Static entry point for callers holding the activity; it only forwards to drawPptPage.
     */
    public static void showPptPage(MultiFunctionLiveActivity activity, int position) {
        activity.drawPptPage(position);
    }

    /**
     * Applies the same input state to both chat fragments, type 0 and type 1; a fragment that does
     * not exist yet is skipped.
     */
    public static void setChatInputState(MultiFunctionLiveActivity activity, boolean enabled, String message) {

        LiveChatFragment noticeLiveChatFragment = activity.findChatFragment(0);
        if (noticeLiveChatFragment != null) {
            noticeLiveChatFragment.setInputState(enabled, message);
        }
        LiveChatFragment chatLiveChatFragment = activity.findChatFragment(1);
        if (chatLiveChatFragment != null) {
            chatLiveChatFragment.setInputState(enabled, message);
        }
    }

    /**
     * Returns the first attached LiveChatFragment whose chatType matches, or null. Because the
     * offscreen page limit equals the tab count, every page stays alive once the pager has created
     * it.
     */
    public final LiveChatFragment findChatFragment(int chatType) {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();

        for (Fragment f : fragmentList) {
            if (f instanceof LiveChatFragment) {
                LiveChatFragment liveChatFragment = (LiveChatFragment) f;
                if (liveChatFragment.chatType == chatType) {
                    return liveChatFragment;
                }
            }
        }

        return null;
    }

    /**
     * 显示问答对话框
     *
     * @param qa       问答信息
     * @param reuse    是否需要复用
     */
    public final void showQuestionDialog(final QADto qa, final boolean reuse) {
        if (qa == null) {
            return;
        }
        // A dialog still showing can't be shown a second time, so one that is to be shown anew is
        // replaced.
        if (questionDialog != null && questionDialog.isAdded() && !reuse) {
            questionDialog.dismiss();
            questionDialog = null;
        }
        if (questionDialog == null) {
            questionDialog = new QuestionDialog();
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("QuestionDialog_EXTRA_IS_LIVE", true);
        bundle.putParcelable("QuestionDialog_EXTRA_QA_INFO", qa);
        questionDialog.setArguments(bundle);

        // With reuse and a dialog already showing, the existing one is reset in place with the new
        // arguments; in every other case it is shown again under the tag qaDialog.
        if (questionDialog.getDialog() != null && reuse) {
            questionDialog.reset();
        } else {
            questionDialog.show(getSupportFragmentManager(), "qaDialog");
        }
        // Submitting sends the chosen option indices through the live service, shows a success
        // toast and marks qa as sent. A later non-reuse showing of the same qa then keeps its
        // choices instead of clearing them.
        questionDialog.submitListener = new QuestionDialog.SubmitListener() {
            @Override
            public void onSubmit(ArrayList<Integer> result) {
                XTClient.getInstance().getLiveService().requestQaInfo(result);
                ToastHelper.getInstance().showSuccessToast(getApplicationContext());
                qa.setSend(true);
                questionDialog.dismiss();
            }
        };
        questionDialog.readyListener = new QuestionDialog.ReadyListener() {
            @Override
            public void onReady() {
                // Non-reuse shows the result view, clearing the choices first when nothing was
                // sent yet; reuse only resets the dialog.
                if (!reuse) {
                    // 显示QA结果
                    if (!qa.isSend()) {
                        questionDialog.clearChecked();
                    }
                    questionDialog.showResult();
                } else {
                    // 复用QA Dialog
                    questionDialog.reset();
                }


                // The dialog can be closed with back but not by touching outside it; both the
                // fragment and its Dialog get the flag.
                if (questionDialog.getDialog() != null) {
                    questionDialog.setCancelable(true);
                    questionDialog.getDialog().setCancelable(true);
                    questionDialog.getDialog().setCanceledOnTouchOutside(false);

                    Logger.log("设置关闭打开");
                }
            }
        };
    }

    /**
     * 初始化 vlc player
     */
    public final void initVlcPlayer() {
        // An empty pull URL returns before any player exists, leaving mediaPlayer and vlcVout
        // null. Each successful call creates a new LibVLC and MediaPlayer, and showPullUrl calls
        // it again when a URL arrives later.
        pullUrl = livePullInfo.getPullUrl();
        if (TextUtils.isEmpty(pullUrl)) {
            return;
        }
        Logger.log("拉流地址:" + pullUrl);

        LibVLC libVLC = new LibVLC(this);

        mediaPlayer = new MediaPlayer(libVLC);
        Media media = new Media(libVLC, Uri.parse(pullUrl));
        // Hardware decoding is enabled and forced.
        media.setHWDecoderEnabled(true, true);
        media.nativeSetFlag(0);
        mediaPlayer.setMedia(media);
        // The media is released after setMedia; the player holds its own reference to it.
        media.release();

        vlcVout = mediaPlayer.getVLCVout();
        // Scale 0 lets VLC fit the video to the window.
        mediaPlayer.setScale(0);


        // The video view must be set before attachViews.
        vlcVout.setVideoView(surfaceView);
        vlcVout.attachViews();
        vlcVout.addCallback(new IVLCVout.Callback() {
            // Sizes the VLC window to the screen in landscape, or to screen width by 200dp in
            // portrait. For example, a 1080-pixel-wide screen at density 3 gives the aspect string
            // "1080:600".
            public void onSurfacesCreated(IVLCVout vout) {
                int w, h;
                if (MultiFunctionLiveActivity.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    mediaPlayer.setAspectRatio(ScreenUtils.getScreenWidth() + ":" + ScreenUtils.getScreenHeight());
                    w = ScreenUtils.getScreenWidth();
                    h = ScreenUtils.getScreenHeight();
                } else {
                    mediaPlayer.setAspectRatio(ScreenUtils.getScreenWidth() + ":" + SizeUtils.dp2px(200));
                    w = ScreenUtils.getScreenWidth();
                    h = SizeUtils.dp2px(200);
                }
                vout.setWindowSize(w, h);
            }

            public void onSurfacesDestroyed(IVLCVout vout) {
            }
        });
        // Player events reach onEvent, which resizes on full buffering and hides the cover on
        // Playing.
        mediaPlayer.setEventListener(this);
    }

    /**
     * 连接房间
     */
    public final void connectRoom() {
        // Needs livePullInfo. It uses the chat nickname from the pull info as the display name and
        // the current user's face URL as the avatar, and builds the token with the current time in
        // seconds and the live id. It is also called again from the re_link click.
        if (livePullInfo == null) {
            return;
        }

        int id = livePullInfo.getLiveId().intValue();
        String liveName = livePullInfo.getChat().getChat_nkn();

        String liveBitmapUrl = UserManager.getInstance().getCurrentUser().getUserface();

        UserInfo info = UserManager.getInstance().getCurrentUser();
        XTClient client = XTClient.getInstance();
        XTToken token = new XTToken("YOUR_CHAT_TOKEN_KEY", System.currentTimeMillis() / 1000, id);
        client.setUserInfo(liveName, liveBitmapUrl);
        client.connect(token, info.getUid().intValue(), connectionListener);
    }

    /**
     * 显示 PPT
     */
    public final void showPptPanel() {
        // Does not change displayMode; callers set it first. The grid gets an empty list while the
        // slide container shows.
        if (rtcEngine == null) {
            return;
        }
        pptContainer.setVisibility(View.VISIBLE);
        multiRemoteVideoContainerRecycler.setVisibility(View.GONE);

        surfaceAdapter.setNewData(new ArrayList<StreamSlot>());
        displayModeLiveData.setValue(displayMode);
    }

    /**
     * 播放直播流
     */
    public final void playPullStream() {
        // Stop then play restarts the stream; this serves both the first start and the reload
        // button. Without a player it does nothing.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.play();
        }
    }

    /**
     * 切换显示模式
     */
    public final void toggleDisplayMode() {
        // The mode is flipped before the panel call, so the published displayMode is the new one.
        // In slide mode the following refresh only publishes the list.
        if (displayMode == 0) {
            displayMode = 1;
            showPptPanel();
        } else {
            displayMode = 0;
            showRemoteVideos();
        }
        refreshRemoteVideos();
    }

    /**
     * Stays in the channel. It mutes local audio and video, hides the local video container and,
     * for pull-stream lessons, puts the player volume back to 100.
     */
    public final void leaveRtcChannel() {
        if (rtcEngine == null) {
            return;
        }
        rtcEngine.muteLocalAudioStream(true);
        rtcEngine.muteLocalVideoStream(true);

        videoContainer.setVisibility(View.GONE);

        if (liveType == 0 && mediaPlayer != null) {
            mediaPlayer.setVolume(100);
        }
        // The local preview, if any, is the first child of smallVideo. Its media-overlay flag is
        // cleared and it is hidden before it is removed.
        if (smallVideo.getChildCount() > 0) {
            SurfaceView view = (SurfaceView) smallVideo.getChildAt(0);
            if (view != null) {
                view.setZOrderMediaOverlay(false);
                view.setVisibility(View.GONE);
                smallVideo.removeAllViews();
            }
        }
    }

    public final void showRemoteVideos() {
        if (rtcEngine == null) {
            return;
        }
        pptContainer.setVisibility(View.GONE);
        multiRemoteVideoContainerRecycler.setVisibility(View.VISIBLE);

        // Hands remoteUsers back to the adapter, which showPptPanel had emptied.
        surfaceAdapter.setNewData(remoteUsers);
        displayModeLiveData.setValue(displayMode);
    }

    /**
     * Portrait passes a 200dp height to computeVideoSize and landscape passes 0. A result with
     * zero or negative area, or no video track yet, falls back to the full screen size.
     */
    public final void updateVideoSize() {
        if (mediaPlayer != null) {
            Media.VideoTrack videoTrack = mediaPlayer.getCurrentVideoTrack();
            if (videoTrack != null) {
                Logger.log("视频测量 width:" + videoTrack.width, "height:" + videoTrack.height);

                int w, h;

                int heightPx = 0;

                // 获取设备的方向
                int orientation = getResources().getConfiguration().orientation;

                if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
                    heightPx = SizeUtils.dp2px(200);
                }

                VideoHelper.VideoSize s = VideoHelper.computeVideoSize(videoTrack.width, videoTrack.height, heightPx);
                if (s != null && (s.width * s.height) > 0) {
                    w = s.width;
                    h = s.height;
                } else {
                    w = ScreenUtils.getScreenWidth();
                    h = ScreenUtils.getScreenHeight();
                }

                applyVideoSize(w, h);
            } else {
                Logger.log("视频测量失败");
                applyVideoSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
            }

        }
    }

    /**
     * Sets the VLC aspect ratio and window size, then gives surfaceView the same pixel size. It
     * needs mediaPlayer and vlcVout to be non-null.
     */
    public final void applyVideoSize(int width, int height) {
        mediaPlayer.setAspectRatio(width + ":" + height);
        vlcVout.setWindowSize(width, height);
        // 更新视频容器的大小
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) surfaceView.getLayoutParams();
        params.height = height;
        params.width = width;
        surfaceView.setLayoutParams(params);
    }

    @Override
    public void showPullUrl(LivePullUrlEntity entity) {
        // Only code 0 counts. Other codes are ignored silently, and a successful answer with an
        // empty URL shows a retry toast.
        if (entity.getCode() == 0L) {
            livePullInfo = entity.getData();
            if (!TextUtils.isEmpty(livePullInfo.getPullUrl())) {
                // 开始播放
                pullUrl = livePullInfo.getPullUrl();
                initVlcPlayer();
                playPullStream();
                vlcContainer.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(getApplicationContext(), "加载直播失败，请重试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showWatermark(WatermarkEntity entity) {
        // This only stores the watermark; it draws nothing.
        if (entity.getCode() == 0L) {
            WaterDto data = entity.getData();
            // 保存水印
            WaterRecordManager.getInstance().saveWater(data);
            Logger.log("存储水印" + data.getWatermarkUrl());
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape, back only unchecks switchVideoSizeCB and does not close the screen.
        if (ScreenUtils.isLandscape()) {
            // 横屏
            switchVideoSizeCB.setChecked(false);
        } else {
            super.onBackPressed();
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:// 退出页面
                onBackPressed();
                break;
            case R.id.link_mic:// 麦上连麦
                // Three states. With no request yet, a tap requests a call and shows the red
                // waiting label. While waiting but not yet enabled, a tap shows the "don't raise
                // your hand twice" error. When enabled, a tap ends the call and resets to the
                // green apply label.
                if (isLinkingMic) {
                    if (isLinkMicEnabled) {
                        // 结束连麦
                        XTClient.getInstance().getChatService().stopCall();
                        linkMicView.setVisibility(View.VISIBLE);
                        linkMicName.setText("申请连麦");
                        linkMicView.setCardBackgroundColor(getResources().getColor(R.color.green));
                        isLinkingMic = false;
                        isLinkMicEnabled = false;

                        // Pull-stream lessons leave the RTC channel entirely and restore the
                        // speaker route and player volume. Other lessons stay in the channel,
                        // which carries the lesson itself, and only mute their local streams.
                        if (liveType == 0) {
                            if (rtcEngine != null) {
                                rtcEngine.leaveChannel();
                                rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
                            }
                            if (mediaPlayer != null) {
                                mediaPlayer.setVolume(100);
                            }
                        } else {
                            if (rtcEngine != null) {
                                leaveRtcChannel();
                            }
                        }

                    } else {
                        ToastHelper.getInstance().showErrorMessage(getApplicationContext(), "请勿重复举手");
                    }
                } else {
                    isLinkingMic = true;
                    XTClient.getInstance().getChatService().requestCall();
                    linkMicName.setText("等待同意");
                    linkMicView.setCardBackgroundColor(getResources().getColor(R.color.red));
                }
                break;
            case R.id.reload_live:// 重载直播
                // A pull-stream lesson without a URL asks the presenter for one with the device
                // id, and the answer comes back through showPullUrl; otherwise the player is
                // restarted.
                if (liveType == 0 && TextUtils.isEmpty(livePullInfo.getPullUrl())) {
                    chatPresenter.loadLivePullUrl(livePullInfo.getLiveId().intValue(), AppHelper.getDeviceId(this));
                } else {
                    playPullStream();
                }
                break;
            case R.id.re_link:
                connectRoom();
                break;
            case R.id.surface_container:
                // Showing the panel posts the delayed hide message again; hiding it posts nothing.
                if (videoControlPanel.getVisibility() == View.VISIBLE) {
                    videoControlPanel.setVisibility(View.GONE);
                } else {
                    videoControlPanel.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessageDelayed(10, 3000);
                }
                break;
            case R.id.switch_ppt_type:// 切换显示模式
                toggleDisplayMode();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Player first, then the call and the chat client, then super.onDestroy, and only then the
        // RTC engine. Setting the engine to null lets RTC runnables posted before this return
        // early.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        if (isLinkMicEnabled) {
            XTClient.getInstance().getChatService().stopCall();
        }

        XTClient.getInstance().close();

        super.onDestroy();

        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
            RtcEngine.destroy();
            rtcEngine = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only pull-stream lessons pause the player and detach the VLC views; the RTC engine keeps
        // running while the activity is in the background.
        if (liveType == 0) {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
            if (vlcVout != null) {
                vlcVout.detachViews();
            }

        }
    }

    @Override
    public void onRestart() {
        super.onRestart();

        if (liveType == 0) {
            // An empty pull URL leaves no player and no vlcVout.
            if (vlcVout != null) {
                vlcVout.setVideoView(surfaceView);
                vlcVout.attachViews();
            }
            if (mediaPlayer != null) {
                mediaPlayer.play();
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // displayMode is not part of the saved state, so the panel chosen below follows whatever
        // value the field holds at this point.
        pullUrl = savedInstanceState.getString("pullUrl");
        ArrayList<XTMessage> chatMessages = savedInstanceState.getParcelableArrayList("chatMessages");
        if (chatMessages != null && chatMessages.size() > 0) {
            this.chatMessages.addAll(chatMessages);
        }
        // Each restored message is replayed into the chat fragments through onChatMessage.
        for (XTMessage message : this.chatMessages) {
            onChatMessage(message);
        }
        if (displayMode == 1) {
            showPptPanel();
        } else {
            showRemoteVideos();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("pullUrl", pullUrl);
        outState.putParcelableArrayList("chatMessages", chatMessages);
    }

    public boolean onTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // A tap means up and down lie within 10 pixels of each other on both axes. Taps
                // toggle the control panel and consume the event; drags fall through and return
                // false.
                if (Math.abs(event.getX() - touchDownX) < 10 && Math.abs(event.getY() - touchDownY) < 10) {
                    // 处理点击事件
                    if (videoControlPanel.getVisibility() == View.VISIBLE) {
                        videoControlPanel.setVisibility(View.GONE);
                    } else {
                        videoControlPanel.setVisibility(View.VISIBLE);
                        handler.sendEmptyMessageDelayed(10, 3000);
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * Chat from the chat tabs goes to the room over the chat socket; a muted user gets a message.
     */
    public boolean sendChatMessage(String text, boolean group) {
        // The ban check comes before the empty check, so a banned user sees the ban message even
        // for empty text. true means the text was handed to the room service.
        if (speechBanned) {
            ToastHelper.getInstance().showErrorMessage(getApplicationContext(), "您已被禁言");
            return false;
        }
        if (TextUtils.isEmpty(text)) {
            ToastHelper.getInstance().showErrorMessage(getApplicationContext(), "发送的信息不能为空");
            return false;
        }
        XTClient.getInstance().getRoomService().sendText(text);
        return true;
    }

    public final void onChatMessage(XTMessage message) {
        // A receiver equal to the live id as a decimal string goes to the group fragment (type 0);
        // any other receiver goes to the private fragment (type 1). With live id 42, receiver "42"
        // is group chat.
        if (String.valueOf(livePullInfo.getLiveId().intValue()).equals(message.getReceive())) {
            findChatFragment(0).addMessage(message);
            Logger.log("群聊消息：" + message.getMessage());
        } else {
            findChatFragment(1).addMessage(message);
            Logger.log("私聊消息" + message.getMessage());
        }
    }

    public final void drawSvg(String paths) {
        Logger.log("绘制信息", paths);

        // Empty input is ignored. A parse failure only prints the stack trace, leaving the
        // previous drawing and the LiveData value unchanged.
        if (TextUtils.isEmpty(paths)) {
            return;
        }

        try {
            SVG svg = SVG.getFromString(paths);

            pptDrawIV.setSVG(svg);

            svgLiveData.setValue(svg);
        } catch (SVGParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEvent(MediaPlayer.Event event) {
        switch (event.type) {
            case MediaPlayer.Event.Buffering:
                Logger.log("进度" + event.getBuffering());
                float precentage = event.getBuffering();

                // The resize waits until buffering reports 100, when the video track's size is
                // known.
                if (precentage >= 100) {
                    updateVideoSize();
                }

                break;
            case MediaPlayer.Event.EndReached:
                Logger.log("停止缓存");
                break;
            case MediaPlayer.Event.Playing:
                Logger.log("开始播放" + mediaPlayer.getMedia().getUri());
                // The cover stays until the first Playing event.
                if (coverIV.getVisibility() == View.VISIBLE) {
                    coverIV.setVisibility(View.GONE);
                }

                break;
            case MediaPlayer.Event.Stopped:
                Logger.log("视频已经停止");
                break;
            case MediaPlayer.Event.ESAdded:
                Logger.log("ESAdded");
                break;
            case MediaPlayer.Event.MediaChanged:
                Logger.log("视频切换" + mediaPlayer.getMedia().getUri());
                break;
            default:
                break;
        }
    }
}
