/*
 * Callback returning a list of strings together with a result code and message.
 */
package app.signal.listener;

import java.util.ArrayList;

public interface ListResultListener {
    void onListResult(ArrayList<String> data, int code, String message);
}
