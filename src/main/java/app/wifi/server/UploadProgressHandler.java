/*
 * Reports the progress of the upload held in webService.uploadFile as JSON, but only when the path
 * after "/progress/" equals its file name. Otherwise an empty object "{}" is sent.
 */
package app.wifi.server;

import com.brarovia.newyunketang.wifi.WebService;

import com.koushikdutta.async.http.server.AsyncHttpServerRequest;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;
import com.koushikdutta.async.http.server.HttpServerRequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadProgressHandler implements HttpServerRequestCallback {

    public final WebService webService;

    public UploadProgressHandler(WebService _webService) {
        this.webService = _webService;
    }

    @Override
    public void onRequest(AsyncHttpServerRequest request, AsyncHttpServerResponse response) {
        JSONObject object = new JSONObject();

        String name = request.getPath().replace("/progress/", "");
        // The path text is compared as received, with no URL decoding; fileName is null before any
        // upload, so nothing matches then.
        if(name.equals(webService.uploadFile.fileName) ) {
            try {
                object.put("fileName", webService.uploadFile.fileName);
                object.put("size", webService.uploadFile.uploadedSize);
                // a closed output stream means the upload has finished
                object.put("progress", webService.uploadFile.output == null ? 1.0 : 0.1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        response.send(object);
    }
}
