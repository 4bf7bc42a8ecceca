/*
 * Stand-in for Agora RTC 3.x (io.agora.rtc.video.BeautyOptions): the beauty filter settings.
 */
package io.agora.rtc.video;

public class BeautyOptions {
    /** The stand-in engine draws no video, so the levels go nowhere. */
    public BeautyOptions(int lighteningContrastLevel, float lighteningLevel, float smoothnessLevel, float rednessLevel) {
    }
}
