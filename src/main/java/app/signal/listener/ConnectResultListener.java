/*
 * Callback reporting a connection attempt's success flag with a message, plus a separate readiness
 * signal.
 */
package app.signal.listener;

public interface ConnectResultListener {

    void onResult(boolean success, String message);

    void onReady();
}
