/*
 * Callback contract for on/off status flags of calls, screen sharing and QA, with one call variant
 * also passing a uid.
 */
package app.signal.listener;

public interface CallStatusListener {
    /***
     * 接收到联麦状态的通知
     */

    void onCallStatus(boolean status);
    /**
    *携带对方uid
     **/
    void onCallStatusWithId(boolean status,Integer uid);

    /**
     * 接收到屏幕共享状态的通知
     */
    void onShareStatus(boolean status);

    void onQaStatus(boolean status);
}
