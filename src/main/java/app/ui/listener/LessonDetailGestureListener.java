/*
 * Turns gestures on the lesson detail video into player actions: double taps pause or resume,
 * drags change volume, brightness or position, and taps show or hide the control panel. onDown
 * zeroes the shared activity.touchX/touchY accumulators and the volume remainder. onScroll adds
 * each event's deltas to them and picks a mode from the larger one. It also sets
 * activity.scrolling, which onSingleTapUp reads to choose between rescheduling message 102 and
 * toggling the panel, then clears. A checked lockerCB makes drags do nothing.
 */
package app.ui.listener;

import android.content.Context;
import android.media.AudioManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.common.Logger;
import app.common.VideoHelper;
import com.blankj.utilcode.util.ScreenUtils;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;

public class LessonDetailGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final LessonDetailActivity activity;

    /**
     * Part of a volume step not yet applied, carried from one onScroll call to the next and zeroed
     * in onDown. Without it, slow drags whose offset per event stays below 1 would never change
     * the volume.
     */
    private float volumeRemainder;

    public LessonDetailGestureListener(LessonDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean onContextClick(MotionEvent e) {
        // Toggles the locker and panel only when ScreenUtils.isLandscape() is false; returning false leaves the
        // event unhandled.
        if (!ScreenUtils.isLandscape()) {
            LessonDetailActivity.toggleControlPanel(activity);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Each gesture starts its direction test from zero. Returning true reports the down event
        // as consumed.
        activity.touchX = activity.touchY = 0;
        volumeRemainder = 0;
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // The URL type picks the player: exoPlayer for plain video, otherwise mediaPlayer. If that
        // player is null, the double tap is reported as not handled.
        if (VideoHelper.isPlainVideo(activity.playUrl)) {
            if (activity.exoPlayer == null) {
                return false;
            }
            // getPlayWhenReady is true while ExoPlayer is set to play, even if it is still
            // buffering, so such a player is paused rather than resumed.
            if (activity.exoPlayer.getPlayWhenReady()) {
                activity.pausePlayer();
            } else {
                activity.resumePlayer();
            }
        } else {
            if (activity.mediaPlayer == null) {
                return false;
            }
            if (activity.mediaPlayer.isPlaying()) {
                activity.pausePlayer();
            } else {
                activity.resumePlayer();
            }
        }
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (activity.lockerCB.isChecked()) {
            return false;
        }

        // Tells the next onSingleTapUp that a drag happened, so it reschedules the hide message
        // instead of toggling the panel.
        activity.scrolling = true;
        // touchX sums the vertical distance and touchY the negated horizontal distance. Example:
        // distanceY totals 30 and distanceX totals -5, so |30| > |5| and the drag counts as
        // vertical.
        activity.touchX += distanceY;
        activity.touchY -= distanceX;
        if (Math.abs(activity.touchX) > Math.abs(activity.touchY)) {
            // 亮度或声音
            if (Math.abs(activity.touchX) < 20) {
                return false;
            }
            // Touch start right of half ScreenUtils.getScreenWidth() changes volume, left of it brightness.
            if (e1.getX() > ScreenUtils.getScreenWidth() / 2.0F) {
                AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
                int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                Logger.log("max=" + maxVolume);
                // Truncated toward zero, e.g. distanceY 10, ScreenUtils.getScreenHeight() 1000, maxVolume 15 gives
                // 0.6, so 0; the fractional part carries over to the next event.
                float exactOffset = distanceY * 4 / ScreenUtils.getScreenHeight() * maxVolume + volumeRemainder;
                // Once exactOffset is negative the cast still truncates toward zero: -0.6 gives 0
                // and a remainder of -0.6, so upward and downward drags build up the same way.
                int offset = (int) exactOffset;
                volumeRemainder = exactOffset - offset;
                currentVolume += offset;
                Logger.log("offset=" + offset + " currentVolume=" + currentVolume + "  direction=" + distanceY);
                // Clamps to 0..maxVolume. FLAG_SHOW_UI shows the system volume UI and
                // FLAG_PLAY_SOUND plays the feedback tone.
                if (currentVolume > maxVolume) {
                    currentVolume = maxVolume;
                }
                if (currentVolume < 0) {
                    currentVolume = 0;
                }
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
            } else {
                // 调亮度
                activity.changeBrightness(distanceY);
            }
        } else {
            // 进度
            if (Math.abs(activity.touchY) < 20) {
                // Under 20 of total horizontal travel nothing is sought, so small jitter does not
                // move playback.
                return false;
            }
            Logger.log("我要调进度" + activity.touchY);

            // Here "playing" only means the player for this URL type exists; paused players still
            // seek.
            boolean playing;
            if(VideoHelper.isPlainVideo(activity.playUrl)){
                playing = activity.exoPlayer != null;
            }else{
                playing = activity.mediaPlayer != null;
            }
            if(playing){
                // Each event moves a fixed 1000 ms whatever the distance. distanceX is previous
                // minus current x, so a rightward move is negative and steps forward. Example:
                // currentSeek 500 with one leftward event gives -500, clamped to 0.
                activity.currentSeek += (-distanceX > 0) ? 1000 : -1000;
                if (activity.currentSeek < 0) {
                    activity.currentSeek = 0;
                }
                if (activity.currentSeek > activity.duration) {
                    activity.currentSeek = activity.duration;
                }
                // The seek runs with speed index 2 selected, then
                // activity.speedAdapter.defaultSpeedIndex is selected again.
                int speedIndex = activity.speedAdapter.defaultSpeedIndex;
                activity.selectSpeed(2);
                if (VideoHelper.isPlainVideo(activity.playUrl)) {
                    activity.exoPlayer.seekTo(activity.currentSeek);
                    // lastSeekTime takes the position the player reports after the seek, which can
                    // differ from currentSeek.
                    activity.lastSeekTime = activity.exoPlayer.getCurrentPosition();
                } else {
                    activity.mediaPlayer.setTime(activity.currentSeek);
                    activity.lastSeekTime = activity.mediaPlayer.getTime();
                }
                activity.selectSpeed(speedIndex);
                activity.seekTimeTV.setVisibility(View.VISIBLE);
                activity.seekTimeTV.setText(d.v.AppHelper.formatTime(activity.currentSeek));

                // Every seeking scroll event queues another delayed message 102. None is removed
                // here.
                activity.handler.sendEmptyMessageDelayed(102, 3000);

            }
        }

        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // After a drag, a visible panel gets message 102 again in 3000 ms. Without a drag, the tap
        // toggles the panel.
        if (activity.scrolling) {
            if (activity.videoControlPanel.getVisibility() == View.VISIBLE) {
                activity.handler.sendEmptyMessageDelayed(102, 3000);
            }
        } else {
            LessonDetailActivity.toggleControlPanel(activity);
        }
        // Cleared after each tap, so the next tap toggles unless another scroll sets the flag
        // first.
        activity.scrolling = false;
        return true;
    }
}
