/*
 * Stand-in for libvlc with the vendor fork parts (org.videolan.libvlc.Media): a media by location. The
 * fork's decryption settings (iniNative, nativeSet*) are taken and go nowhere: this stand-in decodes
 * nothing, so it has no video tracks.
 */
package org.videolan.libvlc;

import android.net.Uri;

public class Media {
    private final Uri uri;

    public Media(LibVLC libVLC, Uri uri) {
        this.uri = uri;
    }

    public Media(LibVLC libVLC, String path) {
        this(libVLC, Uri.parse(path));
    }

    public Uri getUri() {
        return uri;
    }

    public void setHWDecoderEnabled(boolean enabled, boolean force) {
    }

    public void addOption(String option) {
    }

    public void iniNative(String index, String key) {
    }

    public void iniNative(byte[] header, String key) {
    }

    public void nativeSetAudio(int audio) {
    }

    public void nativeSetFlag(int flag) {
    }

    public void nativeSetCacheDir(String dir) {
    }

    public void release() {
    }

    public static class VideoTrack {
        public int width;
        public int height;
    }
}
