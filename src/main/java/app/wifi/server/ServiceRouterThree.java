/*
 * Passes each request, with its response and the owning WebService, straight to
 * WebService.sendResources. It keeps no other state and behaves exactly like ServiceRouterOne and
 * ServiceRouterTwo.
 */
package app.wifi.server;

import com.brarovia.newyunketang.wifi.WebService;

import com.koushikdutta.async.http.server.AsyncHttpServerRequest;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;
import com.koushikdutta.async.http.server.HttpServerRequestCallback;

public class ServiceRouterThree implements HttpServerRequestCallback {
    public final WebService webService;

    public ServiceRouterThree(WebService _webService) {
        this.webService = _webService;
    }

    @Override
    public void onRequest(AsyncHttpServerRequest _request, AsyncHttpServerResponse _response) {
        WebService.sendResources(webService, _request, _response);
    }
}
