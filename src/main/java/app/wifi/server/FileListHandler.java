package app.wifi.server;

import com.brarovia.newyunketang.wifi.WebService;

import g.h.a.c0.j.l_2;
import g.h.a.c0.j.p_2;

import java.io.IOException;

public class FileListHandler implements p_2 {
    public final WebService webService;

    public FileListHandler(WebService _webService) {
        this.webService = _webService;
    }

    @Override
    public void a(g.h.a.c0.j.i_2 request, g.h.a.c0.j.k_2 response) {
        // Answers with WebService.readPageContent. If reading throws IOException, 500 is set on
        // the response before f() is called.
        try {
			((l_2)response).a(WebService.readPageContent(webService));
        } catch (IOException e) {
            e.printStackTrace();
			((l_2)response).j = 500;
			((l_2)response).f();
        }
    }
}
