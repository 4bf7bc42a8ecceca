/*
 * Sends sign-in and QA-question requests for the room. Both go through send, which stamps the
 * stored user id and name, serialises the message with Gson and writes it to the WebSocket. The
 * user fields stay null until setUserInfo is called.
 */
package app.signal.sender;

import com.brarovia.xtchat.dto.XTMessage;
import com.brarovia.xtchat.dto.XTQASendMessage;

import app.common.Logger;
import app.signal.protocol.MessageType;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.WebSocket;

@Deprecated
public class QaSignInSender {
    public int roomId;
    public Gson jsonConverter;
    public WebSocket socket;
    public String uid;
    public String userId;
    public String userName;

    public QaSignInSender(WebSocket webSocket, Gson jsonConverter, String uid, int roomId) {
        this.socket = webSocket;
        this.jsonConverter = jsonConverter;
        this.uid = uid;
        this.roomId = roomId;

    }

    /**
     * 签到
     */
    public void signIn() {
        XTMessage xtMessage = new XTMessage(MessageType.MESSAGE_TYPE_SIGN_IN, uid, uid, String.valueOf(roomId));
        send(xtMessage);
    }

    /**
     * 发送消息
     */
    public final <T extends XTMessage> void send(T xtMessage) {
        //添加用户信息
        xtMessage.setUserInfo(userId, userName);
        // A null converter returns silently after the user info has already been set, so nothing
        // is sent or logged.
        if (jsonConverter == null) {
            return;
        }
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
     * 获取问答 题目
     */
    public void requestQaInfo(List<Integer> id) {
        ArrayList<String> ID = new ArrayList<>();
        for (int i = 0; i < id.size(); i++) {
            // Each id is shifted up by one and turned into text, e.g. [0, 2] becomes ["1", "3"];
            // an empty list sends an empty id list.
            ID.add(String.valueOf(id.get(i) + 1));
        }
        XTQASendMessage xtMessage = new XTQASendMessage(MessageType.MESSAGE_TYPE_GET_QA_INFO, uid, uid, String.valueOf(roomId), ID);
        send(xtMessage);
    }


}
