/*
 * Stand-in for libvlc with the vendor fork parts (org.videolan.libvlc.MediaPlayer), whose native code
 * cannot load on the JVM: a plain renderer. It keeps the media, position, rate and state it is given and
 * reports them to its EventListener (media changed, playing, stopped) on the main thread; it decodes and
 * draws nothing, so the length stays unknown (0) and there is no video track.
 */
package org.videolan.libvlc;

import android.os.Handler;
import android.os.Looper;

public class MediaPlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final IVLCVout vout = new IVLCVout();
    private EventListener listener;
    private Media media;
    private boolean playing;
    private long time;

    public MediaPlayer(LibVLC libVLC) {
    }

    private void send(final int type) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onEvent(new Event(type, time));
            }
        });
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public void setMedia(Media media) {
        this.media = media;
        this.time = 0;
        send(Event.MediaChanged);
    }

    public Media getMedia() {
        return media;
    }

    public IVLCVout getVLCVout() {
        return vout;
    }

    public void play() {
        if (media == null) return;
        playing = true;
        send(Event.Playing);
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        if (media == null) return;
        playing = false;
        send(Event.Stopped);
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getLength() {
        return 0;
    }

    public void setRate(float rate) {
    }

    public int setVolume(int volume) {
        return 0;
    }

    public void setAspectRatio(String aspect) {
    }

    public void setScale(float scale) {
    }

    public Media.VideoTrack getCurrentVideoTrack() {
        return null;
    }

    public void release() {
        playing = false;
        listener = null;
        main.removeCallbacksAndMessages(null);
    }

    public static class Event {
        public static final int MediaChanged = 0x100;
        public static final int Buffering = 0x103;
        public static final int Playing = 0x104;
        public static final int Stopped = 0x106;
        public static final int EndReached = 0x109;
        public static final int EncounteredError = 0x10a;
        public static final int ESAdded = 0x114;

        public final int type;
        private final long timeChanged;

        Event(int type, long timeChanged) {
            this.type = type;
            this.timeChanged = timeChanged;
        }

        public long getTimeChanged() {
            return timeChanged;
        }

        public float getBuffering() {
            return 0;
        }

        public int getVoutCount() {
            return 0;
        }
    }

    public interface EventListener {
        void onEvent(Event event);
    }
}
