/*
 * Shows a live lesson in one of two ways chosen by liveType. 0 pulls a stream URL into a VLC
 * player on surfaceView. Any other value joins an Agora RTC channel named after the live id and
 * shows either slide images with an SVG drawing layer or the remote video of uid 1. initViews
 * drives setup: it reads intent extras, builds the four-page pager, hands the XTClient singleton
 * listener objects built around this activity, connects chat, creates the RTC engine and starts
 * the chosen path. Those listeners call back into public methods here, and the lifecycle methods
 * restart VLC and persist state across recreation.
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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.brarovia.newyunketang.utils.GlideApp;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGImageView;
import com.caverock.androidsvg.SVGParseException;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;
import com.brarovia.newyunketang.model.entity.LivePullUrlEntity;
import com.brarovia.newyunketang.model.entity.WatermarkEntity;
import com.brarovia.newyunketang.view.live.fragment.LiveChatFragment;
import com.brarovia.newyunketang.view.live.fragment.LiveDetailIntroduceFragment;
import com.brarovia.newyunketang.view.live.fragment.LivePPTSwitchFragment;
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
import app.live.callback.PptResultListener;
import app.live.callback.PptQuestionListCallback;
import app.live.callback.PptPageCallback;
import app.live.callback.PptBoardCallback;
import app.live.callback.PptQaCallback;
import app.live.callback.PptSignInCallback;
import app.live.callback.PptPrizeDrawListener;
import app.live.callback.PptChatListener;
import app.live.callback.PptMuteListener;
import app.live.callback.PptOnlineCountListener;
import app.live.callback.PptLinkMicListener;
import app.live.callback.PptControlHandler;
import app.store.WaterStore;
import app.watermark.WatermarkMode;
import app.local.store.WaterRecordManager;
import chat.room.XTClient;
import app.signal.listener.ConnectionListener;

import d.v.AppHelper;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

/**
 * Implements the watermark and pull-URL presenter views, whose results arrive in showWatermark and
 * showPullUrl, and receives VLC player events in onEvent.
 */
@Deprecated
public class LivePPTActivity2 extends BaseActivity implements WatermarkView, MediaPlayer.EventListener,LivePullUrlView {

	public static final String TAG = LivePPTActivity2.class.getName();
	@BindView(R.id.ctl_surface_container)
	public CustomRelativeLayout videoContainer;
	@BindView(R.id.surface_view) public SurfaceView surfaceView;
	@BindView(R.id.cover_image) public ImageView coverIV;
	@BindView(R.id.reload_live)
	public TextView reLinkTV;
	@BindView(R.id.live_title)
	public TextView titleTV;

	@BindView(R.id.large_video)
	public FrameLayout bigVideo;
	@BindView(R.id.small_video)
	public FrameLayout smallVideo;
	@BindView(R.id.tab_layout) public TabLayout tabLayout;
	@BindView(R.id.view_pager) public ViewPager viewPager;
	@BindView(R.id.video_control_panel)
	public View videoControlPanel;
	@BindView(R.id.surface_container)
	public View surfaceContainer;
	@BindView(R.id.tab_bar)
	public View bottomView;
	@BindView(R.id.switch_video_size)
	public CheckBox switchVideoSizeCB;
	@BindView(R.id.switch_ppt_type)
	public ImageView switchPPTTypeIV;

	@BindView(R.id.title_container)
	public View titleContainer;
	@BindView(R.id.watermark_image_view) public WaterView watermarkIV;

	@BindArray(R.array.live_tab_name) public String[] liveTabName;
	@BindView(R.id.ppt_image_view) public ImageView pptIV;
	@BindView(R.id.ppt_draw_svg) public SVGImageView pptDrawIV;
	@BindView(R.id.link_mic)
	public View linkMicView;
	@BindView(R.id.link_mic_name)
	public TextView linkMicName;
	@BindView(R.id.link_mic_pic)
	public ImageView linkMicPic;
	@BindView(R.id.live_person)
	public TextView livePersonTV;

	@BindView(R.id.vlc_container)
	public View vlcContainer;
	@BindView(R.id.ppt_container)
	public View pptContainer;

	public PrizeDrawDialog prizeDrawDialog;

	public WatermarkPresenterImpl presenter;
	public LivePullUrlPresenterImpl appComponent;
	/**
	 * Kept so onSaveInstanceState can store the messages; onRestoreInstanceState appends the saved
	 * ones and replays each through dispatchMessage.
	 */
	public final ArrayList<XTMessage> chatMessages = new ArrayList<>();

	/**
	 * One slot per pager page, filled lazily by PptPagerAdapter.getItem so each position keeps a
	 * single fragment instance; the array length of 4 is also the page count.
	 */
	public final Fragment[] pagerFragments = new Fragment[4];// 4个界面
	/**
	 * linkMicOn is true from the first tap on the link-mic button until the call is stopped;
	 * linkMicStatus is read here to tell whether that request has become a live call, and is saved
	 * and restored with the instance state.
	 */
	public boolean linkMicOn = false, linkMicStatus = false;
	public boolean statusFlag;

	/**
	 * Selects which view the RTC path shows: 1 means the slide container, 0 the remote video.
	 * switch_ppt_type flips it, and onFirstRemoteVideoDecoded and onRestoreInstanceState follow
	 * it.
	 */
	public int currentType = 1;
	/**
	 * 0 selects the VLC pull path and non-zero the RTC path; only 1 shows the slide/video switch
	 * button and reacts to the first remote video frame. It stays 0 unless the intent carries the
	 * pull info, the lesson info and the lesson detail.
	 */
	public int liveType=0;
 	public RtcEngine rtcEngine;
 	/**
 	 * Agora delivers these callbacks off the main thread, which is why the only one that touches
 	 * views posts its work through runOnUiThread; the others just log.
 	 */
 	public final IRtcEngineEventHandler rtcEventHandler = new IRtcEngineEventHandler() {

		@Override
		public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
			super.onJoinChannelSuccess(channel, uid, elapsed);

			 Logger.log("进入房间成功",
					"channel=" + channel,
					"uid=" + uid,
					"elapsed=" + elapsed);
		}

		@Override public void onError(int err) {
			super.onError(err);

 			 Logger.log("agora错误信息" + err);
		}

		@Override public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
			super.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
			// Ignored outside liveType 1; the early return also skips turning on the speakerphone.
			if (liveType!=1){
				return;
			}
			Logger.log("开始接受远端视频",
					"width=" + width + "  height=" + height + "  elapsed=" + elapsed);
			if (rtcEngine == null) {
				return;
			}
			rtcEngine.setEnableSpeakerphone(true);// 扬声器播放
 			runOnUiThread(new Runnable() {
				@Override public void run() {
					// Only uid 1 changes the layout, the same uid showRemoteVideo binds its canvas
					// to; with currentType 0 the video takes the screen, otherwise the slide
					// container stays in front.
					if (uid==1){
						LivePPTSwitchFragment sfm = getSwitchFragment(LivePPTActivity2.this);
						if (currentType == 0) {
							showRemoteVideo();
						} else {
							showPptContainer(sfm);
						}
					}
				}
			});
		}

		@Override
		public void onUserJoined(int uid, int elapsed) {
			super.onUserJoined(uid, elapsed);

			 Logger.log("有人进入房间  uid="+uid+  (uid==1));
		}

		@Override
		public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
			super.onFirstLocalVideoFrame(width, height, elapsed);

 			 Logger.log("本地摄像头开启",
					"width=" + width + "  height=" + height + "  elapsed=" + elapsed);
		}

		@Override
		public void onFirstLocalAudioFrame(int elapsed) {
			super.onFirstLocalAudioFrame(elapsed);

 			 Logger.log("开始开始打开本地音频");
		}

		@Override
		public void onFirstRemoteAudioFrame(int uid, int elapsed) {
			super.onFirstRemoteAudioFrame(uid, elapsed);

			 Logger.log("开始接受远端音频" + uid);
		}
	};

 	public QuestionDialog questionDialog;
	/**
	 * Slide image URLs, looked up by page − 1 in showPptPage.
	 */
	public final ArrayList<String> pptPages = new ArrayList<>();
	public QADto questionInfo = null;
	public SignInDialog signInDialog;

	public LivePullUrlEntity.LivePullInfo livePullInfo;
	public String teacherUid;
 	/**
 	 * Set by setupVlcPlayer and showPullUrl, and saved across recreation.
 	 */
 	public String pullUrl;
	public IVLCVout vlcVout;
	public MediaPlayer mediaPlayer;
	private LibVLC libVLC;
	/**
	 * Builds the session component from the app-wide component plus settings and token holders.
	 * presenter answers loadWatermark through showWatermark, and appComponent answers
	 * loadLivePullUrl through showPullUrl.
	 */
	@Override
	public void initInjector() {
		SessionBinding.SessionBindingBuilder builder = SessionBinding.builder();
		builder.setComponentSource(AppHelper.appComponent);
		builder.settingsHolder = new SettingsHolder(this);
		builder.tokenHolder = new TokenHolder(this);
		SessionBinding component = (SessionBinding) builder.build();
		presenter = component.createSettings();
		appComponent = component.createAccount();
	}

	@Override
	public int attachLayoutRes() {
		return R.layout.activity_ppt_live_play2;
	}

	/**
	 * When the presenter reports that loading has finished, the newest stored watermark is drawn.
	 */
	@Override public void hideLoading() {
		refreshWatermark();
	}

	@Override
	public void initViews() {
		AppHelper.setStatusBar(this);
		// A landscape start goes full screen with the navigation bar hidden; immersive sticky lets
		// the system bars reappear briefly on a swipe.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
			getWindow().getDecorView().setSystemUiVisibility(uiOptions);
		}

		livePersonTV.setText(getString(R.string.online_format, 0));

 		// Without this extra no lesson data is shown, connectChat returns at once, and liveType
 		// stays 0, so the VLC path is set up with no URL.
 		livePullInfo = getIntent().getParcelableExtra("LivePPTActivity2_EXTRA_LIVE_PULL_INFO");//传过来的信息
		if (livePullInfo!=null){
			LessonDetailIntroEntity.LessonDetailIntroInfo lessonDetailIntroInfo = getIntent().getParcelableExtra("LiveActivity_EXTRA_LESSON_DETAIL_INFO");
 			BaseLessonInfo lessonInfo = getIntent().getParcelableExtra("LiveActivity_EXTRA_LESSON_INFO");
			if (lessonInfo!=null){
				// Both extras are needed for the live type. If lessonInfo is present but the
				// detail is missing, liveType and teacherUid fall back to 0 and null.
				liveType = lessonDetailIntroInfo != null ? lessonDetailIntroInfo.getLive_type() : liveType;//直播类型 1ppt直播类型 0.单独直播类型
				if (liveType==1){
					switchPPTTypeIV.setVisibility(View.VISIBLE);
				}else{
					switchPPTTypeIV.setVisibility(View.GONE);
				}
				GlideApp.with(this).load(lessonInfo.getCover()).into(coverIV);
				teacherUid=lessonDetailIntroInfo != null ? lessonDetailIntroInfo.getTeacherUid() : null;
				Logger.log("教师聊天id"+teacherUid);
				titleTV.setText(lessonInfo.getVideo_title());
			}
		}

		viewPager.setAdapter(new PptPagerAdapter(getSupportFragmentManager()));
		tabLayout.setupWithViewPager(viewPager);
		// A limit of 4 keeps every page alive once created, so findChatFragment and
		// findSwitchFragment can reach them through the fragment manager whatever tab is showing.
		viewPager.setOffscreenPageLimit(pagerFragments.length);
		// liveTabName may hold at most four names, because getTabAt returns null past the
		// adapter's count.
		for (int i = 0, size = liveTabName.length; i < size; i++) {
			tabLayout.getTabAt(i).setText(liveTabName[i]);
		}

 		// Each listener receives this activity and calls back into its public fields and methods.
 		// They replace whatever the XTClient singleton held before, so the latest activity
 		// receives the events.
 		XTClient.getInstance().chatListener = new PptChatListener(this);
		XTClient.getInstance().tallListener = new PptMuteListener(this);// 禁言
		XTClient.getInstance().onlineListener = new PptOnlineCountListener(this);// 在线人数
		XTClient.getInstance().liveListener = new PptLinkMicListener(this);// 连麦
		XTClient.getInstance().bindListener = new PptResultListener(this);// 连接结果
		XTClient.getInstance().pptDataListener = new PptQuestionListCallback(this);// PPT问卷
		XTClient.getInstance().pptSwitchListener = new PptPageCallback(this);
		XTClient.getInstance().pptDrawListener = new PptBoardCallback(this);
		XTClient.getInstance().setQaListener(new PptQaCallback(this)); // QA

		XTClient.getInstance().setSignInListener(new PptSignInCallback(this));
		XTClient.getInstance().setPrizeListener(new PptPrizeDrawListener(this));

		connectChat();

		if (uiHandler == null) {
			uiHandler = new PptControlHandler(this, Looper.getMainLooper());
		}
		// Message 10 goes to PptControlHandler after 3000 ms; onClick posts it again each time the
		// control panel is shown.
		uiHandler.sendEmptyMessageDelayed(10, 3000);
 		//agora sdk初始化
		try {
			// A creation failure is rethrown as an unchecked exception, so the activity cannot go
			// on without an engine, even on the VLC path.
			rtcEngine = RtcEngine.create(getBaseContext(), getString(R.string.agora_app_id), rtcEventHandler);
			rtcEngine.setChannelProfile(0);
		} catch (Exception e) {
			Log.e(LivePPTActivity2.TAG, Log.getStackTraceString(e));
			throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
		}
		// setupVlcPlayer fills pullUrl from livePullInfo before the emptiness test below. An empty
		// URL therefore leaves no player, and the reload button has to fetch one.
		if (liveType==0){
			vlcContainer.setVisibility(View.VISIBLE);
			pptContainer.setVisibility(View.GONE);
 			setupVlcPlayer();//  初始化视频播放器
			if (!TextUtils.isEmpty(pullUrl)) {
				Logger.log("开始拉流:"+pullUrl);
	 			restartPlayer();//开始播放
			}
		}else{
			vlcContainer.setVisibility(View.GONE);
			pptContainer.setVisibility(View.VISIBLE);
		}
		// The RTC path joins the channel named after the live id, so live id 42 gives channel
		// "42". It hides the cover here because the VLC Playing event that hides it on the other
		// path never fires.
		if (livePullInfo!=null && liveType!=0){
			String uid = String.valueOf(livePullInfo.getLiveId());//房间号
			joinLiveRoom(uid);
			coverIV.setVisibility(View.GONE);
		}
		//水印数据
		UserManager nsInstance = UserManager.getInstance();
		// The watermark is requested only for a logged-in user; its result arrives in
		// showWatermark.
		if (nsInstance.isLoggedIn()){
			UserInfo currentUser = nsInstance.getCurrentUser();
			presenter.loadWatermark(currentUser.getAboutSchoolId(),currentUser.getUid());
		}
	}

	/**
	 * Returns early without an engine. The uid 1 canvas reuses the first child of bigVideo when
	 * there is one, so repeated switching does not stack renderer views; otherwise a new renderer
	 * view is created, added and tagged 1. RENDER_MODE_HIDDEN fills the frame and crops the
	 * overflow.
	 */
	public final void showRemoteVideo() {
		if (rtcEngine == null) {
			return;
		}
 		pptContainer.setVisibility(View.GONE);
 		bigVideo.setVisibility(View.VISIBLE);
		FrameLayout large = bigVideo;
		if (rtcEngine != null) {
			if (large.getChildCount() >= 1) {
				rtcEngine.setupRemoteVideo(
						new VideoCanvas((SurfaceView) large.getChildAt(0), VideoCanvas.RENDER_MODE_HIDDEN, 1));
			} else {
				SurfaceView surfaceView = RtcEngine.CreateRendererView(getBaseContext());
				large.addView(surfaceView);
				rtcEngine.setupRemoteVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, 1));
				Logger.log("主屏设置远端视频成功");
				surfaceView.setTag(1);
			}
		}
	}

	/**
	 * 监听页面大小改变时的事件
	 * @param isChecked 是否处于大屏
	 */
	@OnCheckedChanged(R.id.switch_video_size)public void onCheckedChanged(boolean isChecked) {
		// Unchecking in landscape returns to portrait with 200 dp slide and video areas and shows
		// the tab bar and title. Every other case, including unchecking in portrait, goes to
		// sensor landscape with full-height areas and hides them. The same params object is set on
		// pptIV and pptDrawIV, so the drawing layer keeps the slide's size.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && !isChecked) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			ViewGroup.LayoutParams layoutParams = pptIV.getLayoutParams();
			layoutParams.height = SizeUtils.dp2px(200);
			pptIV.setLayoutParams(layoutParams);
			pptDrawIV.setLayoutParams(layoutParams);
			surfaceContainer.getLayoutParams().height = SizeUtils.dp2px(200);
			bottomView.setVisibility(View.VISIBLE);
			titleContainer.setVisibility(View.VISIBLE);
 		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
			surfaceContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pptIV.getLayoutParams();
			layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
			// A value of 0 clears the vertical centering rule while the slide fills the full
			// height.
			layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
			pptIV.setLayoutParams(layoutParams);
			pptDrawIV.setLayoutParams(layoutParams);
			bottomView.setVisibility(View.GONE);
			titleContainer.setVisibility(View.GONE);
		}
	}

	@SuppressLint("NonConstantResourceId") @OnClick({
			R.id.surface_container, R.id.back, R.id.reload_live, R.id.link_mic, R.id.re_link, R.id.switch_ppt_type
	}) public void onClick(View view) {
		switch (view.getId()) {
			// Tapping the video toggles the control panel; showing it posts message 10 again after
			// 3000 ms.
			case R.id.surface_container:
	 			if (videoControlPanel.getVisibility() == View.VISIBLE) {
					videoControlPanel.setVisibility(View.GONE);
				} else {
					videoControlPanel.setVisibility(View.VISIBLE);
					uiHandler.sendEmptyMessageDelayed(10, 3000);
				}
				break;
			case R.id.back:
 				onBackPressed();
				break;
			case R.id.reload_live:
				// On the VLC path with no URL yet, the URL is requested and showPullUrl builds the
				// player; otherwise the existing player is stopped and started again.
				if (liveType==0){
 					if (TextUtils.isEmpty(livePullInfo.getPullUrl())){
						appComponent.loadLivePullUrl(livePullInfo.getLiveId(),AppHelper.getDeviceId(this));//拉流
					}else{
						restartPlayer();//开始播放
					}
 				}else{
					restartPlayer();//开始播放
				}

 				break;
			case R.id.link_mic:
				// The first tap (linkMicOn false) asks to join a call and shows the waiting label.
				// A later tap hangs up only if linkMicStatus says the call is live; otherwise it
				// warns against raising a hand twice.
				if (linkMicOn) {
					if (linkMicStatus) {
						XTClient.getInstance().getChatService().stopCall();
						linkMicView.setVisibility(View.VISIBLE);
						linkMicName.setTextColor(getResources().getColor(R.color.text_green_dark));
						linkMicPic.setImageResource(R.mipmap.mcic01);
						linkMicName.setText("举手连麦");
						linkMicOn = false;
						// On the VLC path the RTC channel is left entirely and the stream volume
						// goes back to 100. On the RTC path the viewer stays in the channel and
						// only stops publishing.
						if (liveType==0){
							if (rtcEngine!=null){
								rtcEngine.leaveChannel();
								rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
							}
							if (mediaPlayer!=null){
								mediaPlayer.setVolume(100);
							}
						}else{
							if (rtcEngine!=null){
								muteLocalStreams();//停止推流
							}
 						}
					} else {
						Toast.makeText(getApplicationContext(), "请勿重复举手", Toast.LENGTH_SHORT).show();
					}
					return;
				}
				linkMicOn = true;
				XTClient.getInstance().getChatService().requestCall();
				linkMicName.setTextColor(getResources().getColor(R.color.text_black));
				linkMicName.setText("等待连麦");
				linkMicPic.setImageResource(R.mipmap.mcic02);
				break;
			case R.id.re_link:
				connectChat();
				break;
			case R.id.switch_ppt_type:
 				// Nothing changes until the pager has created the switch fragment; after that,
 				// each tap flips currentType and shows the matching view.
 				LivePPTSwitchFragment sfm = getSwitchFragment(this);
				if (sfm == null)
					break;
				if (currentType == 0) {
					currentType = 1;
					showPptContainer(sfm);
				} else {
					currentType = 0;
					showRemoteVideo();
				}
				break;
		}
	}

	/**
	 * 水印动画
	 */
	public void refreshWatermark() {
		// Only the last entry of WaterStore is used; if none is stored, nothing is shown.
		WatermarkMode mode;
		WaterDto water2=null;
			List<WaterDto> list = WaterStore.getInstance().getAllWaters();
			if (list != null && list.size() > 0) {
 				water2 = list.get(list.size() - 1);
			}
 		if (water2 != null) {
			boolean isUpdate = water2.isUpdate();
			// An updated watermark skips both Glide caches, so a new image at an unchanged URL is
			// fetched rather than served from cache.
			if (isUpdate) {
				Logger.log("显示新水印");
				if (!isFinishing()) {
					RequestBuilder<?> builder = GlideApp.with(this).load(water2.getWatermarkUrl())
							.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
					builder.into(watermarkIV);
				}
 			} else {
				Logger.log("显示老水印");
 				if (!isFinishing()) {
					RequestBuilder<?> builder = GlideApp.with(this).load(water2.getWatermarkUrl());
					builder.into(watermarkIV);
				}
			}

			// Opacity is on a 0–255 scale, so 128 gives an alpha of 128 / 255 ≈ 0.50. A null
			// opacity leaves the alpha untouched but is passed to configure as 0, and a null
			// interval is passed the same way.
			if (water2.getOpacity()!=null){
				int opa = water2.getOpacity();
				watermarkIV.setAlpha(opa / 255.0F) ;
			}
			int fixType = water2.getIs_fix_watermark();
			int opacity = water2.getOpacity()==null?0:water2.getOpacity();
			int interval1 = water2.getInterval()== null? 0:water2.getInterval();
			// fixType is matched against each WatermarkMode value. A value that matches none
			// leaves the view unconfigured, yet showWatermark below still runs.
			if (WatermarkMode.FLOAT_TYPE.value == fixType) {//悬浮
				mode = WatermarkMode.FLOAT_TYPE;
				watermarkIV.configure(mode, opacity, interval1);
			} else if (WatermarkMode.FIXED_TYPE.value == fixType) {
				mode = WatermarkMode.FIXED_TYPE;
				watermarkIV.configure(mode, opacity, interval1);
			} else if (WatermarkMode.MARQUEE.value == fixType) {// 跑马灯
				mode = WatermarkMode.MARQUEE;
				watermarkIV.configure(mode, opacity, interval1);
			} else if (WatermarkMode.NONE.value == fixType) {
				mode = WatermarkMode.NONE;
				watermarkIV.configure(mode, opacity, interval1);
			} else if (WatermarkMode.EVERY_WHERE.value == fixType) {
				mode = WatermarkMode.EVERY_WHERE;
  				watermarkIV.configure(mode, opacity, interval1);
			}
			watermarkIV.showWatermark();
		}
	}

	/**
	 * Scans the attached fragments for the chat page whose chatType equals contactType; the pager
	 * creates type 0 at position 2 and type 1 at position 3. Returns null before the pager has
	 * built that page.
	 */
	public final LiveChatFragment findChatFragment(int contactType) {
 		List<Fragment> fragments = getSupportFragmentManager().getFragments();
		for (Fragment fragment : fragments) {
			if (fragment instanceof LiveChatFragment) {
				LiveChatFragment chatFragment = (LiveChatFragment) fragment;
				if (chatFragment.chatType == contactType) {
					return chatFragment;
				}
			}
		}
		return null;
	}

	public Handler uiHandler;

	@Override public void onEvent(MediaPlayer.Event event) {
		switch (event.type) {
			case MediaPlayer.Event.MediaChanged:
				Logger.log("视频切换" + mediaPlayer.getMedia().getUri());
				break;
			case MediaPlayer.Event.Playing:
				Logger.log("开始播放" + mediaPlayer.getMedia().getUri());
				if (coverIV.getVisibility() == View.VISIBLE) {
					coverIV.setVisibility(View.GONE);
				}

 				break;
			case MediaPlayer.Event.Stopped:
				Logger.log("视频已经停止");
				break;
			case MediaPlayer.Event.EndReached:
				Logger.log("停止缓存");
 			      break;
			case MediaPlayer.Event.ESAdded:
				Logger.log("ESAdded" );
				 break;
			case MediaPlayer.Event.Buffering:
				Logger.log("进度" + event.getBuffering());
				// At 100% buffering the current video track is measured and the surface is resized
				// to fit it. With no track, or with a zero-area result, the surface falls back to
				// the full screen size.
				if (event.getBuffering() >= 100F) {
					MediaPlayer player = mediaPlayer;
					if (player != null) {
						Media.VideoTrack vtrack = player.getCurrentVideoTrack();
						VideoHelper.VideoSize vsize ;
						if (vtrack != null) {
 							Logger.log("视频测量 width:"+vtrack.width,
									"height:"+vtrack.height);
									int orientation = getResources().getConfiguration().orientation;
									int videoHeight;
									// Portrait bounds the height at the 200 dp player area;
									// landscape passes 0 to computeVideoSize.
									if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
										videoHeight = SizeUtils.dp2px(200);
 									} else {
										videoHeight = 0;
									}
									vsize=	VideoHelper.computeVideoSize(vtrack.width, vtrack.height,videoHeight)   ;
							// The product test rejects a zero width or height, so 1080 × 0 falls
							// through to the screen-size fallback.
							if (vsize != null && vsize.width * vsize.height > 0) {
 								setVideoSize(vsize.width, vsize.height);
 								return;
							}
						} else {
							Logger.log("视频测量失败");
						}

						setVideoSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
 					}
				}

 				break;
			default:
 				break;
		}
	}

	/**
	 * QA题
	 */
	public final void showQuestionDialog(final QADto qaDto, final boolean isLive) {
		// A null question is ignored. In live mode a dialog that is already open is reset in place
		// instead of being shown again; outside live mode a new dialog is always built and shown.
		if (qaDto == null)
			return;
		// A dialog still showing can't be shown a second time, so one that is to be shown anew is
		// replaced.
		if (questionDialog != null && questionDialog.isAdded() && !isLive) {
			questionDialog.dismiss();
			questionDialog = null;
		}
		if (questionDialog == null) {
			questionDialog = new QuestionDialog();
		}
		Bundle args = new Bundle();
		args.putBoolean("QuestionDialog_EXTRA_IS_LIVE", isLive);
		args.putParcelable("QuestionDialog_EXTRA_QA_INFO", qaDto);
		questionDialog.setArguments(args);
		Logger.log("显示了啊："+questionDialog.getDialog(),isLive);
		if (questionDialog.getDialog() == null || !isLive) {
			questionDialog.show(getSupportFragmentManager(), "qaDialog");
		} else {
			questionDialog.reset();
		}

		// Listeners are reassigned on every call so that they capture the current qaDto.
		// Submitting sends the selected results, marks the question as sent and closes the dialog.
		questionDialog.submitListener = new QuestionDialog.SubmitListener() {
			@Override
			public void onSubmit(ArrayList<Integer> selectedResults) {
				XTClient.getInstance().getLiveService().requestQaInfo(selectedResults);
				ToastHelper.getInstance().showSuccessToast(getApplicationContext());
				qaDto.setSend(true);
				questionDialog.dismiss();
			}
		};

		questionDialog.readyListener = new QuestionDialog.ReadyListener() {
			@Override
			public void onReady() {
				// Outside live mode the dialog shows the results, with the checks cleared if the
				// question was never submitted; in live mode it is reset for answering. Either
				// way, the back key may close it but a touch outside may not.
				if (!isLive) {
					if (!qaDto.isSend()) {
						questionDialog.clearChecked();
					}
					questionDialog.showResult();
				} else
				{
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

	/**
	 * ppt的适配器
	 */
	public class PptPagerAdapter extends FragmentPagerAdapter {

		public PptPagerAdapter(FragmentManager fm) {
			// Only the visible page is moved to the resumed state; the other pages stay started.
			super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		}

		@Override
		public Fragment getItem(int position) {
			// Creates each page once and caches it, so later calls for the same position return
			// the same instance; the chat type argument, 0 or 1, is how findChatFragment tells the
			// two chat pages apart.
			if (pagerFragments[position] == null) {
				if (position == 0) {
					pagerFragments[0] = new LivePPTSwitchFragment();
				} else if (position == 1) {
					pagerFragments[1] = new LiveDetailIntroduceFragment();
				} else if (position == 2) {
					Fragment fragment = new LiveChatFragment();
					Bundle bundle = new Bundle();
					bundle.putInt("LiveChatFragment_EXTRA_CHAT_TYPE", 0);
					fragment.setArguments(bundle);
					pagerFragments[2] = fragment;
				} else if (position == 3) {
					Fragment fragment = new LiveChatFragment();
					Bundle bundle = new Bundle();
					bundle.putInt("LiveChatFragment_EXTRA_CHAT_TYPE", 1);
					fragment.setArguments(bundle);
					pagerFragments[3] = fragment;
				}
			}

			return pagerFragments[position];
		}

		@Override
		public int getCount() {
			return pagerFragments.length;
		}
	}

	/**
	 * Static entry point used by the listener and callback objects; it returns null until the
	 * pager has created page 0.
	 */
	public static LivePPTSwitchFragment getSwitchFragment(LivePPTActivity2 activity) {
		return activity.findSwitchFragment();
	}

	/**
	 * Pages are 1-based indexes into pptPages, so page 3 loads pptPages.get(2). A negative page,
	 * or one past the end of the list, leaves the image as it was. Page 0 takes a separate branch
	 * that bypasses the list.
	 */
	public static void showPptPage(LivePPTActivity2 activity, int page) {

		activity.findSwitchFragment();
		RequestBuilder<?> builder;
		if (page == 0) {
			builder = GlideApp.with(activity).asBitmap().load("");
		} else {
			// 页码从1开始
			int index = page - 1;
			Logger.log("开始设置ppt",index > 0 && index <= activity.pptPages.size());
			if (index<0||index>= activity.pptPages.size()){return;}
			builder = GlideApp.with(activity).load(activity.pptPages.get(index));
		}
		builder.into(activity.pptIV);

	}

	/**
	 * Returns the first LivePPTSwitchFragment among the activity's attached fragments, or null if
	 * there is none.
	 */
	public final LivePPTSwitchFragment findSwitchFragment() {
		List<Fragment> fragments = getSupportFragmentManager().getFragments();
		for (Fragment fragment : fragments) {
			if (fragment instanceof LivePPTSwitchFragment) {
				return (LivePPTSwitchFragment) fragment;
			}
		}
		return null;
	}
	/**
	 * 以下是拉流的方法
	 * vlc代替mediaPlayer
	 */
	public final void setupVlcPlayer() {
		 // Reads pullUrl from livePullInfo each time, so a caller that has replaced livePullInfo
		 // gets the new stream. An empty URL leaves mediaPlayer and libVLC null, which
		 // restartPlayer and the lifecycle methods check for.
		 pullUrl=livePullInfo == null ? null : livePullInfo.getPullUrl();
		if (TextUtils.isEmpty(pullUrl)) {
			return;
		}
		Logger.log("拉流地址:"+pullUrl);
		libVLC = new LibVLC(this);
		//创建播放器
		mediaPlayer = new MediaPlayer(libVLC);
		Media media = new Media(libVLC, Uri.parse(pullUrl));
		media.nativeSetFlag(0);
		mediaPlayer.setMedia(media);
		// The player keeps its own reference to the media, so the local one is released straight
		// away.
		media.release();
		vlcVout = mediaPlayer.getVLCVout();
		//设置UI大小比例
		mediaPlayer.setScale(0);
		vlcVout.setVideoView(surfaceView);
		vlcVout.attachViews();
		//UI创建就能收到回调，在这里设置播放区域
		vlcVout.addCallback(new IVLCVout.Callback() {
			@Override
			public void onSurfacesCreated(IVLCVout ivlcVout) {
				//设置显示比例
				if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
					//横屏
					mediaPlayer.setAspectRatio(ScreenUtils.getScreenWidth()+":"+ScreenUtils.getScreenHeight());
					ivlcVout.setWindowSize(ScreenUtils.getScreenWidth(),ScreenUtils.getScreenHeight());
				}else {
					mediaPlayer.setAspectRatio(ScreenUtils.getScreenWidth()+":"+SizeUtils.dp2px(200));
					ivlcVout.setWindowSize(ScreenUtils.getScreenWidth(),SizeUtils.dp2px(200));
				}
			}

			@Override
			public void onSurfacesDestroyed(IVLCVout ivlcVout) {

			}
		});
		//播放状态监听
		mediaPlayer.setEventListener(this);
	}

 

	/**
	 * Needs livePullInfo, its chat data and a logged-in user. The token carries the current time
	 * in whole seconds (milliseconds / 1000) and the live id; a re_link tap calls this again with
	 * a fresh time.
	 */
	public final void connectChat() {
		if (livePullInfo==null){
			return;
		}
		 int liveId=livePullInfo.getLiveId();
 		String nkn = livePullInfo.getChat().getChat_nkn();
		 String userface = UserManager.getInstance().getCurrentUser().getUserface();
		UserInfo currentUser = UserManager.getInstance().getCurrentUser();
		XTToken token = new XTToken("CHAT_TOKEN_KEY", System.currentTimeMillis() / 1000,liveId);

		XTClient.getInstance().setUserInfo(nkn, userface);
 		// chatListener is a field initialized when the activity is constructed, so it is already
 		// set when initViews reaches this call, even though it is declared below.
 		XTClient.getInstance().connect(token, currentUser.getUid().intValue(), chatListener);
	}
	/**
	 * Shows the reload view when the chat connection drops and hides it again once connected.
	 */
	public ConnectionListener chatListener = new ConnectionListener() {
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

	/**
	 * Tears down the views, player and library in that order and nulls the player and library, so
	 * setupVlcPlayer can build a fresh set; showPullUrl is its only caller.
	 */
	private void releaseVlcPlayer() {
		if (vlcVout != null) {
			vlcVout.detachViews();
		}
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		if (libVLC != null) {
			libVLC.release();
			libVLC = null;
		}
	}
	/**
	 * 重新拉流
	 */
	public final void restartPlayer() {
		// Stop followed by play reopens the media instead of continuing the old playback; without
		// a player it does nothing.
		if (mediaPlayer != null) {
			mediaPlayer.stop();
 			mediaPlayer.play();
		}
	}


	@Override
	public void onBackPressed() {
		// In landscape, back unchecks the size box, and onCheckedChanged then returns to portrait
		// instead of leaving the screen.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			switchVideoSizeCB.setChecked(false);
		} else {

			super.onBackPressed();
		}
	}
	/**
	 * 存储水印数据
	 */
	@Override
	public void showWatermark(WatermarkEntity map) {
		// Only a code 0 answer is stored. The stored record is not drawn here; refreshWatermark
		// does the drawing.
		if (map.getCode()==0){
			WaterDto res = map.getData();
			WaterRecordManager.getInstance().saveWater(res);//存储数据
			Logger.log("存储水印"+res.getWatermarkUrl());
        }
	}

	@Override
	public void onDestroy() {
		// Releases VLC, hangs up a live call and closes the chat client before super. After super
		// it leaves the RTC channel, destroys the shared engine and sets rtcEngine to null, so the
		// null checks elsewhere see it as gone.
		if (mediaPlayer!=null){
			mediaPlayer.release();
		}
		if (libVLC!=null){
			libVLC.release();
		}

		if (linkMicStatus) {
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

	/**
	 * 展示ppt容器
	 */
	public final void showPptContainer(LivePPTSwitchFragment switchFragment) {
		// Does nothing without an engine. Otherwise the slides come forward and the remote video
		// frame is hidden, with its renderer left in place for the next showRemoteVideo.
		if (rtcEngine == null) {
			return;
		}
		pptContainer.setVisibility(View.VISIBLE);
		bigVideo.setVisibility(View.GONE);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Only the VLC path stops and detaches here. onRestart or onResume attaches again and plays, so the
		// stream restarts instead of resuming.
		if (liveType!=0){
			return;
		}
		if (mediaPlayer != null) {
			mediaPlayer.stop();
		}

		if (vlcVout != null) {
			vlcVout.detachViews();
		}
	}

	@Override
	public void onRestart() {
		super.onRestart();
		if (liveType!=0){
			return;
		}
		// onRestart runs before onResume, so the views are attached here; onResume then finds them
		// attached and does not call play a second time.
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
		if (liveType!=0){
			return;
		}
		// Covers a resume without a restart, such as after a pause that did not stop the activity,
		// provided onPause detached the views.
		if (vlcVout != null && !vlcVout.areViewsAttached()) {
			vlcVout.setVideoView(surfaceView);
			vlcVout.attachViews();
			if (mediaPlayer != null) {
				mediaPlayer.play();
			}
		}
	}

	@Override
	public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Restores the list before replaying it. The replay finds the chat pages through
		// findChatFragment, so they must already be attached at this point.
		pullUrl = savedInstanceState.getString("pullUrl");
		ArrayList<XTMessage> temp = savedInstanceState.getParcelableArrayList("chatMessages");
		if (temp != null && temp.size() > 0) {
			chatMessages.addAll(temp);
		}
		for (XTMessage chatMessage : chatMessages) {
			dispatchMessage(chatMessage);
		}
		linkMicStatus = savedInstanceState.getBoolean("linkMicStatus");

 		currentType = savedInstanceState.getInt("currentType");
		// Any value other than 1 shows the remote video, and both branches do nothing if no engine
		// exists.
		if (currentType == 1) {
			showPptContainer(findSwitchFragment());
		} else {
			findSwitchFragment();
			showRemoteVideo();
		}

	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		// All four values are read back by onRestoreInstanceState under the same keys.
		outState.putString("pullUrl", pullUrl);
		outState.putParcelableArrayList("chatMessages", chatMessages);
		outState.putBoolean("linkMicStatus", linkMicStatus);
		outState.putInt("currentType", currentType);
	}


	public final void dispatchMessage(XTMessage chatMessage) {
 		// Messages addressed to the live id as a string go to the group page (type 0) and all
 		// others to the private page (type 1). With live id 42, receive "42" goes to the group
 		// page and "7" to the private one.
 		String uid = String.valueOf(livePullInfo.getLiveId());
		if (uid.equals(chatMessage.getReceive())) {
 	 		LiveChatFragment fragment = findChatFragment(0);
			fragment.addMessage(chatMessage);
			Logger.log("群聊消息："+chatMessage.getMessage());
				   } else {
			findChatFragment(1).addMessage(chatMessage);
			Logger.log("私聊消息"+chatMessage.getMessage());
		}
	}

	/**
	 * Parses the whole SVG string and replaces the drawing layer. An empty string is ignored, and
	 * a parse failure is logged while the previous drawing stays on screen.
	 */
	public final void drawSvg(String data) {
		Logger.log("绘制信息",data);
		if (TextUtils.isEmpty(data)) {
			return;
		}
          findSwitchFragment();
		try {
			SVG svg = SVG.getFromString(data);
			pptDrawIV.setSVG(svg);
		} catch (SVGParseException e) {
			e.printStackTrace();
		}
	}


	/**
	 * rtc agora-sdk相关
	 */
	public final void joinLiveRoom(String channelName) {
		// Joins only with an engine and a logged-in user. Local streams are muted first so the
		// viewer joins receiving only, and enableVideo is needed to get remote video. The 320×240,
		// 15 fps, fixed-portrait encoder setting applies to anything published. The join passes no
		// token and uses the current user's id as uid.
		if (rtcEngine == null || !UserManager.getInstance().isLoggedIn()) {
 			return;
		}
		Logger.log("开始加入房间:" + channelName);
  		muteLocalStreams();//停止推流
		if (rtcEngine != null) {
			rtcEngine.enableVideo();// 开启视频
			rtcEngine.setEnableSpeakerphone(true);// 扬声器播放
			rtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_320x240,
					VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, 0,
					VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));

		}
		rtcEngine.joinChannel(null, channelName, "Extra Optional Data", UserManager.getInstance().getCurrentUser().getUid().intValue());
	}


	/**
	 * Stops publishing both streams and hides the local preview. The local SurfaceView in
	 * smallVideo loses its overlay z-order before removal so it stops drawing over other surfaces.
	 * On the VLC path the stream volume goes back to 100.
	 */
	public final void muteLocalStreams() {
		if (rtcEngine == null) {
			return;
		}
		rtcEngine.muteLocalAudioStream(true);
		rtcEngine.muteLocalVideoStream(true);
 		videoContainer.setVisibility(View.GONE);// 隐藏本地视频
 			if (liveType==0){
				if (mediaPlayer!=null){
					mediaPlayer.setVolume(100);
				}

			}
 		if (smallVideo.getChildCount() > 0) {
			SurfaceView child = (SurfaceView) smallVideo.getChildAt(0);
			if (child != null) {
				child.setZOrderMediaOverlay(false);
				child.setVisibility(View.GONE);
				smallVideo.removeAllViews();
			}
		}
 	}

	/**
	 * Applies one size to VLC's aspect ratio, its output window and the surface's layout params;
	 * for example, 1080 and 608 give the ratio "1080:608". It needs a live player and a
	 * surfaceView inside a LinearLayout.
	 */
	public final void setVideoSize(int width, int height) {
		mediaPlayer.setAspectRatio(width+":"+height);
		vlcVout.setWindowSize(width, height);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) surfaceView.getLayoutParams();
		layoutParams.height = height;
		layoutParams.width = width;
		surfaceView.setLayoutParams(layoutParams);
	}


	/**
	 *
	 拉流回调
	 */
	@Override
	public void showPullUrl(LivePullUrlEntity map) {
		// A code 0 answer replaces livePullInfo. With a URL, the old player is torn down, a new
		// one is built for that URL and started, and the video container is shown; an empty URL
		// only shows a toast.
		if (map.getCode()==0){
			livePullInfo = map.getData();
			if (!TextUtils.isEmpty(livePullInfo.getPullUrl())){
			pullUrl=livePullInfo.getPullUrl();
			releaseVlcPlayer();
			setupVlcPlayer();//  初始化视频播放器
			restartPlayer();//开始播放
			vlcContainer.setVisibility(View.VISIBLE);
			}else{
				Toast.makeText(getApplicationContext(), "加载直播失败，请重试", Toast.LENGTH_SHORT).show();
			}
	
		}
	}
}
