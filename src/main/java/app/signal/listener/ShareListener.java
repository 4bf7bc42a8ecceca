/*
 * Callback receiving the on/off state of screen sharing.
 */
package app.signal.listener;

public interface ShareListener {

    void onShareStatus(boolean status);
}
