/*
 * Sends room and call control messages: uid binding, room join, call request and stop, and
 * call-status and share-status queries. Each builder creates an XTMessage with the matching
 * MessageType and hands it to sendMessage. sendMessage adds the stored user id and name,
 * serialises the message with Gson, writes it to the WebSocket and logs the JSON. User fields come
 * from setUserInfo and are null until it is called.
 */
package app.signal.sender;

import com.brarovia.xtchat.dto.XTMessage;

import app.common.Logger;
import app.signal.protocol.MessageType;

import com.google.gson.Gson;

import okhttp3.WebSocket;

@Deprecated
public class RoomCallSender {
    public int roomId;
    public Gson jsonConverter;
    public WebSocket socket;
    public String uid;
    public String userId;
    public String userName;

    /**
     * Takes the converter before the socket, an argument order that differs from the other
     * senders' constructors.
     */
    public RoomCallSender(Gson jsonConverter, WebSocket socket, String uid, int roomId) {
        this.socket = socket;
        this.uid = uid;
        this.jsonConverter = jsonConverter;
        this.roomId = roomId;
    }

    // 绑定uid
    public void bindUid() {
        // Binding targets the literal "server" rather than the room id.
        XTMessage xtMessage = new XTMessage(MessageType.MESSAGE_TYPE_BIND_UID, uid, uid, "server");
        sendMessage(xtMessage);
        Logger.info("绑定uid:" + uid);
    }

    // 发送消息
    public final void sendMessage(XTMessage xtMessage) {
        xtMessage.setUserInfo(userId, userName);
        // jsonConverter and socket must both be non-null.
        String str = jsonConverter.toJson(xtMessage);
        socket.send(str);
        Logger.info("XTClient $发送的信息$:" + str);
    }

    /**
     * 设置用户信息
     */
    public void setUserInfo(String userId, String userName) {
        Logger.info("设置用户信息" + userId + "  " + userName);
        this.userId = userId;
        this.userName = userName;
    }

    /**
     * 查询 联麦状态
     */
    public void queryCallStatus() {
        String RoomId = String.valueOf(roomId);
        // The room id text fills both the third and fourth arguments here, unlike the join and
        // call requests, which put the uid third.
        XTMessage xtMessage = new XTMessage(MessageType.MESSAGE_TYPE_GET_CALL_STATUS, uid, RoomId, RoomId);
        sendMessage(xtMessage);
        Logger.info("查询联麦状态" + roomId);
    }

    /**
     * 查询 屏幕共享状态
     */
    public void queryShareStatus() {
        // Uses the same argument layout as queryCallStatus, differing only in the message type.
        String RoomId = String.valueOf(roomId);
        XTMessage xtMessage = new XTMessage(MessageType.MESSAGE_TYPE_GET_SHARE_STATUS, uid, RoomId, RoomId);
        sendMessage(xtMessage);
        Logger.info("查询屏幕分享状态" + roomId);
    }


    /**
     * 加入房间
     */
    public void joinRoom() {
        XTMessage xtMessage = new XTMessage(MessageType.MESSAGE_TYPE_JOIN_ROOM, uid, uid, String.valueOf(roomId));
        sendMessage(xtMessage);
        Logger.info("加入房间" + roomId);
    }

    /**
     * 请求联麦
     */
    public void requestCall() {
        XTMessage xtMessage = new XTMessage(MessageType.MESSAGE_TYPE_REQUEST_CALL, uid, uid, String.valueOf(roomId));
        sendMessage(xtMessage);
        Logger.info("请求联麦" + uid);
    }

    /**
     * 断开联麦
     */
    public void stopCall() {
        XTMessage xtMessage = new XTMessage(MessageType.MESSAGE_TYPE_STOP_CALL, uid, uid, String.valueOf(roomId));
        sendMessage(xtMessage);
        Logger.info("断开联麦" + roomId);
    }
}
