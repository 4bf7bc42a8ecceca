/*
 * Deletes a file from the wifi directory when a form post carries _method=delete. The file name is
 * the URL-decoded request path after "/files/", and the response is ended with no body whatever
 * the outcome.
 */
package app.wifi.server;

import com.brarovia.newyunketang.wifi.WebService;

import com.koushikdutta.async.http.body.UrlEncodedFormBody;
import com.koushikdutta.async.http.server.AsyncHttpServerRequest;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;
import com.koushikdutta.async.http.server.HttpServerRequestCallback;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class FileDeleteHandler implements HttpServerRequestCallback {

    public FileDeleteHandler(WebService webService) {
    }

    @Override
    public void onRequest(AsyncHttpServerRequest request, AsyncHttpServerResponse response) {
        // deletion arrives as a form post carrying _method=delete
        if ("delete".equalsIgnoreCase(((UrlEncodedFormBody) request.getBody()).get().getString("_method"))) {
            String fileName = request.getPath().replace("/files/", "");
            try {
                fileName = URLDecoder.decode(fileName, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            File file = new File(StoragePaths.wifiDir, fileName);
            // Requiring the decoded name to equal the resolved file's own name turns away names
            // with a directory part; "sub/a.txt" yields "a.txt" and is skipped.
            if (fileName.equals(file.getName()) && file.exists() && file.isFile()) {
                file.delete();
            }
        }
        response.end();
    }
}
