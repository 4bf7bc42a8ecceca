/*
 * Stand-in for libvlc (org.videolan.libvlc.IVLCVout): a MediaPlayer's video output. Attaching the views
 * tells the callbacks the surfaces are made, detaching that they are gone; nothing is drawn on them.
 */
package org.videolan.libvlc;

import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

public class IVLCVout {
    private final List<Callback> callbacks = new ArrayList<>();
    private boolean attached;

    IVLCVout() {
    }

    public void setVideoView(SurfaceView videoView) {
    }

    public void setWindowSize(int width, int height) {
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void attachViews() {
        attached = true;
        for (Callback callback : new ArrayList<>(callbacks)) callback.onSurfacesCreated(this);
    }

    public void detachViews() {
        attached = false;
        for (Callback callback : new ArrayList<>(callbacks)) callback.onSurfacesDestroyed(this);
    }

    public boolean areViewsAttached() {
        return attached;
    }

    public interface Callback {
        void onSurfacesCreated(IVLCVout vlcVout);

        void onSurfacesDestroyed(IVLCVout vlcVout);
    }
}
