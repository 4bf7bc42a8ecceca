/*
 * TLS front of the backend stand-in (BackendServer) for the https the app calls (the school domain list):
 * 127.0.0.1:443 with a certificate made at start by the JDK's keytool, which this JVM is then set to trust
 * (javax.net.ssl.trustStore: the store it named before, if any, plus this certificate), so that the app's own
 * OkHttp clients accept it.
 */
package server;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.concurrent.Executor;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

final class TlsFront {
    static final String HOSTS = "dns:domainlist.example";

    static HttpServer start(HttpHandler handler, Executor threads) throws IOException {
        try {
            Path dir = Files.createTempDirectory("stub-tls");
            Path keys = dir.resolve("server.p12"), trusted = dir.resolve("trust.p12");
            char[] password = "changeit".toCharArray();
            Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-keystore", keys.toString(), "-storetype", "PKCS12", "-storepass", "changeit",
                    "-alias", "stub", "-keyalg", "EC", "-groupname", "secp256r1", "-validity", "30",
                    "-dname", "CN=domainlist.example", "-ext", "SAN=" + HOSTS).redirectErrorStream(true).start();
            keytool.getInputStream().readAllBytes();
            if (keytool.waitFor() != 0) throw new IOException("keytool failed");
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(keys)) {
                keyStore.load(in, password);
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keyStore, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keyManagers.getKeyManagers(), null, null);

            // the trust store the JVM names now (another stand-in's), plus this certificate
            String current = System.getProperty("javax.net.ssl.trustStore", "");
            char[] currentPassword = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
            KeyStore trustStore = KeyStore.getInstance(System.getProperty("javax.net.ssl.trustStoreType", KeyStore.getDefaultType()));
            try (InputStream in = current.isEmpty() ? null : Files.newInputStream(Paths.get(current))) {
                trustStore.load(in, currentPassword);
            }
            trustStore.setCertificateEntry("backend-stand-in", keyStore.getCertificate("stub"));
            try (OutputStream out = Files.newOutputStream(trusted)) {
                trustStore.store(out, currentPassword);
            }
            System.setProperty("javax.net.ssl.trustStore", trusted.toString());
            System.setProperty("javax.net.ssl.trustStorePassword", new String(currentPassword));
            System.setProperty("javax.net.ssl.trustStoreType", trustStore.getType());

            HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 443), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(context));
            server.createContext("/", handler);
            server.setExecutor(threads);
            server.start();
            return server;
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        }
    }
}
