/*
 * Stand-in for the libvlc fork's encryption types (org.videolan.libvlc.VideoType): none, frame, frame
 * (4.0) and stream encryption, with the number each stands for in a .vep header.
 */
package org.videolan.libvlc;

public enum VideoType {
    enNone, enFrame, enFrame_4_0, enStream;

    public int getType() {
        return ordinal();
    }
}
