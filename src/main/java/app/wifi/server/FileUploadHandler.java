package app.wifi.server;

import android.content.Intent;

import com.brarovia.newyunketang.wifi.WebService;

import app.common.Logger;

import g.h.a.c0.j.l_2;
import g.h.a.c0.j.p_2;
import g.h.a.m_2;
import g.h.a.n_2;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Locale;

/**
 * Handles the upload form. A plain field carries the file name; the file part's bytes stream into
 * UploadFile's .tmp output.
 */
public class FileUploadHandler implements p_2 {
    public final WebService webService;

    public FileUploadHandler(WebService _webService) {
        this.webService = _webService;
    }

	@Override
	public void a(g.h.a.c0.j.i_2 req, g.h.a.c0.j.k_2 response) {
        final g.h.a.c0.j.j_2 request = (g.h.a.c0.j.j_2) req;
        g.h.a.c0.h.c_2 multipart = (g.h.a.c0.h.c_2) request.m;

        // Runs once per multipart part, and only replaces the data callback for that part.
        multipart.m = new g.h.a.c0.h.c_2.b() {
            public void a(g.h.a.c0.h.d_2 part) {
                // The name field must come before the file part. setFileName opens the output, and
                // bytes arriving while output is null are counted but not stored.
                if (part.b.containsKey("filename")) {
                    // file content: append to the temporary file and report progress
                    multipart.c = new g.h.a.a0.c_2() {
                        @Override
                        public void a(m_2 emitter, g.h.a.k_2 bb) {
                            UploadFile uploadFile = webService.uploadFile;
                            byte[] bytes = new byte[bb.c];
                            bb.a(bytes);
                            if (uploadFile.output != null) {
                                try {
                                    uploadFile.output.write(bytes);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Counts bytes received even when output is null or the write failed.
                            uploadFile.uploadedSize += bytes.length;
                            bb.d();
                            if (request.m instanceof g.h.a.c0.h.c_2) {
                                Intent intent = new Intent("UPLOAD_FILE_INFO");
                                // UploadFile goes out as a Parcelable; its output stream is not
                                // part of the copy.
                                intent.putExtra("UPLOAD_FILE_INFO", webService.uploadFile);
                                d.o.a.a.a(webService).a(intent);
                            }
                        }
                    };
                } else {
                    n_2 multi = multipart;
                    // Only the first plain field, before any data callback is set, installs the
                    // name reader and the completion callback, so each is registered once.
                    if (multi.c == null) {
                        // plain field carrying the file name
                        multi.c = new g.h.a.a0.c_2() {
                            @Override
                            public void a(m_2 emitter, g.h.a.k_2 bb) {
                                try {
                                    byte[] bytes = new byte[bb.c];
                                    bb.a(bytes);
                                    // The field value is URL-decoded as UTF-8 before it names the
                                    // file.
                                    String fileName = URLDecoder.decode(new String(bytes), "UTF-8");
                                    webService.uploadFile.setFileName(fileName);
                                    Logger.log("fileName" + fileName + "  " + request.h.a.a("Content-Length".toLowerCase(Locale.US)));
                                    // Content-Length covers the whole multipart body, so totalSize
                                    // is larger than the file's own byte count.
                                    webService.uploadFile.totalSize = Long.parseLong(request.h.a.a("Content-Length".toLowerCase(Locale.US)));
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                bb.d();
                            }
                        };
                        // request finished: strip the .tmp suffix and close the output
                        request.a(new g.h.a.a0.a() {
                            @Override
                            public void a(Exception e) {
                                // The exception argument is not inspected, so these steps also run
                                // for a failed request.
                                UploadFile uploadFile = webService.uploadFile;
                                File file = uploadFile.file;
                                // Every ".tmp" in the full path is removed, e.g. "a.tmp.mp4.tmp"
                                // becomes "a.mp4".
                                File newFile = new File(file.getAbsolutePath().replace(".tmp", ""));
                                boolean result = file.renameTo(newFile);
                                Logger.log("修改文件名1" + result + " path=" + newFile.getAbsolutePath());
                                // Forces progress to complete, since uploadedSize never reaches
                                // the Content-Length based total.
                                uploadFile.uploadedSize = uploadFile.totalSize;
                                Intent intent = new Intent("UPLOAD_FILE_INFO");
                                intent.putExtra("UPLOAD_FILE_COMPETE", newFile.getAbsolutePath());
                                d.o.a.a.a(webService).a(intent);
                                Logger.log("修改文件名2");
                                if (uploadFile.output != null) {
                                    try {
                                        uploadFile.output.close();
                                    } catch (IOException e1) {
                                        e1.printStackTrace();
                                    }
                                }
                                // A null output marks the upload as finished;
                                // UploadProgressHandler reports 1.0 from this.
                                uploadFile.output = null;
                                ((l_2) response).f();
                            }
                        });
                    }
                }
            }

        };
	}
}
