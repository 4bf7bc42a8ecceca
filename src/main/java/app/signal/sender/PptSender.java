/*
 * Sends a PPT page-count request for the room over the WebSocket as Gson-serialised JSON, tagged
 * with the user id and name stored by setUserInfo.
 */
package app.signal.sender;

import com.brarovia.xtchat.dto.XTMessage;

import app.common.Logger;
import app.signal.protocol.MessageType;

import com.google.gson.Gson;

import okhttp3.WebSocket;

/**
 * ppt相关信息
 *
 */
@Deprecated
public class PptSender {

    public int roomId;
    public Gson jsonConverter;
    public WebSocket socket;
    public String uid;
    public String userId;
    public String userName;

    public PptSender(WebSocket webSocket, Gson jsonConverter, String uid, int roomId) {
        this.socket = webSocket;
        this.jsonConverter = jsonConverter;
        this.uid = uid;
        this.roomId = roomId;
    }

    /***
     * 设置用户信息
     */
    public void setUserInfo(String userId, String userName) {
        Logger.info("设置用户信息" + userId + "  " + userName);
        this.userId = userId;
        this.userName = userName;
    }

    /***
     * 获取ppt总页数
     */
    @Deprecated
    public void requestPptNum() {
        // The uid is passed as both the second and third argument, with the room id as text in the
        // fourth.
        XTMessage xtMessage = new XTMessage(MessageType.MESSAGE_TYPE_GET_PPT_NUM, uid, uid, String.valueOf(roomId));
        xtMessage.setUserInfo(userId, userName);
        // User info is already set on the message before this check, but a null converter makes
        // the request return without sending or logging.
        if (jsonConverter == null) {
            return;
        }
        String str = jsonConverter.toJson(xtMessage);
        socket.send(str);
        Logger.info("XTClient $发送的信息$:" + str);
    }
}
