package app.wifi.server;

import com.brarovia.newyunketang.wifi.WebService;

import g.h.a.c0.j.p_2;

/**
 * Passes every request and response straight to WebService.sendResources.
 */
public class ServiceRouterOne implements p_2 {
    public final WebService webService;

    public ServiceRouterOne(WebService _webService) {
        this.webService = _webService;
    }

    @Override
    public void a(g.h.a.c0.j.i_2 _request, g.h.a.c0.j.k_2 _response) {
        WebService.sendResources(webService, _request, _response);
    }
}
