/*
 * Builds a text chat message for the configured room, stamps it with user info for a logged-in
 * user, serialises it with Gson and writes the JSON to the WebSocket. The constructor supplies
 * room, converter, socket and uid, and setUserInfo supplies the name fields that are read at send
 * time.
 */
package app.signal.sender;

import android.util.Log;

import com.brarovia.xtchat.dto.XTMessage;

import app.common.Logger;
import app.common.UserManager;
import app.signal.protocol.MessageType;

import com.google.gson.Gson;

import okhttp3.WebSocket;

@Deprecated
public class ChatSender {
    public Gson jsonConverter;
    public int roomId;
    public WebSocket socket;
    public String uid;
    public String userId;
    public String userName;


    public void sendText(String content) {
        //创建文本消息
        String RoomId = String.valueOf(roomId);
        // Without a socket the message is dropped with a debug log, and nothing is built.
        if (socket == null) {
            Log.d("ChatManager", "sendMessage: 请先连接到服务器");
            return;
        }
        XTMessage xtMessage;
        // 如果是房间消息
        if (String.valueOf(this.roomId).equals(RoomId)) {
            xtMessage = new XTMessage(MessageType.MESSAGE_TYPE_ROOM_TEXT, this.uid, content, RoomId);
        } else {
            // This form adds a timestamp in whole seconds, e.g. 2500 ms gives 2, and marks the
            // message as sent.
            xtMessage = new XTMessage(MessageType.MESSAGE_TYPE_TEXT, this.uid, content, RoomId,
                    System.currentTimeMillis() / 1000);
            xtMessage.setDirect(XTMessage.Direct.SEND);

        }


        // User fields are attached only for a logged-in user, and they hold whatever setUserInfo
        // last stored, which is null if it was never called.
        if (UserManager.getInstance().isLoggedIn()) {
            xtMessage.setUserInfo(userId, userName);
        }

        String str = jsonConverter.toJson(xtMessage);
        socket.send(str);
        Logger.debug("XTClient 发送的json   " + str);
    }

    //构造方法
    public ChatSender(int roomId, Gson jsonConverter, WebSocket webSocket, String uid) {
        this.roomId = roomId;
        this.uid = uid;
        this.socket = webSocket;
        this.jsonConverter = jsonConverter;
    }

    /**
     * 设置用户信息
     */
    public void setUserInfo(String userId, String userName) {
        Logger.info("设置用户信息" + userId + "  " + userName);
        this.userId = userId;
        this.userName = userName;
    }
}
