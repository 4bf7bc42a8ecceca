package com.brarovia.newyunketang.view.home.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.brarovia.newyunketang.Screens;
import com.brarovia.newyunketang.wifi.WebService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.brarovia.newyunketang.ScreensRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import app.wifi.server.StoragePaths;

/** The Wi-Fi import screen serves files over HTTP: a client here uploads, lists, downloads and deletes one. */
@RunWith(ScreensRunner.class)
public class WIFIImportActivityTest {

    @Test
    public void clientUploadsListsDownloadsAndDeletes() throws Exception {
        Screens.start();
        final WIFIImportActivity screen = Robolectric.buildActivity(WIFIImportActivity.class).setup().get();
        // The activity only requests the service, so the test takes the intent the application
        // recorded and drives create and startCommand itself.
        ServiceController<WebService> service = Robolectric.buildService(WebService.class,
                shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        try {
            byte[] data = "课程视频的字节".getBytes(StandardCharsets.UTF_8);
            String boundary = "b0undary";
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // The body has two parts, each opened by "--", the boundary and CRLF: a newfile field
            // holding the URL-encoded file name, and the file part with its filename and
            // octet-stream type.
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"newfile\"\r\n\r\n%E8%AF%BE1.vep\r\n--" + boundary
                    + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"课1.vep\"\r\nContent-Type: application/octet-stream\r\n\r\n")
                    .getBytes(StandardCharsets.UTF_8));
            body.write(data);
            // The closing delimiter is the boundary followed by "--", as multipart/form-data
            // requires.
            body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
            assertEquals(200, request("POST", "/files", "multipart/form-data; boundary=" + boundary, body.toByteArray(), null));
            // The import finishes after the upload returns, so the test waits for a toast before
            // it checks the progress label.
            Screens.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return ShadowToast.getTextOfLatestToast() != null;
                }
            });
            assertEquals("100%", screen.fileProgressTV.getText().toString());
            // The NativeFile stand-in reads no .vep header, so the stand-in finds no lesson for it: not imported.
            assertEquals("导入文件课1.vep失败1", ShadowToast.getTextOfLatestToast());

            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            request("GET", "/files", null, null, reply);
            // The list is a JSON array of name and size. The size is the byte count plus "B", and
            // data.length counts UTF-8 bytes, not characters.
            assertEquals("[{\"name\":\"课1.vep\",\"size\":\"" + data.length + "B\"}]", reply.toString("UTF-8"));
            reply.reset();
            // The download path uses the URL-encoded form of the uploaded name.
            assertEquals(200, request("GET", "/files/%E8%AF%BE1.vep", null, null, reply));
            assertArrayEquals(data, reply.toByteArray());

            // Deletion is a POST carrying _method=delete. Its status is not checked; the next two
            // lines verify the outcome instead.
            request("POST", "/files/%E8%AF%BE1.vep", "application/x-www-form-urlencoded", "_method=delete".getBytes(), null);
            // The file must be gone from StoragePaths.wifiDir, and a fresh GET must return 404.
            assertFalse(new File(StoragePaths.wifiDir, "课1.vep").exists());
            assertEquals(404, request("GET", "/files/%E8%AF%BE1.vep", null, null, null));
        } finally {
            service.destroy();
        }
    }

    /**
     * Sends one request and returns its HTTP status. The body is written only when one is given;
     * the reply is read only when a buffer is given and the status is 200.
     */
    static int request(String method, String path, String type, byte[] body, ByteArrayOutputStream reply) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + WebService.PORT + path).openConnection();
        http.setRequestMethod(method);
        if (body != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", type);
            try (OutputStream out = http.getOutputStream()) {
                out.write(body);
            }
        }
        // getResponseCode does not throw for a 404, which lets the delete check compare codes;
        // reading is limited to 200 replies.
        int code = http.getResponseCode();
        if (reply != null && code == 200) {
            try (InputStream in = http.getInputStream()) {
                byte[] buffer = new byte[4096];
                // read returns -1 at the end of the stream, so the loop stops on any non-positive
                // count.
                for (int n; (n = in.read(buffer)) > 0; ) reply.write(buffer, 0, n);
            }
        }
        return code;
    }
}
