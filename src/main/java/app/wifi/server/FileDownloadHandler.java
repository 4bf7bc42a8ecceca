/*
 * Serves a file from the wifi directory as a download, taking the name from the URL-decoded path
 * after "/files/". Missing files, directories and names with a directory part get a 404 with a
 * short text body.
 */
package app.wifi.server;

import com.brarovia.newyunketang.wifi.WebService;

import com.koushikdutta.async.http.server.AsyncHttpServerRequest;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;
import com.koushikdutta.async.http.server.HttpServerRequestCallback;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class FileDownloadHandler implements HttpServerRequestCallback {

    public FileDownloadHandler(WebService webService) {
    }

    @Override
    public void onRequest(AsyncHttpServerRequest request, AsyncHttpServerResponse response) {
        String fileName = request.getPath().replace("/files/", "");
        try {
            // If decoding fails, the raw path text is used for the checks below.
            fileName = URLDecoder.decode(fileName, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        File file = new File(StoragePaths.wifiDir, fileName);
        if (fileName.equals(file.getName()) && file.exists() && file.isFile()) {
            AsyncHttpServerResponse resp = response;
            try {
                // URLEncoder turns spaces into '+', so "my notes.pdf" is sent as "my+notes.pdf" in
                // the header.
                resp.getHeaders().set("Content-Disposition", "attachment;filename=" + URLEncoder.encode(file.getName(), "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
			resp.sendFile(file);
        } else {
            AsyncHttpServerResponse resp = response;
            resp.code(404);
			resp.send("Not found!");
        }
    }
}
