package app.wifi.server;

import com.brarovia.newyunketang.wifi.WebService;

import g.h.a.c0.j.h_2$a$a;
import g.h.a.c0.j.l_2;
import g.h.a.c0.j.p_2;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class FileDownloadHandler implements p_2 {

    public FileDownloadHandler(WebService webService) {
    }

    @Override
    public void a(g.h.a.c0.j.i_2 request, g.h.a.c0.j.k_2 response) {
        String fileName = ((h_2$a$a) request).q.replace("/files/", "");
        try {
            fileName = URLDecoder.decode(fileName, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        File file = new File(StoragePaths.wifiDir, fileName);
        // Same rule as deletion: only a plain file name directly inside wifiDir is served.
        if (fileName.equals(file.getName()) && file.exists() && file.isFile()) {
            l_2 resp = (l_2) response;
            try {
                // The name is URL-encoded for the header, so non-ASCII names pass through;
                // URLEncoder turns spaces into "+".
                resp.a.a("Content-Disposition", "attachment;filename=" + URLEncoder.encode(file.getName(), "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
			resp.a(file);
        } else {
            // Anything else gets 404 and a short text body.
            l_2 resp = (l_2) response;
            resp.j = 404;
			resp.a("Not found!");
        }
    }
}
