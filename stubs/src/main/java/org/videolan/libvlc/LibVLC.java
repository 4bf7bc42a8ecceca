/*
 * Stand-in for libvlc with the vendor fork parts (org.videolan.libvlc.LibVLC), whose native code cannot
 * load on the JVM: the library instance media and players are made with; it holds nothing.
 */
package org.videolan.libvlc;

import android.content.Context;

public class LibVLC {
    public LibVLC(Context context) {
    }

    public void release() {
    }
}
