/*
 * Answers a request with the text built by WebService.readPageContent for the owning service. If
 * that read throws IOException, the reply is a 500 with an empty body.
 */
package app.wifi.server;

import com.brarovia.newyunketang.wifi.WebService;

import com.koushikdutta.async.http.server.AsyncHttpServerRequest;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;
import com.koushikdutta.async.http.server.HttpServerRequestCallback;

import java.io.IOException;

public class FileListHandler implements HttpServerRequestCallback {
    public final WebService webService;

    public FileListHandler(WebService _webService) {
        this.webService = _webService;
    }

    @Override
    public void onRequest(AsyncHttpServerRequest request, AsyncHttpServerResponse response) {
        try {
			response.send(WebService.readPageContent(webService));
        } catch (IOException e) {
            e.printStackTrace();
			response.code(500);
			response.end();
        }
    }
}
