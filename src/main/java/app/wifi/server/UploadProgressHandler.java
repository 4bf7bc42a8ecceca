package app.wifi.server;

import com.brarovia.newyunketang.wifi.WebService;

import g.h.a.c0.j.h_2$a$a;
import g.h.a.c0.j.l_2;
import g.h.a.c0.j.p_2;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadProgressHandler implements p_2 {

    public final WebService webService;

    public UploadProgressHandler(WebService _webService) {
        this.webService = _webService;
    }

    @Override
    public void a(g.h.a.c0.j.i_2 request, g.h.a.c0.j.k_2 response) {
        JSONObject object = new JSONObject();

        // The name is compared as it appears in the path, without URL decoding. A mismatch returns
        // an empty JSON object.
        String name = ((h_2$a$a) request).q.replace("/progress/", "");
        if(name.equals(webService.uploadFile.fileName) ) {
            try {
                object.put("fileName", webService.uploadFile.fileName);
                // While uploading, progress is always 0.1 whatever the byte count; size carries
                // the bytes received so far.
                object.put("size", webService.uploadFile.uploadedSize);
                // a closed output stream means the upload has finished
                object.put("progress", webService.uploadFile.output == null ? 1.0 : 0.1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ((l_2) response).a(object);
    }
}
