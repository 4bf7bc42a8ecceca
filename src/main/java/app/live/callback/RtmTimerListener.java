/*
 * Checks whether the RTM live session's start time has passed and, once it has, asks the activity
 * to check whether the teacher has joined.
 */
package app.live.callback;

import app.signal.listener.ListenerMarker;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity2;

public class RtmTimerListener implements ListenerMarker {
    public final MultiFunctionLiveRTMActivity2 activity;

    public RtmTimerListener(MultiFunctionLiveRTMActivity2 activity) {
        this.activity = activity;
    }

    public void checkStartTime(boolean hasTeacher) {
        long currentTime = System.currentTimeMillis();
        // 开始时间以秒为单位
        if (currentTime > activity.startTime * 1000L) {
            MultiFunctionLiveRTMActivity2.checkTeacherJoined(activity);
        }
    }
}
