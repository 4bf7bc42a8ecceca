/*
 * Callback receiving an error code together with its message text.
 */
package app.signal.listener;

public interface ErrorListener {

    void onError(int code, String message);
}
