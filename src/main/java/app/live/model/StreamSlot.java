/*
 * Pairs a user id with its video surface and a last-refresh time, so slots can be sorted by uid
 * and treated as stale after five seconds without a refresh.
 */
package app.live.model;

import android.os.SystemClock;
import android.view.SurfaceView;

public class StreamSlot implements Comparable {
    public int uid;
    public SurfaceView surfaceView;
    public long timestamp;

    public StreamSlot(int uid, SurfaceView surfaceView, boolean remote) {
        this.uid = uid;
        this.surfaceView = surfaceView;
        refreshTimestamp();
    }

    /**
     * Uses elapsedRealtime, which keeps counting in deep sleep and ignores wall-clock changes: a
     * slot refreshed at 10000 ms is expired at 15001 ms but not at 15000 ms.
     */
    public boolean isExpired() {
        // 5 seconds passed since the last refresh
        return (SystemClock.elapsedRealtime() - timestamp) > 5000L;
    }

    public void refreshTimestamp() {
        timestamp = SystemClock.elapsedRealtime();
    }

    @Override
    public String toString() {
        return "uid=" + uid;
    }

    @Override
    public int compareTo(Object obj) {
        // Sorts ascending by uid; passing anything other than a StreamSlot throws
        // ClassCastException.
        StreamSlot dest = (StreamSlot) obj;
        return Integer.compare(uid, dest.uid);
    }
}
