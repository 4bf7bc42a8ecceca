/*
 * Turns touch gestures on the DiscoverDetailActivity player into controls. A vertical drag on the
 * right half changes music-stream volume, and on the left half it changes brightness. A horizontal
 * drag seeks one second per scroll event, and taps toggle the control panel. Running drag totals
 * live in the activity's touchStartY and downY fields, which onDown resets, and the larger of the
 * two picks the mode. onScroll sets activity.vlcReady, which onSingleTapUp reads and then resets.
 */
package app.ui.listener;

import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.common.Logger;
import com.blankj.utilcode.util.ScreenUtils;
import com.brarovia.newyunketang.view.home.activity.DiscoverDetailActivity;
import d.v.AppHelper;

/**
 * @Description: VLC手势监听
 */
public class DiscoverGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final DiscoverDetailActivity activity;
    /**
     * Carries fractional volume steps between scroll events so slow drags still add up. It is
     * reset on each onDown.
     */
    private float volumeRemainder;

    public DiscoverGestureListener(DiscoverDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Starts fresh totals for the new gesture and cancels the auto-hide timer so the panel
        // does not hide mid-gesture.
        activity.downY = 0;
        activity.touchStartY = 0;
        volumeRemainder = 0;
        if (null != activity.hideControlTimer) {
            activity.hideControlTimer.cancel();
        }
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        activity.vlcReady = true;
        // distanceY is positive when the finger moves up and distanceX when it moves left. So
        // touchStartY grows upwards and downY grows rightwards, and the larger total chooses
        // volume/brightness or seeking.
        activity.touchStartY = activity.touchStartY + distanceY;
        activity.downY -= distanceX;
        Logger.log("scrollY=" + activity.touchStartY + "   " + (Math.abs(activity.touchStartY) > Math.abs(activity.downY)));
        // A 20-pixel dead zone on the winning axis means small jitters do nothing and return
        // false.
        if (Math.abs(activity.touchStartY) > Math.abs(activity.downY)) {
            //处理亮度与声音
            if (Math.abs(activity.touchStartY) < 20) {
                return false;
            }
            float x = e1.getX();
            // The side of the screen is taken from where the gesture started (e1), not from the
            // current finger position.
            if (x > ScreenUtils.getScreenWidth() / 2.0f) {
                // 获取手机当前的音量(由音量管理者提供该数据)
                AudioManager mAudioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
                int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                Logger.log("max=" + max);
                // 按滑动距离占屏幕高度的比例换算音量变化
                float change = (distanceY * 4 / ScreenUtils.getScreenHeight()) * max + volumeRemainder;
                int offset = (int) change;
                volumeRemainder = change - offset;
                currentVolume = currentVolume + offset;
                Logger.log("offset=" + offset + " currentVolume=" + currentVolume + "  direction=" + distanceY);
                // 边界值处理
                if (currentVolume > max) {
                    currentVolume = max;
                }
                if (currentVolume < 0) {
                    currentVolume = 0;
                }
                // 设置最终的音量
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
            } else {
                activity.adjustBrightness(distanceY);
            }
        } else {
            if (Math.abs(activity.downY) < 20) {
                return false;
            }
            Logger.log("我要调进度" + activity.downY);
            //调整进度，每次前进或后退一秒
            float progressOffset = -distanceX;
            if (activity.mediaPlayer != null) {
                // Each scroll event moves exactly 1000 ms, whatever its length. The position is
                // clamped to 0..currentLength, and lastQuestionCheckTime follows the player's time
                // after the seek.
                activity.seekPosition = progressOffset > 0 ? activity.seekPosition + 1000 : activity.seekPosition - 1000;
                if (activity.seekPosition < 0) {
                    activity.seekPosition = 0;
                }
                if (activity.seekPosition > activity.currentLength) {
                    activity.seekPosition = activity.currentLength;
                }
                activity.mediaPlayer.setTime(activity.seekPosition);
                activity.lastQuestionCheckTime = activity.mediaPlayer.getTime();
                activity.seekTimeTV.setVisibility(View.VISIBLE);
                activity.seekTimeTV.setText(AppHelper.formatTime(activity.seekPosition));
                // 3 秒后隐藏进度提示
                new Handler().postDelayed(new DiscoverSeekRunnable(activity), 3000);
            }
        }
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        boolean vlcReady = activity.vlcReady;
        //当前的视图状态
        int visibility = activity.videoControlPanel.getVisibility();
        // After a scroll, a tap only asks the handler (message 102) to show a hidden panel.
        // Without a scroll, the tap toggles visibility directly.
        if (vlcReady) {
            if (visibility == View.INVISIBLE) {
                activity.handler.sendEmptyMessage(102);
            }
        } else {
            if (visibility == View.INVISIBLE) {
                activity.videoControlPanel.setVisibility(View.VISIBLE);
            } else {
                activity.videoControlPanel.setVisibility(View.INVISIBLE);
            }
        }
        activity.vlcReady = false;
        return true;
    }

    @Override
    public boolean onContextClick(MotionEvent e) {
        // In landscape the event is declined and the panel is left unchanged.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return false;
        }
        //当前的视图状态
        int visibility = activity.videoControlPanel.getVisibility();
        if (visibility == View.INVISIBLE) {
            activity.videoControlPanel.setVisibility(View.VISIBLE);
        } else {
            activity.videoControlPanel.setVisibility(View.INVISIBLE);
        }
        return true;
    }
}
