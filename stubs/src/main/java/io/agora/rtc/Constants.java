/*
 * Stand-in for Agora RTC 3.x (io.agora.rtc.Constants): the engine's constants the code uses.
 */
package io.agora.rtc;

public class Constants {
    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
}
