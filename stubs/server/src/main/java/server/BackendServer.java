/*
 * Stand-in for the app's backend servers, which can't be had here: the API host (index.php?app=api&mod=..&act=..,
 * also under the backup host's /t.php route), the school domain list (https://domainlist.example/<school>.txt) and
 * the media files the replies name (/files/..). JDK com.sun.net.httpserver on 127.0.0.1:80, TLS on 443 (TlsFront), the
 * media host on 127.0.0.2:80 (serveFile); stubs/server/hosts maps every host name to this machine. The state and the
 * replies are Backend's.
 * Tests and the start runner call start() and stop(); main() runs it alone.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    /** Request threads: daemons, so that only the servers' own dispatchers keep a JVM running. */
    static final Executor THREADS = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable task) {
            Thread thread = new Thread(task, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        }
    });
    static HttpServer server;
    static HttpServer tls;
    static ServerSocket media;
    static volatile Backend backend;

    public static synchronized void start() throws IOException {
        if (server != null) return;
        backend = Backend.load();
        HttpHandler handler = new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        };
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 80), 0);
        server.createContext("/", handler);
        server.setExecutor(THREADS);
        server.start();
        tls = TlsFront.start(handler, THREADS);
        final ServerSocket files = media = new ServerSocket(80, 50, InetAddress.getByName("127.0.0.2"));
        THREADS.execute(new Runnable() {
            @Override
            public void run() {
                while (!files.isClosed()) {
                    try {
                        final Socket socket = files.accept();
                        THREADS.execute(new Runnable() {
                            @Override
                            public void run() {
                                serveFile(socket);
                            }
                        });
                    } catch (IOException closed) {
                    }
                }
            }
        });
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        tls.stop(0);
        try {
            media.close();
        } catch (IOException e) {
        }
        server = null;
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("backend stand-in on 127.0.0.1:80 and :443, media on 127.0.0.2:80 (clients resolve the names with stubs/server/hosts)");
    }

    // ---- test-only calls (nothing else marks an item bought or reads an SMS code); stop() and start() reload the seed ----

    /** The last SMS code sent to this phone, or null. */
    public static String smsCode(String phone) {
        return backend.smsCode(phone);
    }

    /** Marks a paid item bought: kind "video", "live" or "classVideo" with its id, or "vip" with a number of days. */
    public static void markBought(long uid, String kind, int id) {
        backend.markBought(uid, kind, id);
    }

    /** Adds an activation code that opens one item (kind "video", "live" or "classVideo"). */
    public static void addActivationCode(String code, String kind, int id) {
        backend.addActivationCode(code, kind, id);
    }

    // ---- requests ----

    static void serve(HttpExchange exchange) throws IOException {
        try {
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
            String path = exchange.getRequestURI().getPath();
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (host.equals("domainlist.example")) {
                String apiHost = backend.domainFor(path.substring(1).replaceAll("\\.txt$", ""));
                reply(exchange, apiHost == null ? 404 : 200, "text/plain; charset=utf-8", apiHost == null ? new byte[0] : apiHost.getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/index.php") || path.equals("/t.php")) {
                Map<String, String> params = new HashMap<>();
                List<byte[]> files = new ArrayList<>();
                parseForm(exchange.getRequestURI().getRawQuery(), params);
                String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
                if (type.startsWith("multipart/")) parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), params, files);
                else parseForm(new String(body, StandardCharsets.UTF_8), params);
                // the app sends a form as one field "key" holding its parameters as JSON (CipherUtil.signParams)
                if (params.containsKey("key")) {
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseString(params.remove("key")).getAsJsonObject().entrySet()) {
                        if (!e.getValue().isJsonNull()) params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                    }
                }
                JsonObject result = backend.handle(params.get("mod"), params.get("act"), params, files);
                reply(exchange, 200, "application/json; charset=utf-8", result.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                reply(exchange, 404, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            reply(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * The media host (/files/..), one request a connection. Written raw, because the JDK server sends header names as
     * "Content-length" and "Content-range", while a device's server sends "Content-Length" and "Content-Range", the
     * names Aria looks up in the header map (case-sensitive on the JVM's HttpURLConnection).
     */
    static void serveFile(Socket socket) {
        try (Socket s = socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            String[] request = String.valueOf(in.readLine()).split(" ");
            String rangeHeader = "";
            for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                if (line.toLowerCase().startsWith("range:")) rangeHeader = line.substring(6).trim();
            }
            String path = URI.create(request[1]).getPath();
            byte[] file = path.startsWith("/files/") ? backend.file(path.substring(7)) : null;
            String type = path.endsWith(".png") ? "image/png" : path.endsWith(".html") ? "text/html; charset=utf-8"
                    : path.endsWith(".m3u8") ? "application/vnd.apple.mpegurl" : "application/octet-stream";
            String status = file == null ? "404 Not Found" : "200 OK", head = "";
            int from = 0, to = file == null ? -1 : file.length - 1;
            // a range (downloads, VideoConfigLoader reads a .vep's tail) gets its part
            Matcher range = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(rangeHeader);
            if (file != null && range.matches() && Long.parseLong(range.group(1)) < file.length) {
                from = Integer.parseInt(range.group(1));
                to = range.group(2).isEmpty() ? to : (int) Math.min(to, Long.parseLong(range.group(2)));
                status = "206 Partial Content";
                head = "Content-Range: bytes " + from + "-" + to + "/" + file.length + "\r\n";
            }
            OutputStream out = s.getOutputStream();
            out.write(("HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\nAccept-Ranges: bytes\r\n" + head
                    + "Content-Length: " + (to - from + 1) + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            if (!request[0].equals("HEAD") && file != null) out.write(file, from, to - from + 1);
            out.flush();
        } catch (IOException | RuntimeException e) {
            System.err.println("media stand-in: " + e);
        }
    }

    static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Text parts become parameters (JSON strings, as Retrofit's Gson converter writes them, unquoted); file parts go to files. */
    static void parseMultipart(byte[] body, String boundary, Map<String, String> params, List<byte[]> files) {
        Pattern name = Pattern.compile("[; ]name=\"([^\"]*)\"");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split("--" + Pattern.quote(boundary.replace("\"", "")))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            byte[] content = part.substring(split + 4, Math.max(split + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            Matcher m = name.matcher(head);
            if (head.contains("filename=")) {
                files.add(content);
            } else if (m.find()) {
                String text = new String(content, StandardCharsets.UTF_8);
                JsonElement json = head.contains("application/json") ? JsonParser.parseString(text) : null;
                params.put(m.group(1), json != null && json.isJsonPrimitive() ? json.getAsString() : text);
            }
        }
    }

    /** The reply; a HEAD request gets the headers only, with the length of the body it would get. */
    static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        boolean head = exchange.getRequestMethod().equals("HEAD");
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (head) exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
        exchange.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head) exchange.getResponseBody().write(body);
        exchange.close();
    }
}
