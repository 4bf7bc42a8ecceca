/*
 * Stand-in for the live chat socket server (chat.room.XTClient's im-gateway.example:8282), which
 * can't be had: a websocket relay that accepts the connect token, binds each connection to its uid,
 * puts it in the token's room, relays room and peer frames by MessageType, answers ping, and keeps
 * each room's state (mute, online count, PPT pages, call and share status). A uid that does not start
 * with "s" is a teacher and drives that state. Started in-process by tests and the start runner, or
 * standalone with main.
 */
package server.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLContext;

public class ChatRelay {
    public static final int PORT = 8282;
    public static ChatRelay instance;

    public final ServerSocket serverSocket;
    public final Map<Integer, Room> rooms = new HashMap<>();

    public static class Room {
        public final Set<ChatSocket> members = new HashSet<>();
        public final Set<String> mutedUids = new HashSet<>();
        public boolean mutedAll;
        public boolean callOn;
        public boolean sharing;
        public int pptNum = 1;
        public JsonArray pptData = new JsonArray();
    }

    public ChatRelay(ServerSocket serverSocket) {
        this.serverSocket = serverSocket;
        Thread accept = new Thread(new Runnable() {
            @Override
            public void run() {
                acceptLoop();
            }
        }, "chat-relay");
        accept.setDaemon(true);
        accept.start();
    }

    /** Serves TLS (wss, as the app's https URL asks) with a certificate made now for the gateway host. */
    public static synchronized ChatRelay start() throws Exception {
        if (instance == null) {
            SSLContext tls = RelayCertificate.serverContext("im-gateway.example");
            instance = new ChatRelay(tls.getServerSocketFactory().createServerSocket(PORT, 50, InetAddress.getLoopbackAddress()));
        }
        return instance;
    }

    public static synchronized void stop() throws IOException {
        if (instance != null) {
            instance.serverSocket.close();
            instance = null;
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("chat relay on wss://im-gateway.example:" + PORT);
        Thread.currentThread().join();
    }

    public void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket socket = serverSocket.accept();
                Thread reader = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        serve(socket);
                    }
                }, "chat-relay-conn");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    public void serve(Socket socket) {
        ChatSocket conn = null;
        try {
            conn = new ChatSocket(socket);
            Integer roomId = roomOf(conn.handshake());
            if (roomId == null) {
                conn.reject();
                return;
            }
            conn.roomId = roomId;
            conn.accept();
            String frame;
            while ((frame = conn.readText()) != null) {
                handle(conn, JsonParser.parseString(frame).getAsJsonObject());
            }
        } catch (Exception e) {
            // a broken or closed connection ends here
        } finally {
            if (conn != null) {
                leave(conn);
                conn.close();
            }
        }
    }

    /** The token is the XTToken JSON, as sent or Base64-encoded; its courseId is the room. */
    public static Integer roomOf(String query) {
        if (query == null || !query.startsWith("token=")) {
            return null;
        }
        String token = URLDecoder.decode(query.substring(6), StandardCharsets.UTF_8);
        for (String text : new String[]{token, decodeBase64(token)}) {
            try {
                JsonObject json = JsonParser.parseString(text).getAsJsonObject();
                if (json.has("courseId")) {
                    return json.get("courseId").getAsInt();
                }
            } catch (Exception e) {
                // not this form
            }
        }
        return null;
    }

    public static String decodeBase64(String text) {
        try {
            return new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    public synchronized Room room(int roomId) {
        Room room = rooms.get(roomId);
        if (room == null) {
            room = new Room();
            rooms.put(roomId, room);
        }
        return room;
    }

    public synchronized void handle(ChatSocket conn, JsonObject msg) throws IOException {
        if (msg.has("type") && "ping".equals(str(msg, "type"))) {
            JsonObject pong = new JsonObject();
            pong.addProperty("type", "pong");
            conn.send(pong.toString());
            return;
        }
        String type = str(msg, "MessageType");
        Room room = room(conn.roomId);
        if ("bindUid".equals(type)) {
            String uid = str(msg, "message");
            if (uid == null || uid.isEmpty()) {
                conn.send(reply("bindFail", "uid不能为空", null).toString());
                return;
            }
            conn.uid = uid;
            conn.send(reply("bindUid", uid, "server").toString());
            return;
        }
        if (conn.uid == null) {
            conn.send(reply("ERROR", "请先绑定uid", null).toString());
            return;
        }
        msg.addProperty("send", conn.uid);
        if (msg.get("time") == null || msg.get("time").getAsLong() == 0L) {
            msg.addProperty("time", System.currentTimeMillis() / 1000L);
        }
        boolean teacher = !conn.uid.startsWith("s");
        String roomKey = String.valueOf(conn.roomId);
        switch (type == null ? "" : type) {
            case "joinRoom":
                room.members.add(conn);
                broadcast(room, reply("OnlineNumber", String.valueOf(room.members.size()), roomKey));
                if (room.mutedAll) {
                    conn.send(reply("TallOffRoom", "", roomKey).toString());
                }
                if (room.mutedUids.contains(conn.uid)) {
                    conn.send(reply("TallOff", "", conn.uid).toString());
                }
                return;
            case "GetCallStatus":
                conn.send(reply(room.callOn ? "CallOnRoom" : "CallOffRoom", "", roomKey).toString());
                return;
            case "GetShareStatus":
                conn.send(reply("GetShareStatus", room.sharing ? "1" : "0", roomKey).toString());
                return;
            case "GetPPTNum":
            case "GetPPTDATA":
                JsonObject ppt = reply("PPTDATA", "", roomKey);
                ppt.add("pptData", room.pptData);
                ppt.addProperty("pptNum", room.pptNum);
                conn.send(ppt.toString());
                return;
            case "roomText":
            case "Text":
                if (!teacher && (room.mutedAll || room.mutedUids.contains(conn.uid))) {
                    conn.send(reply("ERROR", "您已被禁言", roomKey).toString());
                    return;
                }
                break;
            case "RequestCall":
            case "StopCall":
            case "signIn":
            case "QAInfo":
                if (!teacher) {
                    sendToTeachers(room, msg);
                    return;
                }
                break;
            default:
                if (!teacher) {
                    conn.send(reply("ERROR", "无权限", roomKey).toString());
                    return;
                }
                track(room, type, msg);
        }
        String receive = str(msg, "receive");
        if (receive == null || roomKey.equals(receive)) {
            broadcast(room, msg);
        } else {
            // to one member (private text, a teacher's per-user mute); the sender sees its own text
            for (ChatSocket member : room.members) {
                if (receive.equals(member.uid) || (member == conn && "Text".equals(type))) {
                    member.send(msg.toString());
                }
            }
        }
    }

    /** Room state the teacher's frames change; late joiners and the Get* queries read it. */
    public static void track(Room room, String type, JsonObject msg) {
        String receive = str(msg, "receive");
        if ("TallOffRoom".equals(type) || "TallOnRoom".equals(type)) {
            room.mutedAll = "TallOffRoom".equals(type);
        } else if ("TallOff".equals(type)) {
            room.mutedUids.add(receive);
        } else if ("TallOn".equals(type)) {
            room.mutedUids.remove(receive);
        } else if ("CallOnRoom".equals(type) || "CallOffRoom".equals(type)) {
            room.callOn = "CallOnRoom".equals(type);
        } else if ("shareScreem".equals(type)) {
            room.sharing = "1".equals(str(msg, "message"));
        } else if ("PPTDATA".equals(type) && msg.has("pptData")) {
            room.pptData = msg.getAsJsonArray("pptData");
        } else if ("SwitchPPT".equals(type) && msg.has("pptNum")) {
            room.pptNum = msg.get("pptNum").getAsInt();
        }
    }

    public static JsonObject reply(String type, String message, String receive) {
        JsonObject json = new JsonObject();
        json.addProperty("Type", "chat");
        json.addProperty("MessageType", type);
        json.addProperty("send", "server");
        json.addProperty("message", message);
        json.addProperty("receive", receive);
        json.addProperty("time", System.currentTimeMillis() / 1000L);
        return json;
    }

    public static String str(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
    }

    public void broadcast(Room room, JsonObject msg) {
        for (ChatSocket member : new ArrayList<>(room.members)) {
            member.send(msg.toString());
        }
    }

    public void sendToTeachers(Room room, JsonObject msg) {
        for (ChatSocket member : room.members) {
            if (member.uid != null && !member.uid.startsWith("s")) {
                member.send(msg.toString());
            }
        }
    }

    public synchronized void leave(ChatSocket conn) {
        Room room = rooms.get(conn.roomId);
        if (room != null && room.members.remove(conn)) {
            broadcast(room, reply("OnlineNumber", String.valueOf(room.members.size()), String.valueOf(conn.roomId)));
        }
    }
}
