/*
 * Runs an embedded AsyncHttpServer for exactly as long as this Android service lives, so files can
 * be exchanged over the local network. The static start and stop helpers send the intents that
 * create and destroy the service. onCreate builds the server, registers a handler for each route
 * and then listens, and onDestroy stops it. Each handler is constructed with this service, so it
 * can reach the shared uploadFile field and pass the service to the static asset helpers.
 */
package com.brarovia.newyunketang.wifi;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.koushikdutta.async.http.server.AsyncHttpServer;
import com.koushikdutta.async.http.server.AsyncHttpServerRequest;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;
import com.koushikdutta.async.http.server.AsyncHttpServerRouter;

import app.wifi.server.FileDeleteHandler;
import app.wifi.server.FileDownloadHandler;
import app.wifi.server.FileListHandler;
import app.wifi.server.FileSizeListHandler;
import app.wifi.server.FileUploadHandler;
import app.wifi.server.ServiceRouterOne;
import app.wifi.server.ServiceRouterThree;
import app.wifi.server.ServiceRouterTwo;
import app.wifi.server.UploadFile;
import app.wifi.server.UploadProgressHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Wi-Fi import: an HTTP server on port 12345 whose page uploads files into StoragePaths.wifiDir,
 * lists, downloads and deletes them. The page and its static files are in assets/wifi.
 */
public class WebService extends Service {

    public static final int PORT = 12345;

    public AsyncHttpServer server;

    /**
     * One UploadFile is created with each service instance and shared through this public field
     * with the handlers that receive the service.
     */
    public UploadFile uploadFile = new UploadFile();

    public static void start(Context context) {
        context.startService(new Intent(context, WebService.class));
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, WebService.class));
    }

    /**
     * Reads the whole page into memory in 4096-byte chunks and decodes it as UTF-8. The loop ends
     * when read returns -1 at the end of the asset.
     */
    public static String readPageContent(WebService service) throws IOException {
        InputStream in = service.getAssets().open("wifi/index.html");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = in.read(buffer)) > 0) {
            out.write(buffer, 0, len);
        }
        in.close();
        return out.toString("UTF-8");
    }

    /**
     * Maps the request path straight onto the asset folder: for example, "/css/main.css" opens
     * "wifi/css/main.css", and its content type is chosen from the path's extension. If the asset
     * is missing, the response is a 404 with an empty body.
     */
    public static void sendResources(WebService service, AsyncHttpServerRequest request, AsyncHttpServerResponse response) {
        String path = request.getPath();
        try {
            InputStream in = service.getAssets().open("wifi" + path);
            response.setContentType(AsyncHttpServerRouter.getContentType(path));
            response.sendStream(in, in.available());
        } catch (IOException e) {
            response.code(404);
            response.end();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        server = new AsyncHttpServer();
        server.get("/", new FileListHandler(this));
        server.get("/images/.*", new ServiceRouterOne(this));
        server.get("/scripts/.*", new ServiceRouterTwo(this));
        server.get("/css/.*", new ServiceRouterThree(this));
        // The bare /files path and the /files/.* pattern each have one GET and one POST handler,
        // so the HTTP method and the suffix after /files together pick the handler.
        server.get("/files", new FileSizeListHandler(this));
        server.get("/files/.*", new FileDownloadHandler(this));
        server.post("/files/.*", new FileDeleteHandler(this));
        server.post("/files", new FileUploadHandler(this));
        server.get("/progress/.*", new UploadProgressHandler(this));
        // Listening starts only after every route is registered, so the first request already
        // finds all of them.
        server.listen(PORT);
    }

    @Override
    public void onDestroy() {
        // Stops the server before the service is torn down, which frees the port.
        server.stop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started and stopped, never bound.
        return null;
    }
}
