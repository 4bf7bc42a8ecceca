/*
 * Single-method callback delivering an integer code with its accompanying message text.
 */
package app.signal.listener;

public interface CodeMessageListener {
       void  onCodeMessage(int code,String message);
}
