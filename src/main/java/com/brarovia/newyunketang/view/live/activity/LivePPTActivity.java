/*
 * Plays a live class for a viewer: a slide image with an SVG drawing overlay, an emoji-capable
 * chat list, a link-mic request, and video from an Agora RTC channel. The flow starts in
 * initViews. It fills the emoji list, registers listener objects (each given this activity) on the
 * XTClient singleton, and connects to the chat room. When launch pull info is present, it also
 * creates the RTC engine, joins the channel named after the live id, and asks the presenter for a
 * watermark. showWatermark stores a successful watermark result, and hideLoading applies the
 * newest stored one. onDestroy closes the chat client, stops the watermark timer and animator, and
 * destroys the engine.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.animation.ValueAnimator;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.brarovia.newyunketang.utils.GlideApp;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGImageView;
import com.caverock.androidsvg.SVGParseException;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.dto.LiveDto;
import com.brarovia.newyunketang.model.entity.LivePullUrlEntity;
import com.brarovia.newyunketang.model.entity.WatermarkEntity;
import com.brarovia.newyunketang.view.live.adapter.ChatMessageAdapter;
import com.brarovia.newyunketang.view.live.adapter.EmojiAdapter;
import com.brarovia.newyunketang.widget.CustomRelativeLayout;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.brarovia.video.dto.WaterDto;
import com.brarovia.xtchat.dto.XTMessage;
import com.brarovia.xtchat.dto.XTToken;


import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import d.v.AppHelper;
import app.base.BaseActivity;
import app.di.component.SessionBinding;
import app.di.network.SettingsHolder;
import app.presenter.WatermarkView;
import app.presenter.WatermarkPresenterImpl;
import app.common.UserManager;
import app.common.Logger;
import app.live.callback.PptPageListener;
import app.live.callback.WatermarkMoveTask2;
import app.live.callback.WatermarkAnimatorListener2;
import app.live.callback.PPTControlPanelHandler;
import app.live.callback.PPTChatItemClickListener;
import app.live.callback.PPTChatListener;
import app.live.callback.PPTMuteListener;
import app.live.callback.PPTOnlineListener;
import app.live.callback.PptLinkMicCallback;
import app.live.callback.PptErrorCallback;
import app.live.callback.PptConnectionCallback;
import app.live.callback.PptSwitchListener;
import app.live.callback.ChatHistoryListener;
import app.live.model.StringPair;
import app.store.WaterStore;
import app.watermark.WatermarkMode;
import app.local.store.WaterRecordManager;
import chat.room.XTClient;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * showWatermark and hideLoading are this activity's WatermarkView callbacks; the presenter built
 * in initInjector is the one it works with.
 */
@Deprecated
public class LivePPTActivity extends BaseActivity implements WatermarkView {
    public static final String TAG = LivePPTActivity.class.getName();
    /**
     * Each pair is (asset path, key text), filled in initViews from paths and emojiKeys. Both
     * adapters get this same list at construction, and buildEmojiText also reads it.
     */
    public final ArrayList<StringPair> emojiList = new ArrayList<>();
    /**
     * Given to chatAdapter at construction, written to the saved state bundle, and appended to on
     * restore.
     */
    public final ArrayList<XTMessage> chatMessages = new ArrayList<>();
    public final ChatMessageAdapter chatAdapter = new ChatMessageAdapter(this.emojiList, this.chatMessages);
    public final EmojiAdapter emojiAdapter = new EmojiAdapter(this.emojiList);
    /**
     * Set by initInjector; initViews calls loadWatermark on it only for a logged-in user with pull
     * info.
     */
    public WatermarkPresenterImpl livePresenter;
    /**
     * Null until initViews runs with pull info, and reset to null in onDestroy. muteLocalStreams,
     * setupLocalVideo, setupRemoteVideo and the decoded-video callback use it without a null
     * check.
     */
    public RtcEngine rtcEngine;
    public LivePullUrlEntity.LivePullInfo livePullInfo;
    /**
     * Created on the main looper the first time initViews runs; message 10 is posted to it with a
     * 3 s delay at start and whenever the control panel is shown.
     */
    public Handler handler;
    /**
     * While true, the send button only shows a muted toast.
     */
    public boolean isMuted = false;
    /**
     * Set when a hand-raise request is sent; while true, further taps on the link-mic button only
     * show a toast.
     */
    public boolean isLinkingMic = false;
    /**
     * Decides whether onDestroy calls stopCall; it is saved and restored with the instance state.
     */
    public boolean isLinkMicEnabled = false;

    /**
     * initViews and onClick use these views without null checks, so they must be bound before
     * initViews runs.
     */
    public CustomRelativeLayout videoContainer;
    public FrameLayout smallVideo;
    public FrameLayout bigVideo;
    /**
     * Its height switches between 200 dp and MATCH_PARENT in onCheckedChanged.
     */
    public View surfaceContainer;
    public View videoControlPanel;
    public TextView livePersonTV;
    public ImageView coverIV;
    public TextView titleTV;
    public View linkMicView;
    public ImageView linkMicPic;
    public TextView linkMicName;
    public EditText chatMsgET;
    public RecyclerView chatRecycler;
    /**
     * Shares the same layout params object as pptIV in onCheckedChanged, so the drawing stays
     * sized with the slide.
     */
    public SVGImageView pptDrawIV;
    public ImageView pptIV;
    public View bottomView;
    public RecyclerView emojiRecycler;
    /**
     * In landscape, onBackPressed unchecks this instead of leaving.
     */
    public CheckBox switchVideoSizeCB;
    public ImageView watermarkIV;

    /**
     * Agora delivers these callbacks off the UI thread, so view changes go through runOnUiThread;
     * the remaining callbacks only log.
     */
    public final IRtcEngineEventHandler rtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onFirstRemoteAudioFrame(final int uid, int elapsed) {
            super.onFirstRemoteAudioFrame(uid, elapsed);
            // The container is revealed on the first remote audio as well, so a stream that sends
            // audio first still makes it visible.
            LivePPTActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LivePPTActivity.this.videoContainer.setVisibility(View.VISIBLE);
                }
            });
            Logger.log(new Object[]{"开始接受远端音频" + uid});
        }

        @Override
        public void onFirstLocalAudioFrame(int elapsed) {
            super.onFirstLocalAudioFrame(elapsed);
            Logger.log(new Object[]{"开始开始打开本地音频"});
        }

        @Override
        public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
            super.onFirstLocalVideoFrame(width, height, elapsed);
            Logger.log(new Object[]{"本地摄像头开启", "width=" + width + "  height=" + height + "  elapsed=" + elapsed});
        }

        @Override
        public void onFirstRemoteVideoDecoded(final int uid, final int width, final int height, int elapsed) {
            super.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
            Logger.log(new Object[]{"开始接受远端视频", "width=" + width + "  height=" + height + "  elapsed=" + elapsed});
            // The speakerphone is enabled again once remote video arrives, on top of the call made
            // before joining.
            LivePPTActivity.this.rtcEngine.setEnableSpeakerphone(true);
            LivePPTActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only uid 1 is routed to bigVideo, matching the uid that setupRemoteVideo
                    // binds. Video from other users is logged and nothing else.
                    if (uid == 1) {
                        LivePPTActivity.this.videoContainer.setVisibility(View.VISIBLE);
                        LivePPTActivity.this.setupRemoteVideo(LivePPTActivity.this.bigVideo);
                    }

                }
            });
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            Logger.log(new Object[]{"进入房间成功", "channel=" + channel, "uid=" + uid, "elapsed=" + elapsed});
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            Logger.log(new Object[]{"有人进入房间  uid=" + uid + (uid == 1)});
        }

        @Override
        public void onError(int err) {
            super.onError(err);
            Logger.log(new Object[]{"agora错误信息" + err});
        }
    };
    /**
     * Page numbers are 1-based: page n uses index n - 1.
     */
    public final ArrayList<String> pageUrls = new ArrayList<>();

    /**
     * paths and emojiKeys are parallel arrays. Both must be set before initViews, and emojiKeys
     * must be at least as long as paths, or the fill loops throw.
     */
    public String[] paths;
    public String[] emojiKeys;
    public int[] defaultSize = new int[]{48, 80};
    /**
     * Watermark width and height in pixels, read from dimensions in initViews; the width limits
     * how far the watermark moves.
     */
    public float[] waterSize;
    /**
     * Time of the last accepted chat send, used for the 5 s send throttle.
     */
    public long lastSendTime = 0L;
    /**
     * Created only in FLOAT_TYPE mode; onDestroy cancels it and clears the reference.
     */
    private Timer watermarkTimer;
    /**
     * Created only in MARQUEE mode and cancelled in onDestroy.
     */
    private ValueAnimator watermarkAnimator;

    /**
     * Page 0 skips the range check and loads a fixed model into pptIV instead of a page URL. For
     * other pages, a page of 3 with 5 URLs loads pageUrls.get(2). A page out of range (0 after
     * subtracting one is fine, but negative or beyond the size is not) returns without changing
     * the image.
     */
    public final void setPptPage(int page) {
        RequestBuilder requestBuilder;
        if (page == 0) {
            requestBuilder = GlideApp.with(this).asDrawable().load("");
        } else {
            Object[] logArgs = new Object[2];
            logArgs[0] = "开始设置ppt";
            int index = page - 1;
            logArgs[1] = index > 0 && index <= pageUrls.size();
            Logger.log(logArgs);
            if (index < 0 || index >= pageUrls.size()) {
                return;
            }

            requestBuilder = GlideApp.with(this).load(pageUrls.get(index));
        }

        // Each call starts a new Glide request on pptIV, which replaces any earlier request on
        // that view.
        requestBuilder.into(pptIV);
    }

    // Static entry point that switches the displayed PPT page
    public static void changePptPage(LivePPTActivity activity, int page) {
        activity.setPptPage(page);
    }

    /**
     * Appends the text, then for every emoji key finds all matches and covers each one with an
     * image span made from that emoji's asset. For example, in "hi[a][a]" with key "[a]", spans go
     * over [2,5) and [5,8). Any exception ends the scan, but the text and the spans already set
     * are still returned.
     */
    public final SpannableStringBuilder buildEmojiText(String text) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        try {
            spannableStringBuilder.append(text);

            for (int i = 0; i < this.emojiList.size(); i++) {
                StringPair stringPair = this.emojiList.get(i);
                String needToReplace = stringPair.second;
                List<Integer> subStringIndexList = AppHelper.findAllIndexes(text, needToReplace);

                for (int j = 0; j < subStringIndexList.size(); j++) {
                    int index = subStringIndexList.get(j);
                    // The asset is opened and decoded again for each match; try-with-resources
                    // closes each stream.
                    try (InputStream stream = this.getAssets().open(stringPair.first)) {
                        // The span indexes are valid because the builder starts empty and holds
                        // only this text. Exclusive-exclusive bounds keep text inserted at either
                        // edge out of the image span.
                        spannableStringBuilder.setSpan(new ImageSpan(this, BitmapFactory.decodeStream(stream)), index, index + needToReplace.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return spannableStringBuilder;
    }

    /**
     * The layout resource BaseActivity inflates for this screen.
     */
    @Override
    public int attachLayoutRes() {
        return R.layout.activity_ppt_live_play;
    }

    @Override
    public void initInjector() {
        // Builds the binding from the app component plus a SettingsHolder wrapping this activity.
        // createSettings supplies the presenter that initViews needs, so this must run first.
        SessionBinding.SessionBindingBuilder builder = SessionBinding.builder();
        builder.setComponentSource(AppHelper.appComponent);
        builder.settingsHolder = new SettingsHolder(this);
        this.livePresenter = ((SessionBinding) builder.build()).createSettings();
    }

    @Override
    public void initViews() {
        // Orientation value 2 is landscape. In that case the window goes fullscreen with sticky
        // immersive mode, hiding the status and navigation bars.
        if (this.getResources().getConfiguration().orientation == 2) {
            this.getWindow().setFlags(1024, 1024);
            int sdkInt = Build.VERSION.SDK_INT;
            View decorView = this.getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        // Read here because resources are needed; the MARQUEE and FLOAT_TYPE modes use the width.
        this.waterSize = new float[]{this.getResources().getDimension(R.dimen.water_width), this.getResources().getDimension(R.dimen.water_height)};
        // Each fill loop is preceded by a clear, so after both loops the list holds exactly
        // paths.length pairs, with pair i = (paths[i], emojiKeys[i]).
        if (this.emojiList.size() > 0) {
            this.emojiList.clear();
        }

        int i;
        for (i = 0; i < this.paths.length; ++i) {
            StringPair stringPair = new StringPair(this.paths[i], this.emojiKeys[i]);
            this.emojiList.add(stringPair);
        }

        if (this.emojiList.size() > 0) {
            this.emojiList.clear();
        }

        for (i = 0; i < this.paths.length; ++i) {
            StringPair item = new StringPair(this.paths[i], this.emojiKeys[i]);
            this.emojiList.add(item);
        }

        // The emoji picker is a grid with 7 columns.
        this.emojiRecycler.setLayoutManager(new GridLayoutManager(this, 7));
        this.emojiRecycler.setAdapter(this.emojiAdapter);
        this.emojiAdapter.setOnItemClickListener(new PPTChatItemClickListener(this));
        // Orientation 1 makes the chat list vertical and not reversed.
        this.chatRecycler.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.chatRecycler.setAdapter(this.chatAdapter);
        // The online count starts at 0 until a count arrives.
        this.livePersonTV.setText(this.getString(R.string.online_format, 0));
        // If pull info is present, the lesson info extra must be present too, because its cover
        // and title are read without a null check.
        this.livePullInfo = (LivePullUrlEntity.LivePullInfo) this.getIntent().getParcelableExtra("LivePlayActivity_EXTRA_LIVE_PULL_INFO");
        if (this.livePullInfo != null) {
            LiveDto info = (LiveDto) this.getIntent().getParcelableExtra("LiveActivity_EXTRA_LESSON_INFO");
            GlideApp.with(this).load(info.getCover()).into(this.coverIV);
            this.titleTV.setText(info.getVideo_title());
        }

        // The listeners are set before connect so early events reach this activity. Because they
        // are fields on a singleton, they replace whatever listeners were set before.
        XTClient.getInstance().chatListener = new PPTChatListener(this);
        XTClient.getInstance().tallListener = new PPTMuteListener(this);
        XTClient.getInstance().onlineListener = new PPTOnlineListener(this);
        XTClient.getInstance().liveListener = new PptLinkMicCallback(this);
        XTClient.getInstance().bindListener = new PptErrorCallback(this);
        XTClient.getInstance().pptDataListener = new ChatHistoryListener(this);
        XTClient.getInstance().pptSwitchListener = new PptPageListener(this);
        XTClient.getInstance().pptDrawListener = new PptSwitchListener(this);
        // The chat room and the RTC channel are both the pull info's live id, so without it the
        // room joins neither.
        if (this.livePullInfo != null) {
            // getCurrentUser is dereferenced here without an isLoggedIn check, unlike the
            // watermark request below, so a current user must exist.
            int liveId = this.livePullInfo.getLiveId();
            String nkn = this.livePullInfo.getChat().getChat_nkn();
            String headImgUrl = UserManager.getInstance().getCurrentUser().getUserface();
            int uid = UserManager.getInstance().getCurrentUser().getUid().intValue();
            // The token carries a key name, the current time in whole seconds, and the live id.
            XTToken token = new XTToken("CHAT_TOKEN_KEY", System.currentTimeMillis() / 1000L, liveId);
            XTClient.getInstance().setUserInfo(nkn, headImgUrl);
            XTClient.getInstance().connect(token, uid, new PptConnectionCallback(this));
        }
        // An existing handler is reused, so a second run of initViews does not create another one.
        if (this.handler == null) {
            this.handler = new PPTControlPanelHandler(this, Looper.getMainLooper());
        }

        // Posted even without pull info, before the early return below.
        this.handler.sendEmptyMessageDelayed(10, 3000L);

        // Without pull info there is no RTC engine and no watermark request, and coverIV stays
        // visible.
        if (this.livePullInfo == null) {
            return;
        }
        // A creation failure is logged and rethrown as a RuntimeException, which ends the activity
        // instead of letting it continue without RTC.
        try {
            this.rtcEngine = RtcEngine.create(this.getBaseContext(), this.getString(R.string.agora_app_id), this.rtcEventHandler);
            this.rtcEngine.setChannelProfile(0);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }

        // The channel name is the live id as a string, for example 123 becomes "123".
        String roomName = String.valueOf(this.livePullInfo.getLiveId());
        Logger.log(new Object[]{"开始加入房间:" + roomName});
        // Local audio and video are muted before joining so the viewer publishes nothing. The
        // local renderer is still attached to smallVideo, but that view is hidden.
        this.muteLocalStreams();
        this.rtcEngine.enableVideo();
        this.rtcEngine.setEnableSpeakerphone(true);
        // Local video is encoded at 320x240 and 15 fps with a fixed portrait orientation.
        this.rtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_320x240, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, 0, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
        this.setupLocalVideo(this.smallVideo);
        // A null token and uid 0 let Agora assign the local uid.
        this.rtcEngine.joinChannel((String) null, roomName, "Extra Optional Data", 0);
        this.coverIV.setVisibility(View.GONE);
        UserManager userManager = UserManager.getInstance();
        // The watermark request uses the user's school id and uid; the result comes back through
        // showWatermark.
        if (userManager.isLoggedIn()) {
            UserInfo userInfo = userManager.getCurrentUser();
            long schoolId = userInfo.getAboutSchoolId();
            int memberId = userInfo.getUid().intValue();
            this.livePresenter.loadWatermark(schoolId, (long) memberId);
        }

    }

    /**
     * If the screen is landscape and the box is unchecked, it requests portrait, sets the slide,
     * drawing and video area to 200 dp, and shows the bottom bar. Every other case, including
     * unchecked while in portrait, requests sensor landscape, sets them to MATCH_PARENT, drops
     * vertical centering, and hides the bottom bar.
     */
    public void onCheckedChanged(boolean isChecked) {

        // 小屏
        if (getResources().getConfiguration().orientation == 2 && !isChecked) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ViewGroup.LayoutParams params = this.pptIV.getLayoutParams();
            params.height = SizeUtils.dp2px(200.0F);
            this.pptIV.setLayoutParams(params);
            // One params object is set on both image views, so any later change to it affects
            // both.
            this.pptDrawIV.setLayoutParams(params);
            this.surfaceContainer.getLayoutParams().height = SizeUtils.dp2px(200.0F);
            this.bottomView.setVisibility(View.VISIBLE);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            this.surfaceContainer.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
            // This cast requires pptIV to sit inside a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.pptIV.getLayoutParams();
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            this.pptIV.setLayoutParams(layoutParams);
            this.pptDrawIV.setLayoutParams(layoutParams);
            this.bottomView.setVisibility(View.GONE);
        }

    }

    /**
     * Dispatches on the clicked view id. Any other id does nothing.
     */
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.back:
                this.onBackPressed();
                break;
            case R.id.choose_emoji:
                if (this.emojiRecycler.getVisibility() == View.VISIBLE) {
                    this.emojiRecycler.setVisibility(View.GONE);
                } else {
                    this.emojiRecycler.setVisibility(View.VISIBLE);
                }

                // The keyboard is hidden on every toggle, so the emoji grid and the keyboard are
                // not open together.
                KeyboardUtils.hideSoftInput(this);
                break;
            case R.id.link_mic:
                if (this.isLinkingMic) {
                    Toast.makeText(this.getApplicationContext(), "请勿重复举手", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The flag is set before the request, so a second tap is rejected right away. The
                // label and icon then show the waiting state.
                this.isLinkingMic = true;
                XTClient.getInstance().getChatService().requestCall();
                this.linkMicName.setTextColor(this.getResources().getColor(R.color.text_black));
                this.linkMicName.setText("等待连麦");
                this.linkMicPic.setImageResource(R.mipmap.mcic02);
                break;
            case R.id.send:
                // Checks run in this order: muted, then the 5 s throttle, then empty text. For
                // example, after a send at 0 ms, a send at 3000 ms is refused and one at 5000 ms
                // goes through. lastSendTime changes only after a real send, so an empty attempt
                // does not start the throttle.
                if (this.isMuted) {
                    Toast.makeText(this.getApplicationContext(), "您已被禁言", Toast.LENGTH_SHORT).show();
                } else if (System.currentTimeMillis() - this.lastSendTime < 5000L) {
                    Toast.makeText(this.getApplicationContext(), "您发送信息速度过快，请稍后再试", Toast.LENGTH_SHORT).show();
                } else {
                    String content = this.chatMsgET.getText().toString();
                    if (!TextUtils.isEmpty(content)) {
                        XTClient.getInstance().getRoomService().sendText(content);
                        this.chatMsgET.getText().clear();
                        this.lastSendTime = System.currentTimeMillis();
                    } else {
                        Toast.makeText(this.getApplicationContext(), "发送的信息不能为空", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // Tapping the video area toggles the control panel; showing it posts message 10 again
            // after 3 s.
            case R.id.surface_container:
                if (this.videoControlPanel.getVisibility() == View.VISIBLE) {
                    this.videoControlPanel.setVisibility(View.GONE);
                } else {
                    this.videoControlPanel.setVisibility(View.VISIBLE);
                    this.handler.sendEmptyMessageDelayed(10, 3000L);
                }
        }

    }

    /**
     * In landscape, back only unchecks switchVideoSizeCB and the activity stays. In other
     * orientations the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        if (this.getResources().getConfiguration().orientation == 2) {
            this.switchVideoSizeCB.setChecked(false);
        } else {
            super.onBackPressed();
        }

    }

    /**
     * stopCall runs only when link-mic is marked enabled; the chat client is closed every time.
     */
    @Override
    public void onDestroy() {
        if (this.isLinkMicEnabled) {
            XTClient.getInstance().getChatService().stopCall();
        }

        XTClient.getInstance().close();
        if (this.watermarkTimer != null) {
            this.watermarkTimer.cancel();
            this.watermarkTimer = null;
        }
        if (this.watermarkAnimator != null) {
            this.watermarkAnimator.cancel();
        }
        super.onDestroy();
        // The null check covers the case where no pull info meant no engine was ever created. The
        // engine leaves the channel before the shared instance is destroyed.
        if (this.rtcEngine != null) {
            this.rtcEngine.leaveChannel();
            RtcEngine.destroy();
            this.rtcEngine = null;
        }

    }

    /**
     * Chat messages and the link-mic flag go into the bundle so a recreated activity can restore
     * them.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("chatMessages", this.chatMessages);
        outState.putBoolean("linkMicStatus", this.isLinkMicEnabled);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        ArrayList<XTMessage> messages = savedInstanceState.getParcelableArrayList("chatMessages");
        if (messages != null && messages.size() > 0) {
            // Restored messages are appended to the current list rather than replacing it.
            this.chatMessages.addAll(messages);
        }

        // Restoring the flag means a recreated activity still calls stopCall when it is destroyed.
        this.isLinkMicEnabled = savedInstanceState.getBoolean("linkMicStatus");
    }

    /**
     * Needs rtcEngine already created; it also hides smallVideo so the muted local preview is not
     * shown.
     */
    public final void muteLocalStreams() {
        this.rtcEngine.muteLocalAudioStream(true);
        this.rtcEngine.muteLocalVideoStream(true);
        this.smallVideo.setVisibility(View.GONE);
    }

    /**
     * Creates an Agora SurfaceView in the given container. Media-overlay z-order draws it above
     * the remote surface, and uid 0 in the canvas refers to the local user.
     */
    public final void setupLocalVideo(FrameLayout container) {
        SurfaceView surface = RtcEngine.CreateRendererView(this.getBaseContext());
        surface.setZOrderMediaOverlay(true);
        container.addView(surface);
        this.rtcEngine.setupLocalVideo(new VideoCanvas(surface, 1, 0));
    }

    /**
     * Only the first call adds a surface. Later calls find a child already present and return, so
     * repeated decoded-frame callbacks do not stack surfaces.
     */
    public final void setupRemoteVideo(FrameLayout container) {
        Logger.log(new Object[]{"container.getChildCount() >= 1"});
        if (container.getChildCount() >= 1) {
            return;
        }

        SurfaceView surface = RtcEngine.CreateRendererView(this.getBaseContext());
        container.addView(surface);
        // Binds the surface to remote uid 1, the only uid the decoded-video callback sends here.
        this.rtcEngine.setupRemoteVideo(new VideoCanvas(surface, 1, 1));
        Logger.log(new Object[]{"设置远端视频成功"});
        surface.setTag(Integer.valueOf(1));
    }

    /**
     * Code 0 marks success, and only then is the data saved. Any other code is ignored.
     */
    @Override
    public void showWatermark(WatermarkEntity watermarkEntity) {
        long errorCode = watermarkEntity.getCode();
        if (errorCode == 0L) {
            WaterDto data = watermarkEntity.getData();
            WaterRecordManager.getInstance().saveWater(data);
            Logger.log(new Object[]{"存储水印" + data.getWatermarkUrl()});
        }

    }

    /**
     * Null or empty input is skipped. A parse failure is printed and leaves the previous drawing
     * in place.
     */
    public final void drawSvg(String svg) {
        Logger.log(new Object[]{"绘制信息", svg});
        if (!TextUtils.isEmpty(svg)) {
            try {
                SVG svgImage = SVG.getFromString(svg);
                this.pptDrawIV.setSVG(svgImage);
            } catch (SVGParseException e) {
                e.printStackTrace();
            }

        }
    }

    // Shows the most recently stored watermark and applies its display mode
    @Override
    public void hideLoading() {
        // The newest watermark is the last one in the list; a null or empty list leaves nothing to
        // show.
        List<WaterDto> waterDtoList = WaterStore.getInstance().getAllWaters();
        WaterDto currentWatermark = null;
        int interval;
        if (waterDtoList != null && waterDtoList.size() > 0) {
            currentWatermark = waterDtoList.get(waterDtoList.size() - 1);
        }

        if (currentWatermark != null) {
            boolean requestBuilder;
            RequestBuilder requestBuilder1;
            // An updated watermark skips both Glide's disk and memory caches, so the new image is
            // loaded instead of a cached copy.
            if (currentWatermark.isUpdate()) {
                Logger.log(new Object[]{"显示新水印"});
                // No load is started while the activity is finishing.
                requestBuilder = this.isFinishing();
                if (!requestBuilder) {
                    requestBuilder1 = GlideApp.with(this).load(currentWatermark.getWatermarkUrl()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
                    requestBuilder1.into(this.watermarkIV);
                }
            } else {
                Logger.log(new Object[]{"显示老水印"});
                requestBuilder = this.isFinishing();
                if (!requestBuilder) {
                    requestBuilder1 = GlideApp.with(this).load(currentWatermark.getWatermarkUrl());
                    requestBuilder1.into(this.watermarkIV);
                }
            }

            int opacity;
            // Opacity runs from 0 to 255 and is mapped to alpha, so 128 becomes about 0.502. A
            // null opacity leaves the alpha unchanged.
            if (currentWatermark.getOpacity() != null) {
                opacity = currentWatermark.getOpacity();
                this.watermarkIV.setAlpha((float) opacity / 255.0F);
            }

            int s = currentWatermark.getIs_fix_watermark();
            // Defaults to 10 when absent; only FLOAT_TYPE uses it.
            if (currentWatermark.getInterval() != null) {
                interval = currentWatermark.getInterval();
            } else {
                interval = 10;
            }

            // All positioning rules are cleared first, so rules from an earlier call do not mix
            // with the mode chosen below.
            this.watermarkIV.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.watermarkIV.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_END, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_START, 0);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
            params.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            if (s == WatermarkMode.MARQUEE.value) {
                params = (RelativeLayout.LayoutParams) this.watermarkIV.getLayoutParams();
                // Animates from 0 to the screen width minus the watermark width, so the watermark
                // stays on screen; for example, 1080 - 200 gives 880. The listener gets the shared
                // params object.
                ValueAnimator valueAnimator = ValueAnimator.ofInt(0, ScreenUtils.getScreenWidth() - Math.round(this.waterSize[0]));
                valueAnimator.addUpdateListener(new WatermarkAnimatorListener2(this, params));
                valueAnimator.setDuration(10000L);
                // REVERSE turns direction on each pass, so every 10 s run goes one way and the
                // next comes back, for 300 repeats.
                valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
                // 300 repeats mean 301 passes of 10 s each, about 50 minutes in total.
                valueAnimator.setRepeatCount(300);
                this.watermarkAnimator = valueAnimator;
                valueAnimator.start();
            } else {
                if (s == WatermarkMode.FLOAT_TYPE.value) {
                    // An interval of 0 or less becomes 5 s. For example, interval 10 runs the task
                    // at once and then every 10000 ms on the Timer's own thread.
                    int period = interval <= 0 ? 5 : interval;
                    int screenWidth = ScreenUtils.getScreenWidth();
                    int waterWidth = Math.round(this.waterSize[0]);
                    Timer timer = new Timer();
                    this.watermarkTimer = timer;
                    WatermarkMoveTask2 moveTask = new WatermarkMoveTask2(this, screenWidth, waterWidth);
                    timer.schedule(moveTask, 0L, (long) (period * 1000));
                } else if (s == WatermarkMode.FIXED_TYPE.value) {
                    // Pins the watermark to the top right with an 18 dp top margin and a 15 dp
                    // right margin.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.watermarkIV.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    layoutParams.topMargin = SizeUtils.dp2px(18.0F);
                    layoutParams.rightMargin = SizeUtils.dp2px(15.0F);
                    this.watermarkIV.setLayoutParams(layoutParams);
                } else {
                    // Any other mode value hides the watermark.
                    this.watermarkIV.setVisibility(View.GONE);
                }
            }
            Logger.log(new Object[]{"水印=" + currentWatermark.getWatermarkUrl() + "  type=" + s});
        }

    }

}
