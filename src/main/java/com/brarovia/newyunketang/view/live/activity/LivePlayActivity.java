/*
 * Plays a live stream through LibVLC into a SurfaceView and runs a chat room, emoji picker,
 * link-mic requests and a watermark overlay alongside it. initViews reads the pull info and lesson
 * from the intent, wires the XTClient listeners and connects, and fills the emoji grid from paths
 * and emojiKeys. It then builds the player with initPlayer and starts it with replay. Buffering
 * events resize the surface to the measured video, and the size switch toggles between a 200dp
 * portrait strip and landscape full screen. The presenters report back through showPullUrl, which
 * rebuilds the player, and through showWatermark and hideLoading, which store the watermark and
 * then draw the newest one. Lifecycle methods stop the player on pause, reattach it on restart or
 * resume, and release VLC, timers, chat and the RTC engine on destroy.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.animation.ValueAnimator;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.brarovia.newyunketang.utils.GlideApp;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.dto.LiveDto;
import com.brarovia.newyunketang.model.entity.LivePullUrlEntity;
import com.brarovia.newyunketang.model.entity.WatermarkEntity;
import com.brarovia.newyunketang.view.live.adapter.ChatMessageAdapter;
import com.brarovia.newyunketang.view.live.adapter.EmojiAdapter;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.brarovia.video.dto.WaterDto;
import com.brarovia.xtchat.dto.XTMessage;
import com.brarovia.xtchat.dto.XTToken;

import app.base.BaseActivity;
import app.di.component.ComponentImpl;
import app.di.component.ComponentSource;
import app.net.api.ApiService;
import app.presenter.LivePullUrlPresenterImpl;
import app.presenter.WatermarkView;
import app.presenter.WatermarkPresenterImpl;
import app.presenter.LivePullUrlView;
import app.common.Logger;
import app.common.UserManager;
import app.common.VideoHelper;
import app.live.callback.WatermarkMoveTask;
import app.live.callback.WatermarkAnimatorListener;
import app.live.callback.ChatItemClickListener;
import app.live.callback.VideoSizeHandler;
import app.live.callback.PlayChatListener;
import app.live.callback.PlayMuteListener;
import app.live.callback.PlayOnlineListener;
import app.live.callback.PlayLinkMicListener;
import app.live.callback.PlayExitListener;
import app.live.callback.PlayConnectionListener;
import app.live.model.StringPair;
import app.store.WaterStore;
import app.watermark.WatermarkMode;
import app.local.store.WaterRecordManager;
import chat.room.XTClient;

import d.v.AppHelper;
import dagger.internal.Preconditions;
import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import pub.devrel.easypermissions.EasyPermissions;

@Deprecated
public class LivePlayActivity extends BaseActivity implements MediaPlayer.EventListener, LivePullUrlView, WatermarkView {
    public static final String TAG = LivePlayActivity.class.getCanonicalName();
    /**
     * Recreated by initPlayer and stays null until a non-empty pull URL exists, which is why the
     * lifecycle and event code checks it before use.
     */
    public MediaPlayer mediaPlayer;
    @BindView(R.id.surface_container)
    public View surfaceContainer;
    @BindView(R.id.surface)
    public SurfaceView surfaceView;
    /**
     * Video output of the current mediaPlayer; it is detached on pause and reattached in onRestart
     * or onResume.
     */
    public IVLCVout vlcVout;
    private LibVLC libVLC;

    /**
     * paths[i] is an emoji asset path paired with emojiKeys[i]. Both arrays must be assigned
     * before initViews runs, and emojiKeys must be at least as long as paths, or the pairing loop
     * throws.
     */
    public String[] paths;
    public String[] emojiKeys;
    /**
     * One list shared by the picker adapter, the chat adapter and createEmojiText, so changing its
     * contents changes picker, chat rendering and span matching together.
     */
    public final ArrayList<StringPair> emojiItems = new ArrayList<>();
    public final EmojiAdapter emojiAdapter = new EmojiAdapter(emojiItems);
    @BindView(R.id.emojis)
    public RecyclerView emojiRecycler;
    @BindView(R.id.cover)
    public ImageView coverIV;

    /**
     * Copies content into a builder, then, for each emoji pair, finds every position of its key
     * and covers that range with an ImageSpan decoded from the pair's asset. For example, key "ab"
     * found at position 4 gives a span from 4 to 6.
     */
    public final SpannableStringBuilder createEmojiText(String content) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        try {
            ssb.append(content);
            for (int i = 0; i < emojiItems.size(); i++) {
                StringPair pair = emojiItems.get(i);
                String key = pair.second;
                // The positions come back as span start offsets; an empty list simply adds no
                // spans for this key.
                List<Integer> posList = AppHelper.findAllIndexes(content, key);
                int keyLen = key.length();
                for (int j = 0; j < posList.size(); j++) {
                    int start = posList.get(j);
                    int end = start + keyLen;
                    // A fresh asset stream is opened for every occurrence, because each decode
                    // consumes its stream and the finally block closes it.
                    InputStream emojiStream = getAssets().open(pair.first);
                    try {
                        ssb.setSpan(new ImageSpan(this,
                                BitmapFactory.decodeStream(emojiStream)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    } finally {
                        emojiStream.close();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ssb;
    }


    @Override
    public void initInjector() {
        // builds both presenters from the application component
        ComponentSource component = AppHelper.appComponent;
        if (component == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(component, ComponentSource.class);
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        // The API is fetched separately for each presenter; both must be non-null, or the
        // Preconditions checks throw.
        ApiService liveApi = ((ComponentImpl) component).getApi();
        Preconditions.checkNotNull(liveApi, "Cannot return null from a non-@Nullable component method");
        livePresenter = new LivePullUrlPresenterImpl(this, liveApi);
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService watermarkApi = ((ComponentImpl) component).getApi();
        Preconditions.checkNotNull(watermarkApi, "Cannot return null from a non-@Nullable component method");
        userPresenter = new WatermarkPresenterImpl(this, watermarkApi);
    }

    @BindView(R.id.info)
    public TextView livePersonTV;
    /**
     * Not bound by ButterKnife, so it stays null unless assigned elsewhere.
     */
    public TextView leftTimeTV;
    @BindView(R.id.lesson_name)
    public TextView titleTV;
    @BindView(R.id.chat_recycler)
    public RecyclerView chatRecycler;
    @BindView(R.id.chat_msg)
    public EditText chatMsgET;
    public LivePullUrlPresenterImpl livePresenter;
    public WatermarkPresenterImpl userPresenter;
    @BindView(R.id.watermark)
    public ImageView watermarkIV;

    public LivePullUrlEntity.LivePullInfo livePullInfo;
    @BindView(R.id.bottom_panel)
    public View bottomView;
    /**
     * Not bound here. The surface_container click dereferences it, so it must be set before that
     * view can be tapped.
     */
    public View videoControlPanel;
    @BindView(R.id.switch_video_size)
    public CheckBox switchVideoSizeCB;
    /**
     * Starts empty and is overwritten by initPlayer and showPullUrl. It is also saved to and
     * restored from the instance-state bundle.
     */
    public String pullUrl = "";

    public final ArrayList<XTMessage> chatMessages = new ArrayList<>();
    /**
     * The adapter holds the same chatMessages list, so adding to that list, as the restore step
     * does, feeds the adapter directly.
     */
    public final ChatMessageAdapter chatMessageAdapter = new ChatMessageAdapter(emojiItems, chatMessages);

    public View linkMicView;
    public TextView linkMicName;
    public ImageView linkMicPic;

    public RtcEngine rtcEngine;
    public IRtcEngineEventHandler rtcEventHandler;

    @Override
    public void initViews() {
        // Landscape is immersive: the window goes full screen, and on KitKat and later the sticky
        // immersive flags also hide the navigation bar.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                int flag = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                getWindow().getDecorView().setSystemUiVisibility(flag);
            }
        }
        // The handler is created only once, and message 10 is posted after 3000 ms. The same
        // message is posted again whenever the control panel is shown.
        if (handler == null) {
            handler = new VideoSizeHandler(this, Looper.getMainLooper());
        }
        handler.sendEmptyMessageDelayed(10, 3000);
        // Both extras are dereferenced without checks below, so the caller must supply the pull
        // info and the lesson DTO.
        livePullInfo = getIntent().getParcelableExtra("LivePlayActivity_EXTRA_LIVE_PULL_INFO");
        LiveDto liveInfo = getIntent().getParcelableExtra("LiveActivity_EXTRA_LESSON_INFO");
        // The online count starts at 0, and the online listener is registered right after this.
        livePersonTV.setText(getString(R.string.online_format, 0));
        GlideApp.with(this).load(liveInfo.getCover()).into(coverIV);
        titleTV.setText(liveInfo.getVideo_title());
        // All five XTClient listeners are registered before connect, so callbacks that fire during
        // the connection already reach this activity.
        XTClient.getInstance().chatListener = new PlayChatListener(this);
        XTClient.getInstance().tallListener = new PlayMuteListener(this);
        XTClient.getInstance().onlineListener = new PlayOnlineListener(this);
        XTClient.getInstance().liveListener = new PlayLinkMicListener(this);
        XTClient.getInstance().bindListener = new PlayExitListener(this);
        UserInfo userInfo = UserManager.getInstance().getCurrentUser();
        // The token carries the current time in whole seconds and the live id from the pull info.
        XTToken xtToken = new XTToken("XT_TOKEN_SECRET", System.currentTimeMillis() / 1000, livePullInfo.getLiveId());
        XTClient.getInstance().connect(xtToken, userInfo.getUid().intValue(), new PlayConnectionListener(this));
        // Clearing first keeps a repeated initViews from duplicating emoji pairs in the shared
        // list.
        if (emojiItems.size() > 0) {
            emojiItems.clear();
        }
        for (int i = 0; i < paths.length; i++) {
            StringPair pair = new StringPair(paths[i], emojiKeys[i]);
            emojiItems.add(pair);
        }
        // The picker is a seven-column grid, and the chat list is a vertical, non-reversed list.
        emojiRecycler.setLayoutManager(new GridLayoutManager(this, 7));
        emojiRecycler.setAdapter(emojiAdapter);
        emojiAdapter.setOnItemClickListener(new ChatItemClickListener(this));
        chatRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        chatRecycler.setAdapter(chatMessageAdapter);
        // initPlayer sets pullUrl from the pull info. Playback starts only when that URL is
        // non-empty; otherwise the reload button or showPullUrl supplies one later.
        initPlayer();
        if (!TextUtils.isEmpty(pullUrl)) {
            Logger.log("开始拉流:" + pullUrl);
            replay();
        }
        // Holds the watermark width and height in pixels, taken from dimens.
        // displayStoredWatermark uses it to bound the marquee and floating movement, so it must be
        // set before any watermark is drawn.
        waterSize = new float[]{getResources().getDimension(R.dimen.water_width), getResources().getDimension(R.dimen.water_height)};
        UserManager userManager = UserManager.getInstance();
        // The watermark is requested only for a logged-in user, and the result arrives in
        // showWatermark.
        if (userManager.isLoggedIn()) {
            UserInfo currentUser = userManager.getCurrentUser();
            userPresenter.loadWatermark(currentUser.getAboutSchoolId(), currentUser.getUid());
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // In landscape, back leaves full screen by unchecking the size switch, and
                // onCheckedChanged performs the portrait restore; in portrait it finishes the
                // activity.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    switchVideoSizeCB.setChecked(false);
                } else {
                    finish();
                }
                break;
            case R.id.link_mic:
                // Once a request is sent, later taps only show a toast, because nothing in this
                // class resets the flag.
                if (linkMicRequested) {
                    Toast.makeText(getApplicationContext(), "请勿重复举手", Toast.LENGTH_SHORT).show();
                    return;
                }
                linkMicRequested = true;
                XTClient.getInstance().getChatService().requestCall();
                linkMicName.setTextColor(getResources().getColor(R.color.text_black));
                linkMicName.setText("等待连麦");
                linkMicPic.setImageResource(R.mipmap.mcic02);
                break;
            case R.id.reload_live:
                // Without a URL the presenter fetches one, and showPullUrl then rebuilds and
                // starts the player; with a URL the current player just restarts.
                if (TextUtils.isEmpty(livePullInfo.getPullUrl())) {
                    livePresenter.loadLivePullUrl(livePullInfo.getLiveId(), d.v.AppHelper.getDeviceId(this));
                } else {
                    replay();
                }
                break;
            case R.id.choose_emoji:
                if (emojiRecycler.getVisibility() == View.VISIBLE) {
                    emojiRecycler.setVisibility(View.GONE);
                } else {
                    emojiRecycler.setVisibility(View.VISIBLE);
                }
                // The keyboard is hidden whenever the picker toggles, so the two panels do not
                // stack.
                KeyboardUtils.hideSoftInput(this);
                break;
            case R.id.send:
                String output = null;
                // The checks run in order: muted, then a 5000 ms gap since the last send, then an
                // empty message. For example, a tap 3000 ms after a send gives 3000 < 5000 and
                // shows the too-fast toast. lastSendTime changes only on a successful send.
                if (muted) {
                    output = "您已被禁言";
                } else if (System.currentTimeMillis() - lastSendTime < 5000) {
                    output = "您发送信息速度过快，请稍后再试";
                } else {
                    String msg = chatMsgET.getText().toString().trim();
                    if (!TextUtils.isEmpty(msg)) {
                        XTClient.getInstance().getRoomService().sendText(msg);
                        chatMsgET.getText().clear();
                        lastSendTime = System.currentTimeMillis();
                    } else {
                        output = "发送的信息不能为空";
                    }
                }
                if (output != null) {
                    Toast.makeText(getApplicationContext(), output, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.chat_msg:
                // Tapping the input field closes the emoji picker but never opens it.
                if (emojiRecycler.getVisibility() == View.VISIBLE) {
                    emojiRecycler.setVisibility(View.GONE);
                }
                break;
            case R.id.surface_container:
                // Showing the panel posts message 10 again after 3000 ms; hiding it posts nothing.
                if (videoControlPanel.getVisibility() == View.VISIBLE) {
                    videoControlPanel.setVisibility(View.GONE);
                } else {
                    videoControlPanel.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessageDelayed(10, 3000);
                }
                break;
            default:
                break;
        }
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (compoundButton.getId() == R.id.switch_video_size) {
            Logger.log("全屏" + isChecked);
            // Only the case "currently landscape and unchecked" returns to portrait. Every other
            // case, including unchecking while already portrait, takes the landscape branch.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && !isChecked) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                ViewGroup.LayoutParams layoutParams = surfaceView.getLayoutParams();
                // In portrait both the surface and its container are fixed at 200dp, matching the
                // height that onSurfacesCreated and the buffering resize use in portrait.
                layoutParams.height = SizeUtils.dp2px(200);
                surfaceView.setLayoutParams(layoutParams);
                surfaceContainer.getLayoutParams().height = SizeUtils.dp2px(200);
                bottomView.setVisibility(View.VISIBLE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                surfaceContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                // The landscape branch casts to RelativeLayout params, so the surface must sit
                // inside a RelativeLayout. Centering it vertically keeps a shorter resized video
                // in the middle.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) surfaceView.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                surfaceView.setLayoutParams(layoutParams);
                bottomView.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onEvent(MediaPlayer.Event event) {
        switch (event.type) {
            case MediaPlayer.Event.MediaChanged:
                Logger.log("视频切换" + mediaPlayer.getMedia().getUri());
                break;
            case MediaPlayer.Event.Playing:
                Logger.log("开始播放" + mediaPlayer.getMedia().getUri());
                // The cover image stays until the first Playing event and is hidden only once.
                if (coverIV.getVisibility() == View.VISIBLE) {
                    coverIV.setVisibility(View.GONE);
                }
                break;
            case MediaPlayer.Event.EndReached:
                Logger.log("停止缓存");
                break;
            case MediaPlayer.Event.Stopped:
                Logger.log("视频已经停止");
                break;
            case MediaPlayer.Event.ESAdded:
                Logger.log("ESAdded");
                break;
            case MediaPlayer.Event.Buffering:
                Logger.log("进度" + event.getBuffering());
                // Once buffering reaches 100%, the surface is sized to the measured track, bounded
                // by 0 in landscape or by 200dp in portrait.
                if (event.getBuffering() >= 100.0f) {
                    if (mediaPlayer != null) {
                        Media.VideoTrack videoTrack = mediaPlayer.getCurrentVideoTrack();
                        if (videoTrack != null) {
                            Logger.log("视频测量" + " width:" + videoTrack.width, "height:" + videoTrack.height);
                            VideoHelper.VideoSize videoSize = VideoHelper.computeVideoSize(videoTrack.width, videoTrack.height,
                                    getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 0 : SizeUtils.dp2px(200));
                            // A usable size needs a positive area. When that holds, return skips
                            // the full-screen fallback.
                            if (videoSize != null && videoSize.width * videoSize.height > 0) {
                                resizeVideo(videoSize.width, videoSize.height);
                                return;
                            }
                        } else {
                            Logger.log("视频测量失败");
                        }
                        // The fallback runs when there is no video track or the computed size has
                        // no area; it stretches the surface to the full screen size.
                        resizeVideo(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
                    }
                }
                break;
        }
    }

    /**
     * The aspect ratio is passed to VLC as "width:height"; for example, 1080 and 608 give
     * "1080:608". The window size and the surface layout are then set to the same numbers.
     */
    public final void resizeVideo(int videoWidth, int videoHeight) {
        mediaPlayer.setAspectRatio(videoWidth + ":" + videoHeight);
        vlcVout.setWindowSize(videoWidth, videoHeight);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) surfaceView.getLayoutParams();
        layoutParams.height = videoHeight;
        layoutParams.width = videoWidth;
        surfaceView.setLayoutParams(layoutParams);
    }

    public final void initPlayer() {
        pullUrl = livePullInfo.getPullUrl();
        // With no URL, any existing player is left untouched and nothing is built.
        if (TextUtils.isEmpty(pullUrl)) {
            return;
        }
        Logger.log("拉流地址:" + pullUrl);
        // The old output, player and LibVLC are torn down first, so a rebuild from showPullUrl
        // leaves no earlier instance attached to the surface.
        if (vlcVout != null) {
            vlcVout.detachViews();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (libVLC != null) {
            libVLC.release();
        }
        libVLC = new LibVLC(this);
        mediaPlayer = new MediaPlayer(libVLC);
        Media media = new Media(libVLC, Uri.parse(pullUrl));
        // VLC's network-caching option is in milliseconds, so this keeps only about 100 ms of
        // buffer to stay close to live.
        media.addOption(":network-caching=100");
        media.nativeSetFlag(0);
        mediaPlayer.setMedia(media);
        // The player keeps its own reference to the media after setMedia, so the local reference
        // is released here.
        media.release();
        vlcVout = mediaPlayer.getVLCVout();
        mediaPlayer.setScale(0);
        vlcVout.setVideoView(surfaceView);
        vlcVout.attachViews();
        vlcVout.addCallback(new IVLCVout.Callback() {
            @Override
            public void onSurfacesCreated(IVLCVout vlcVout) {
                int width;
                int height;
                // Until buffering measures the track, the output takes the full screen in
                // landscape or the screen width by 200dp in portrait.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    mediaPlayer.setAspectRatio(ScreenUtils.getScreenWidth() + ":" + ScreenUtils.getScreenHeight());
                    width = ScreenUtils.getScreenWidth();
                    height = ScreenUtils.getScreenHeight();
                } else {
                    mediaPlayer.setAspectRatio(ScreenUtils.getScreenWidth() + ":" + SizeUtils.dp2px(200));
                    width = ScreenUtils.getScreenWidth();
                    height = SizeUtils.dp2px(200);
                }
                vlcVout.setWindowSize(width, height);
            }

            @Override
            public void onSurfacesDestroyed(IVLCVout vlcVout) {

            }
        });
        // The listener is set last, so onEvent only sees events from a fully wired player.
        mediaPlayer.setEventListener(this);
    }


    @Override
    public int attachLayoutRes() {
        return R.layout.activity_live_play;
    }

    public Handler handler;

    @Override
    public void onDestroy() {
        // VLC is released before the animator, timer, chat connection and RTC engine. The call is
        // stopped only if a link-mic call is active.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (libVLC != null) {
            libVLC.release();
        }
        if (watermarkAnimator != null) {
            watermarkAnimator.cancel();
        }
        if (watermarkTimer != null) {
            watermarkTimer.cancel();
        }
        if (linkMicStatus) {
            XTClient.getInstance().getChatService().stopCall();
        }
        XTClient.getInstance().close();
        super.onDestroy();
        // The RTC engine leaves the channel and is destroyed after super.onDestroy. The field is
        // nulled so a later check does not reuse the destroyed engine.
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
            RtcEngine.destroy();
            rtcEngine = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops the stream and detaches the surface; onRestart or onResume reverses both.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        if (vlcVout != null) {
            vlcVout.detachViews();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // onRestart runs before onResume and reattaches the views here, so the areViewsAttached
        // check in onResume then skips a second attach and play.
        if (vlcVout != null) {
            vlcVout.setVideoView(surfaceView);
            vlcVout.attachViews();
        }
        if (mediaPlayer != null) {
            mediaPlayer.play();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attach and play happen only when the views are detached, so the first resume after
        // initPlayer, which already attached them, does not restart playback.
        if (vlcVout != null && !vlcVout.areViewsAttached()) {
            vlcVout.setVideoView(surfaceView);
            vlcVout.attachViews();
            if (mediaPlayer != null) {
                mediaPlayer.play();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Mirrors the back button: in landscape, back only unchecks the size switch.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            switchVideoSizeCB.setChecked(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showPullUrl(LivePullUrlEntity livePullUrlEntity) {
        // Only code 0 is handled; any other code is ignored without feedback.
        if (livePullUrlEntity.getCode() == 0L) {
            livePullInfo = livePullUrlEntity.getData();
            if (!TextUtils.isEmpty(livePullInfo.getPullUrl())) {
                pullUrl = livePullInfo.getPullUrl();
                // initPlayer rebuilds everything from the new info, and replay then starts it.
                initPlayer();
                replay();
            } else {
                Toast.makeText(getApplicationContext(), "加载直播失败，请重试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void hideLoading() {
        // The loading-finished callback is where the stored watermark gets drawn.
        displayStoredWatermark();
    }

    @Override
    public void showWatermark(WatermarkEntity watermark) {
        // On success, the returned watermark is saved through WaterRecordManager. Drawing happens
        // separately in displayStoredWatermark, which reads from WaterStore.
        if (watermark.getCode() == 0L) {
            WaterDto waterDto = watermark.getData();
            WaterRecordManager.getInstance().saveWater(waterDto);
            Logger.log("存储水印" + waterDto.getWatermarkUrl());
        }
    }

    /**
     * The event handler is created only once and reused if the engine is created again. On joining
     * a channel it sets the player volume to 1 and turns on the speakerphone.
     */
    public final void initRtcEngine() {
        try {
            if (rtcEventHandler == null) {
                rtcEventHandler = new IRtcEngineEventHandler() {
                    @Override
                    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
                        super.onJoinChannelSuccess(channel, uid, elapsed);
                        if (mediaPlayer != null) {
                            mediaPlayer.setVolume(1);
                            rtcEngine.setEnableSpeakerphone(true);
                        }
                    }
                };
            }
            rtcEngine = RtcEngine.create(getBaseContext(), getString(R.string.agora_app_id), rtcEventHandler);
            rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
            rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    /**
     * Static entry point for callbacks that hold only the activity.
     */
    public static void restartPlayer(LivePlayActivity activity) {
        activity.replay();
    }

    /**
     * stop followed by play restarts the stream from its live position; with no player it does
     * nothing.
     */
    public final void replay() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.play();
        }
    }

    public void displayStoredWatermark() {
        List<WaterDto> waterDtos = WaterStore.getInstance().getAllWaters();
        WaterDto waterDto = null;
        // The last entry in the list is used as the newest watermark. An empty or null list means
        // nothing is drawn and the view is left as it was.
        if (waterDtos != null && waterDtos.size() > 0) {
            waterDto = waterDtos.get(waterDtos.size() - 1);
        }
        RequestBuilder requestBuilder;
        if (waterDto != null) {
            // An updated watermark skips both the disk and memory caches so the new image is
            // fetched. The isFinishing guards keep Glide from starting a load for a finishing
            // activity.
            if (waterDto.isUpdate()) {
                //新水印
                Logger.log("显示新水印");
                if (!isFinishing()) {
                    requestBuilder = GlideApp.with(this).load(waterDto.getWatermarkUrl())
                            .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
                    requestBuilder.into(watermarkIV);
                }
            } else {
                Logger.log("显示老水印");
                if (!isFinishing()) {
                    requestBuilder = GlideApp.with(this).load(waterDto.getWatermarkUrl());
                    requestBuilder.into(watermarkIV);
                }
            }
            if (waterDto.getOpacity() != null) {
                int alpha = waterDto.getOpacity();
                // Opacity is on a 0–255 scale; for example, 128 gives an alpha of about 0.50.
                watermarkIV.setAlpha((float) alpha / 255.0f);
            }
            int type = waterDto.getIs_fix_watermark();
            // The interval defaults to 10 seconds when absent, and only the floating mode reads
            // it.
            int time = 10;
            if (waterDto.getInterval() != null) {
                time = waterDto.getInterval();
            }
            watermarkIV.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) watermarkIV.getLayoutParams();
            // Every positioning rule is cleared first, so rules left from an earlier mode, such as
            // fixed mode's top-right anchoring, do not mix with the new one.
            lps.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            lps.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            lps.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            lps.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            lps.addRule(RelativeLayout.ALIGN_PARENT_END, 0);
            lps.addRule(RelativeLayout.ALIGN_PARENT_START, 0);
            lps.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            lps.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
            lps.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            if (type == WatermarkMode.MARQUEE.value) {
                //跑马灯
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) watermarkIV.getLayoutParams();
                // The marquee runs from 0 to the screen width minus the watermark width. For
                // example, 1080 − 200 = 880 px, swept over 10 s, reversed and repeated 300 times.
                // Any earlier animator is cancelled before the new one is stored.
                ValueAnimator animator = ValueAnimator.ofInt(0, ScreenUtils.getScreenWidth() - Math.round(waterSize[0]));
                animator.addUpdateListener(new WatermarkAnimatorListener(this, layoutParams));
                animator.setDuration(10000);
                animator.setRepeatMode(ValueAnimator.REVERSE);
                animator.setRepeatCount(300);
                if (watermarkAnimator != null) {
                    watermarkAnimator.cancel();
                }
                watermarkAnimator = animator;
                animator.start();
            } else if (type == WatermarkMode.FLOAT_TYPE.value) {
                // A non-positive interval is forced to 5 seconds. The task runs immediately and
                // then every time × 1000 ms; for example, an interval of 3 gives 3000 ms. Any
                // earlier timer is cancelled first.
                if (time <= 0) {
                    time = 5;
                }
                int screenWidth = ScreenUtils.getScreenWidth();
                int waterWidth = Math.round(waterSize[0]);
                if (watermarkTimer != null) {
                    watermarkTimer.cancel();
                }
                Timer timer = new Timer();
                watermarkTimer = timer;
                WatermarkMoveTask moveTask = new WatermarkMoveTask(this, screenWidth, waterWidth);
                timer.schedule(moveTask, 0, time * 1000);
            } else if (type == WatermarkMode.FIXED_TYPE.value) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) watermarkIV.getLayoutParams();
                // Fixed mode pins the watermark to the top-right corner, 18dp from the top and
                // 15dp from the right.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                layoutParams.topMargin = SizeUtils.dp2px(18);
                layoutParams.rightMargin = SizeUtils.dp2px(15);
                watermarkIV.setLayoutParams(layoutParams);
            } else {
                //纯粹的不显示水印
                watermarkIV.setVisibility(View.GONE);
            }
            Logger.log("水印=" + waterDto.getWatermarkUrl() + "  type=" + type);
        }
    }

    public float[] waterSize;
    /**
     * Only one marquee animator and one move timer exist at a time; both are cancelled again in
     * onDestroy.
     */
    private ValueAnimator watermarkAnimator;
    private Timer watermarkTimer;

    /**
     * Checked before every send, and the send path never changes it.
     */
    public boolean muted = false;
    public boolean linkMicRequested = false;
    public long lastSendTime = 0;
    /**
     * Saved and restored with the instance state. When true, onDestroy ends the call before
     * closing the chat client.
     */
    public boolean linkMicStatus = false;
    public int[] gravities = {48, 80};

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // Restored messages are appended to the current list, which the chat adapter shares,
        // rather than replacing it.
        pullUrl = bundle.getString("pullUrl");
        ArrayList<XTMessage> savedMessages = bundle.getParcelableArrayList("chatMessages");
        if (savedMessages != null && savedMessages.size() > 0) {
            chatMessages.addAll(savedMessages);
        }
        linkMicStatus = bundle.getBoolean("linkMicStatus");
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The URL, chat history and link-mic state survive recreation. The player itself is not
        // saved and must be rebuilt.
        bundle.putString("pullUrl", pullUrl);
        bundle.putParcelableArrayList("chatMessages", chatMessages);
        bundle.putBoolean("linkMicStatus", linkMicStatus);
    }
}
