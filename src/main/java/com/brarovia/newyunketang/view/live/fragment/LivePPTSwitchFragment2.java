/*
 * Shows either the PPT slide with its SVG drawing overlay or a single camera view, and draws a
 * configurable watermark over them. Its input comes from LiveData on the host
 * MultiFunctionLiveRTMActivity2. A Boolean stream drives switchPptVideo. That method acts only for
 * live type 1 and moves the surface view of the remote user with uid 1 into videoContainer.
 * Watermark data is loaded into the WaterView and configured with mode, opacity and interval.
 * onClick asks the host to toggle full screen. The resulting configuration change resizes the
 * bottom area and re-adds the camera view after a 200 ms delay. Views and the click handler are
 * wired by LivePPTSwitchFragment2_ViewBinding.
 */
package com.brarovia.newyunketang.view.live.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.brarovia.newyunketang.utils.GlideApp;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGImageView;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity2;
import com.brarovia.newyunketang.widget.WaterView;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.brarovia.video.dto.WaterDto;


import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.base.BaseFragment;
import app.common.Logger;
import app.live.model.StreamSlot;
import app.watermark.WatermarkMode;

import java.util.ArrayList;

/**
 * PPT&视频切换
 */
public class LivePPTSwitchFragment2 extends BaseFragment {
    public View pptContainer;
    public RelativeLayout videoContainer;
    public View bottomContainer;

    //ppt图片
    public ImageView pptIV;
    //ppt画板
    public SVGImageView pptDrawIV;
    public ImageView switchVideoSizeIV;
    /**
     * Receives both the watermark image and its display mode settings.
     */
    public WaterView watermarkIV;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_ppt_switch;
    }


    @Override
    public void initView(View view, Bundle savedInstanceState) {
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof MultiFunctionLiveRTMActivity2) {
            //svg画板数据变更
            ((MultiFunctionLiveRTMActivity2) getActivity()).getSvgLiveData().observe(this, new Observer<SVG>() {
                @Override
                public void onChanged(SVG svg) {
                    pptDrawIV.setSVG(svg);
                }
            });
            //PPT数据变更
            ((MultiFunctionLiveRTMActivity2) getActivity()).getStringLiveData().observe(this, new Observer<String>() {
                @Override
                public void onChanged(String url) {
                    loadPptImage(url);
                }
            });
            //PPT与视频区域切换
            ((MultiFunctionLiveRTMActivity2) getActivity()).getBooleanLiveData().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean is_show) {
                    switchPptVideo(is_show);
                }
            });

            //水印配置信息变更
            ((MultiFunctionLiveRTMActivity2) getActivity()).getWaterLiveData().observe(this, new Observer<WaterDto>() {
                @Override
                public void onChanged(WaterDto info) {
                    //显示水印
                    showWatermark(info);
                }
            });
        }
    }

    /**
     * 显示水印
     */
    public final void showWatermark(WaterDto info) {
        RequestBuilder req;
        // For an updated watermark, both the disk and memory caches are skipped, so a new image at
        // an unchanged URL is fetched fresh. Otherwise a cached copy may be shown.
        if (info.isUpdate()) {
            Logger.debug("显示新水印");
            req = GlideApp.with(this)
                    .load(info.getWatermarkUrl())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true);
        } else {
            Logger.debug("显示老水印");
            req = GlideApp.with(this)
                    .load(info.getWatermarkUrl());
        }
        req.into(watermarkIV);

        // Opacity is taken as 0..255 and mapped to alpha, for example 128 / 255 ≈ 0.50. A null
        // opacity leaves the current alpha unchanged.
        if (info.getOpacity() != null) {
            int opacity = info.getOpacity();
            watermarkIV.setAlpha(opacity * 1.0f / 255.0f);
        }
        int model = info.getIs_fix_watermark();
        // Missing opacity or interval is passed on as 0.
        int opacity = info.getOpacity() == null ? 0 : info.getOpacity();
        int interval = info.getInterval() == null ? 0 : info.getInterval();
        // The mode code is matched against each WatermarkMode value. A code matching none skips
        // configure, so the view keeps its earlier settings but is still shown below.
        if (WatermarkMode.FLOAT_TYPE.value == model) {
            watermarkIV.configure(WatermarkMode.FLOAT_TYPE, opacity, interval);
        } else if (WatermarkMode.FIXED_TYPE.value == model) {
            watermarkIV.configure(WatermarkMode.FIXED_TYPE, opacity, interval);
        } else if (WatermarkMode.MARQUEE.value == model) {
            watermarkIV.configure(WatermarkMode.MARQUEE, opacity, interval);
        } else if (WatermarkMode.NONE.value == model) {
            watermarkIV.configure(WatermarkMode.NONE, opacity, interval);
        } else if (WatermarkMode.EVERY_WHERE.value == model) {
            watermarkIV.configure(WatermarkMode.EVERY_WHERE, opacity, interval);

        }
        watermarkIV.showWatermark();
    }

    /**
     * 切换显示摄像头视图或者切换显示ppt区域
     *
     * @param show true=摄像头视图(视频区)，false=ppt图片
     */
    public final void switchPptVideo(boolean show) {
        // Only live type 1 switches areas; otherwise the event is ignored.
        int liveModel = getLiveMode();
        Logger.debug("LiveModel:" + liveModel);
        if (liveModel != 1) {
            return;
        }
        if (show) {
            pptContainer.setVisibility(View.GONE);
            videoContainer.setVisibility(View.VISIBLE);
            showActiveVideo();
        } else {
            pptContainer.setVisibility(View.VISIBLE);
            videoContainer.setVisibility(View.GONE);
            // The camera view is removed when the PPT is shown, so the next switch to video adds
            // it again from the host's current user list.
            if (videoContainer.getChildCount() > 0) {
                videoContainer.removeAllViews();
            }
        }
    }

    /**
     * 显示uid为1的视频视图，先将其从原父布局中移除
     */
    public final void showActiveVideo() {
        // Looks up the remote user with uid 1 in the host's list; if there is none, nothing is
        // added.
        StreamSlot activeVideo = null;
        if (getActivity() instanceof MultiFunctionLiveRTMActivity2) {
            ArrayList<StreamSlot> videoList = ((MultiFunctionLiveRTMActivity2) getActivity()).getRemoteUsers();
            for (StreamSlot info : videoList) {
                if (info.uid == 1) {
                    activeVideo = info;
                    break;
                }
            }
            if (activeVideo == null) {
                return;
            }
            // A view can have only one parent, so its current parent is emptied first. This
            // removes every child of that parent, not only the surface view.
            if (activeVideo.surfaceView.getParent() != null) {
                ((ViewGroup) (activeVideo.surfaceView.getParent())).removeAllViews();
            }
            videoContainer.addView(activeVideo.surfaceView);
        }
    }

    private void loadPptImage(String url) {
        // Loads the slide image asynchronously into pptIV.
        GlideApp.with(getContext()).asDrawable().load(url).into(pptIV);
    }


    /**
     * Returns the host activity's live type, or 0 when the host is any other activity or none.
     */
    public final int getLiveMode() {
        if (getActivity() instanceof MultiFunctionLiveRTMActivity2 || getActivity() instanceof MultiFunctionLiveRTMActivity2) {
            return ((MultiFunctionLiveRTMActivity2) getActivity()).getLiveType();
        }
        return 0;
    }

    /**
     * 切换全屏与半屏
     */
    public void onClick() {
        // Landscape exits full screen and portrait enters it. The host must be
        // MultiFunctionLiveRTMActivity2, because the cast is unchecked.
        if (ScreenUtils.isLandscape()) {
            ((MultiFunctionLiveRTMActivity2) getActivity()).exitFullScreen();
        } else {
            ((MultiFunctionLiveRTMActivity2) getActivity()).enterFullScreen(false);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // bottomContainer must sit in a ConstraintLayout for this cast to hold.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) bottomContainer.getLayoutParams();
        int height;
        // Landscape fills the parent and marks the toggle icon selected. Portrait uses a fixed 210
        // dp, converted to pixels for the device.
        if (ScreenUtils.isLandscape()) {
            height = ViewGroup.LayoutParams.MATCH_PARENT;
            switchVideoSizeIV.setSelected(true);
        } else {
            height = SizeUtils.dp2px(210.0F);
            switchVideoSizeIV.setSelected(false);
        }
        // The height is written into the existing params object.
        params.height = height;
        //重新添加视频视图
        if (videoContainer.getVisibility() == View.VISIBLE) {
            if (videoContainer.getChildCount() > 0) {
                videoContainer.removeAllViews();
            }
            //延迟视图显示摄像头
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showActiveVideo();
                }
            }, 200L);

        }
    }
}
