/*
 * Turns gestures on the VideoPlayActivity surface into volume, brightness and seek changes, and
 * into show and hide animations for the locker and control panel. onDown zeroes
 * touchStartX/touchStartY, seekPending and the volume remainder. onScroll sums each event's deltas
 * and picks volume (right half), brightness (left half) or seek by the larger axis. onSingleTapUp
 * ignores taps during a show or hide animation. It fades the locker when locked, and otherwise
 * toggles the panel and manages activity.animatorSet, the delayed auto-hide.
 */
package app.ui.listener;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.common.Logger;
import com.blankj.utilcode.util.ScreenUtils;
import com.brarovia.newyunketang.view.home.activity.VideoPlayActivity;

public class VideoPlayGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final VideoPlayActivity activity;

    /**
     * Last show animation started by a tap, kept so later taps can check whether it is still
     * running. It is null until the first show.
     */
    private Animator showAnimator;

    /**
     * Fraction of a volume step carried between scroll events, reset in onDown.
     */
    private float volumeRemainder;

    public VideoPlayGestureListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        activity.touchStartX = 0;
        activity.touchStartY = 0;
        activity.seekPending = false;
        volumeRemainder = 0;
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (activity.lockerCB.isChecked()) {
            return false;
        }

        // touchStartY sums vertical distance and touchStartX the negated horizontal distance, the
        // reverse naming of the lesson listener.
        activity.touchStartY += distanceY;
        activity.touchStartX -= distanceX;
        Logger.log("scrollY=" + activity.touchStartY);
        // Set on every unlocked scroll event, even when a dead-zone check below then returns
        // false.
        activity.seekPending = true;
        if (Math.abs(activity.touchStartY) > Math.abs(activity.touchStartX)) {
            // 亮度或声音
            if (Math.abs(activity.touchStartY) < 20) {
                return false;
            }
            // A touch that started right of half ScreenUtils.getScreenWidth() adjusts volume; otherwise it adjusts
            // brightness.
            if (e1.getX() > ScreenUtils.getScreenWidth() / 2.0F) {
                AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
                int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                Logger.log("max=" + maxVolume);
                // The cast truncates toward zero, e.g. with distanceY 10, ScreenUtils.getScreenHeight() 1000 and
                // maxVolume 15, 10*4/1000*15 = 0.6 becomes 0; the fractional part carries over to
                // the next event.
                float exactOffset = distanceY * 4 / ScreenUtils.getScreenHeight() * maxVolume + volumeRemainder;
                int offset = (int) exactOffset;
                volumeRemainder = exactOffset - offset;
                currentVolume += offset;
                Logger.log("offset=" + offset + " currentVolume=" + currentVolume + "  direction=" + distanceY);
                if (currentVolume > maxVolume) {
                    currentVolume = maxVolume;
                }
                if (currentVolume < 0) {
                    currentVolume = 0;
                }
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
            } else {
                // 调亮度
                activity.adjustBrightness(distanceY);
            }
        } else {
            // 进度
            if (Math.abs(activity.touchStartX) < 20) {
                // Under 20 of total horizontal travel nothing is sought.
                return false;
            }
            Logger.log("我要调进度" + activity.touchStartX);

            // Fixed 1000 ms per event. Example: currentTime 2000 and videoLength 2500, one forward
            // event gives 3000, clamped to 2500.
            activity.currentTime += (-distanceX > 0) ? 1000 : -1000;
            if (activity.currentTime < 0) {
                activity.currentTime = 0;
            }
            if (activity.currentTime > activity.videoLength) {
                activity.currentTime = activity.videoLength;
            }

            activity.mediaPlayer.setTime(activity.currentTime);
            // Reads back the position the player reports, so the next step starts from where the
            // player actually is.
            activity.currentTime = activity.mediaPlayer.getTime();
            activity.seekTimeTV.setVisibility(View.VISIBLE);
            activity.seekTimeTV.setText(d.v.AppHelper.formatTime(activity.currentTime));
            // new Handler() uses the calling thread's looper. Each seeking event posts another
            // VideoPlayRunnable 3000 ms later.
            new Handler().postDelayed(new VideoPlayRunnable(activity), 3000);
        }

        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (VideoPlayActivity.hideAnimator(activity).isRunning() || (showAnimator != null && showAnimator.isRunning())) {
            // 动画过程中，不允许操作锁和控制面板
            return true;
        }
        if (activity.lockerCB.isChecked()) {
            if (activity.lockerShown) {
                // lockerShown picks the fade: out from 1 to 0 when shown, in from 0.5 to 1
                // otherwise. The attached listener runs when the fade ends.
                ObjectAnimator anim = activity.alphaAnimator(activity.lockerCB, 1F, 0F);
                anim.addListener(new LockerHideListener(activity));
                anim.start();
            } else {
                ObjectAnimator anim = activity.alphaAnimator(activity.lockerCB, 0.5F, 1F);
                anim.addListener(new LockerShowListener(activity));
                anim.start();
            }
        } else {
            if (activity.controlsShown) {
                // Hiding also stops any pending auto-hide: the start delay is zeroed, then
                // animatorSet is cancelled.
                activity.createHideAnimator().start();
                if (activity.animatorSet != null) {
                    activity.animatorSet.setStartDelay(0L);
                    activity.animatorSet.cancel();
                }
            } else {
                showAnimator = activity.createShowAnimator();
                showAnimator.start();
                // Stored so the next hiding tap or a seek bar touch can cancel this delayed hide.
                activity.animatorSet = VideoPlayActivity.createDelayedHideAnimator(activity);
                activity.animatorSet.start();
            }
        }
        return true;
    }
}
