/*
 * Single-method callback delivering an integer result or status code.
 */
package app.signal.listener;

public interface CodeListener {
       void  onCode(int code);
}
