/*
 * TLS for the chat relay stand-in: a self-signed certificate for the gateway host, made at start
 * with the JDK's keytool, and a JVM trust store of the current trust anchors plus that certificate,
 * so the app's own OkHttp client (default trust) accepts wss://host.
 */
package server.chat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Collections;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Makes a self-signed certificate for host with the JDK's keytool and builds a server SSLContext
 * from it. trust() then points the JVM trust-store properties at a copy of the current anchors
 * plus that certificate. The JDK reads those properties when it first builds its default trust, so
 * this must run before anything in the JVM first uses default TLS.
 */
public class RelayCertificate {
    public static SSLContext serverContext(String host) throws Exception {
        File dir = Files.createTempDirectory("chat-relay").toFile();
        File keyFile = new File(dir, "relay.p12");
        char[] password = "relay-pass".toCharArray();
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "relay", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "30", "-dname", "CN=" + host, "-ext", "SAN=dns:" + host, "-storetype", "PKCS12",
                "-keystore", keyFile.getPath(), "-storepass", new String(password), "-keypass", new String(password))
                .redirectErrorStream(true).start();
        process.getInputStream().readAllBytes();
        if (process.waitFor() != 0) {
            throw new IllegalStateException("keytool failed");
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyFile)) {
            keys.load(in, password);
        }
        trust(keys.getCertificate("relay"), dir);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    /** Adds the certificate to the trust store named by javax.net.ssl.trustStore, or to the JDK's cacerts. */
    public static void trust(Certificate certificate, File dir) throws Exception {
        String current = System.getProperty("javax.net.ssl.trustStore",
                System.getProperty("java.home") + File.separator + "lib" + File.separator + "security" + File.separator + "cacerts");
        String currentPassword = System.getProperty("javax.net.ssl.trustStorePassword", "changeit");
        KeyStore trust = KeyStore.getInstance(KeyStore.getDefaultType());
        trust.load(null, null);
        File currentFile = new File(current);
        if (currentFile.isFile()) {
            KeyStore old = KeyStore.getInstance(System.getProperty("javax.net.ssl.trustStoreType", KeyStore.getDefaultType()));
            try (InputStream in = new FileInputStream(currentFile)) {
                old.load(in, currentPassword.toCharArray());
            }
            for (String alias : Collections.list(old.aliases())) {
                if (old.isCertificateEntry(alias)) {
                    trust.setCertificateEntry(alias, old.getCertificate(alias));
                }
            }
        }
        trust.setCertificateEntry("chat-relay", certificate);
        File trustFile = new File(dir, "trust.p12");
        try (OutputStream out = new FileOutputStream(trustFile)) {
            trust.store(out, currentPassword.toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", trustFile.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", currentPassword);
        System.setProperty("javax.net.ssl.trustStoreType", KeyStore.getDefaultType());
    }
}
