/*
 * Receives a multipart upload into the wifi directory through the UploadFile held by the
 * WebService, which UploadProgressHandler also reads. A plain form field supplies the file name:
 * its callback calls setFileName, which opens a .tmp output, and records the request's
 * Content-Length as the total. Each chunk of the file part is then appended to that output and
 * triggers an UPLOAD_FILE_INFO local broadcast. When the request ends, a successful upload loses
 * its .tmp suffix and a completion broadcast is sent, and the output is closed and cleared either
 * way.
 */
package app.wifi.server;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brarovia.newyunketang.wifi.WebService;

import app.common.Logger;

import com.koushikdutta.async.http.server.AsyncHttpServerRequest;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;
import com.koushikdutta.async.http.server.HttpServerRequestCallback;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.FilteredDataEmitter;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.callback.DataCallback;
import com.koushikdutta.async.http.body.MultipartFormDataBody;
import com.koushikdutta.async.http.body.Part;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Locale;

public class FileUploadHandler implements HttpServerRequestCallback {
    public final WebService webService;

    public FileUploadHandler(WebService _webService) {
        this.webService = _webService;
    }

	@Override
	public void onRequest(AsyncHttpServerRequest req, AsyncHttpServerResponse response) {
        final AsyncHttpServerRequest request = req;
        final MultipartFormDataBody multipart = (MultipartFormDataBody) request.getBody();
        // A one-element array lets the anonymous callbacks flag a failed write, since a captured
        // local must be effectively final.
        final boolean[] writeFailed = new boolean[1];

        multipart.setMultipartCallback(new MultipartFormDataBody.MultipartCallback() {
            public void onPart(Part part) {
                if (part.isFile()) {
                    // file content: append to the temporary file and report progress
                    multipart.setDataCallback(new DataCallback() {
                        @Override
                        public void onDataAvailable(DataEmitter emitter, ByteBufferList bb) {
                            UploadFile uploadFile = webService.uploadFile;
                            byte[] bytes = new byte[bb.remaining()];
                            bb.get(bytes);
                            // If the name field was not handled first, or the .tmp file could not
                            // be opened, output is null, so the bytes are dropped but still
                            // counted in uploadedSize.
                            if (uploadFile.output != null) {
                                try {
                                    uploadFile.output.write(bytes);
                                } catch (IOException e) {
                                    writeFailed[0] = true;
                                    e.printStackTrace();
                                }
                            }
                            uploadFile.uploadedSize += bytes.length;
                            bb.recycle();
                            if (request.getBody() instanceof MultipartFormDataBody) {
                                Intent intent = new Intent("UPLOAD_FILE_INFO");
                                // The whole UploadFile is parceled into the intent, and its output
                                // stream is not part of the parcel.
                                intent.putExtra("UPLOAD_FILE_INFO", webService.uploadFile);
                                LocalBroadcastManager.getInstance(webService).sendBroadcast(intent);
                            }
                        }
                    });
                } else {
                    FilteredDataEmitter multi = multipart;
                    // Name and end callbacks are installed only when no data callback is currently
                    // set. The end callback that ends the response comes only from this branch, so
                    // the request needs such a field.
                    if (multi.getDataCallback() == null) {
                        // plain field carrying the file name
                        multi.setDataCallback(new DataCallback() {
                            @Override
                            public void onDataAvailable(DataEmitter emitter, ByteBufferList bb) {
                                try {
                                    byte[] bytes = new byte[bb.remaining()];
                                    bb.get(bytes);
                                    // The field value is read as URL-encoded text, so "a%20b.txt"
                                    // becomes "a b.txt"; new String uses the platform default
                                    // charset.
                                    String fileName = URLDecoder.decode(new String(bytes), "UTF-8");
                                    webService.uploadFile.setFileName(fileName);
                                    Logger.log("fileName" + fileName + "  " + request.getHeaders().get("Content-Length".toLowerCase(Locale.US)));
                                    // Content-Length covers the whole multipart body, including
                                    // boundaries and the name field, so it exceeds the file size;
                                    // completion later sets uploadedSize to it.
                                    webService.uploadFile.totalSize = Long.parseLong(request.getHeaders().get("Content-Length".toLowerCase(Locale.US)));
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                bb.recycle();
                            }
                        });
                        // request finished: strip the .tmp suffix and close the output
                        request.setEndCallback(new CompletedCallback() {
                            @Override
                            public void onCompleted(Exception e) {
                                // After a failed request, write or open, the .tmp file is not
                                // renamed or reported as complete; the output is closed either way.
                                UploadFile uploadFile = webService.uploadFile;
                                if (e == null && !writeFailed[0] && uploadFile.output != null) {
                                    File file = uploadFile.file;
                                    // Every ".tmp" in the absolute path is removed, so
                                    // ".../wifi/a.pdf.tmp" becomes ".../wifi/a.pdf"; the renameTo
                                    // result is only logged.
                                    File newFile = new File(file.getAbsolutePath().replace(".tmp", ""));
                                    boolean result = file.renameTo(newFile);
                                    Logger.log("修改文件名1" + result + " path=" + newFile.getAbsolutePath());
                                    uploadFile.uploadedSize = uploadFile.totalSize;
                                    Intent intent = new Intent("UPLOAD_FILE_INFO");
                                    // The completion broadcast carries the final path under
                                    // UPLOAD_FILE_COMPETE rather than the UploadFile.
                                    intent.putExtra("UPLOAD_FILE_COMPETE", newFile.getAbsolutePath());
                                    LocalBroadcastManager.getInstance(webService).sendBroadcast(intent);
                                    Logger.log("修改文件名2");
                                }
                                if (uploadFile.output != null) {
                                    try {
                                        uploadFile.output.close();
                                    } catch (IOException e1) {
                                        e1.printStackTrace();
                                    }
                                }
                                // A null output is what UploadProgressHandler reads as finished.
                                uploadFile.output = null;
                                response.end();
                            }
                        });
                    }
                }
            }

        });
	}
}
