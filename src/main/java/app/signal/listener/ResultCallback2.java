/*
 * Deprecated callback reporting a boolean success flag with a message.
 */
package app.signal.listener;

@Deprecated
public interface ResultCallback2 {
    void onResult(boolean success, String message);
}
