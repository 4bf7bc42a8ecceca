package app.wifi.server;

import com.brarovia.newyunketang.wifi.WebService;

import g.h.a.c0.j.h_2$a$a;
import g.h.a.c0.j.l_2;
import g.h.a.c0.j.p_2;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class FileDeleteHandler implements p_2 {

    public FileDeleteHandler(WebService webService) {
    }

    @Override
    public void a(g.h.a.c0.j.i_2 request, g.h.a.c0.j.k_2 response) {
        // deletion arrives as a form post carrying _method=delete
        if ("delete".equalsIgnoreCase(((g.h.a.c0.h.g_2) ((g.h.a.c0.j.j_2) request).m).a.a("_method"))) {
            // Every "/files/" in the path is removed, not just the leading one.
            String fileName = ((h_2$a$a) request).q.replace("/files/", "");
            try {
                fileName = URLDecoder.decode(fileName, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            File file = new File(StoragePaths.wifiDir, fileName);
            // After decoding, a name with a directory part (e.g. "../x") differs from getName(),
            // so only plain names inside wifiDir are deleted.
            if (fileName.equals(file.getName()) && file.exists() && file.isFile()) {
                file.delete();
            }
        }
        ((l_2) response).f();
    }
}
