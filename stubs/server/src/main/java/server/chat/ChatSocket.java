/*
 * One websocket connection of the chat relay stand-in (RFC 6455 server side, JDK only): the upgrade
 * handshake, masked client frames in, unmasked text frames out, ping answered with pong.
 */
package server.chat;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

/**
 * Serves one RFC 6455 connection: handshake() reads the upgrade request, stores the 101 reply in
 * pendingAccept and returns the query, and the caller then calls accept() or reject(). After that,
 * readText() collects text messages and answers ping and close itself. write() and send() lock on
 * out, so frames sent from several threads do not mix.
 */
public class ChatSocket {
    public final Socket socket;
    public final DataInputStream in;
    public final OutputStream out;
    public String uid;
    public int roomId;
    public String pendingAccept;

    public ChatSocket(Socket socket) throws IOException {
        this.socket = socket;
        this.in = new DataInputStream(socket.getInputStream());
        this.out = socket.getOutputStream();
    }

    /** Reads the upgrade request, answers 101, and returns the request's query. */
    public String handshake() throws Exception {
        String requestLine = readLine();
        String key = null;
        String line;
        while ((line = readLine()) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            // Only Sec-WebSocket-Key is read, unlike RFC 6455, which also requires the Upgrade and
            // version headers to be checked.
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Sec-WebSocket-Key")) {
                key = line.substring(colon + 1).trim();
            }
        }
        if (requestLine == null || key == null) {
            throw new IOException("not a websocket upgrade");
        }
        String target = requestLine.split(" ")[1];
        int q = target.indexOf('?');
        byte[] digest = MessageDigest.getInstance("SHA-1")
                .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1));
        String accept = Base64.getEncoder().encodeToString(digest);
        this.pendingAccept = "HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n";
        return q < 0 ? null : target.substring(q + 1);
    }

    /** Completes the upgrade once the token was accepted. */
    public void accept() throws IOException {
        synchronized (out) {
            out.write(pendingAccept.getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
        }
    }

    public void reject() throws IOException {
        out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
    }

    public String readLine() throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1 && b != '\n') {
            if (b != '\r') {
                line.write(b);
            }
        }
        return b == -1 && line.size() == 0 ? null : line.toString(StandardCharsets.UTF_8);
    }

    /** The next text message, or null when the peer closes. */
    public String readText() throws IOException {
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        while (true) {
            int b0 = in.read();
            if (b0 == -1) {
                return null;
            }
            int b1 = in.readUnsignedByte();
            long length = b1 & 0x7F;
            if (length == 126) {
                length = in.readUnsignedShort();
            } else if (length == 127) {
                length = in.readLong();
            }
            byte[] mask = new byte[4];
            if ((b1 & 0x80) != 0) {
                in.readFully(mask);
            }
            byte[] payload = new byte[(int) length];
            in.readFully(payload);
            for (int i = 0; i < payload.length; i++) {
                payload[i] ^= mask[i % 4];
            }
            int opcode = b0 & 0x0F;
            if (opcode == 0x8) {
                write(0x8, new byte[0]);
                return null;
            } else if (opcode == 0x9) {
                write(0xA, payload);
            } else if (opcode == 0x1 || opcode == 0x0) {
                message.write(payload);
                if ((b0 & 0x80) != 0) {
                    return message.toString(StandardCharsets.UTF_8);
                }
            }
        }
    }

    public void send(String text) {
        try {
            write(0x1, text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            close();
        }
    }

    public void write(int opcode, byte[] payload) throws IOException {
        synchronized (out) {
            out.write(0x80 | opcode);
            if (payload.length < 126) {
                out.write(payload.length);
            } else if (payload.length < 65536) {
                out.write(126);
                out.write(payload.length >>> 8);
                out.write(payload.length & 0xFF);
            } else {
                out.write(127);
                for (int shift = 56; shift >= 0; shift -= 8) {
                    out.write((int) (((long) payload.length >>> shift) & 0xFF));
                }
            }
            out.write(payload);
            out.flush();
        }
    }

    public void close() {
        try {
            socket.close();
        } catch (IOException e) {
            // already closed
        }
    }
}
