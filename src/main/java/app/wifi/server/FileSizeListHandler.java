/*
 * Replies with a JSON array holding a name and a readable size for each regular file directly
 * inside the wifi directory. Subdirectories are skipped, and a missing directory or unreadable
 * listing gives "[]".
 */
package app.wifi.server;

import com.brarovia.newyunketang.wifi.WebService;

import com.koushikdutta.async.http.server.AsyncHttpServerRequest;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;
import com.koushikdutta.async.http.server.HttpServerRequestCallback;

import java.io.File;
import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FileSizeListHandler implements HttpServerRequestCallback {

    public FileSizeListHandler(WebService webService) {
    }

    @Override
    public void onRequest(AsyncHttpServerRequest request, AsyncHttpServerResponse response) {
        JSONArray array = new JSONArray();
        File file = new File(StoragePaths.wifiDir);
        if (file.exists() && file.isDirectory()) {
            // list() returns null when the directory cannot be read.
            String[] names = file.list();
            if (names != null) {
                for (String name : names) {
                    File subFile = new File(file, name);
                    if (subFile.exists() && subFile.isFile()) {
                        JSONObject object;
                        try {
                            object = new JSONObject();
                            object.put("name", name);

                            long fileLength = subFile.length();
                            // The pattern uses the default locale's decimal separator, so some
                            // locales print a comma.
                            DecimalFormat format = new DecimalFormat("0.00");
                            String fileLengthStr;
                            // Thresholds are strict: 1024 bytes prints "1024B", 1536 prints
                            // "1.50KB", and exactly 1048576 prints "1024.00KB".
                            if (fileLength > 1024 * 1024) {
                                fileLengthStr = format.format(1.0F * fileLength / 1024 / 1024) + "MB";
                            } else if (fileLength > 1024) {
                                fileLengthStr = format.format(1.0F * fileLength / 1024) + "KB";
                            } else {
                                fileLengthStr = fileLength + "B";
                            }
                            object.put("size", fileLengthStr);
                            array.put(object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        response.send(array.toString());
    }
}
