/*
 * Appends one string to a file as a Runnable, so the write can be handed to a thread or executor.
 * FileWriter opens in append mode; on an IOException the stack trace and a tagged error are logged
 * and the content is dropped, and finally closes the writer either way.
 */
package app.common;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

public final class FileLogWriter implements Runnable {

    public final String path;
    public final String content;

    public FileLogWriter(String path, String content) {
        this.path = path;
        this.content = content;
    }

    @Override
    public void run() {
        BufferedWriter bw = null;
        try {
            bw = new BufferedWriter(new FileWriter(path, true));
            bw.write(content);
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("LogUtils", "log to " + path + " failed!");
        } finally {
            try {
                if (bw != null) {
                    bw.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
