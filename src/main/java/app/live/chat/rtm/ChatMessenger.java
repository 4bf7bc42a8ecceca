/*
 * Builds chat text messages and sends them either to the whole room channel or privately to the
 * teacher peer through Agora RTM. createTextMessage chooses the room or private type and stamps
 * the send time, the direction and the user info. toRtmMessage serialises the message with Gson
 * into an RTM message. Each send passes the message and the activity field to GroupSendCallback or
 * PrivateSendCallback, which call runOnUiThread on that activity, so activity must be assigned
 * before a send completes.
 */
package app.live.chat.rtm;

import android.app.Activity;

import com.brarovia.xtchat.dto.XTMessage;

import app.signal.protocol.MessageType;
import com.google.gson.Gson;

import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.SendMessageOptions;

public class ChatMessenger {
    public interface GroupChatListener {
    }

    public interface PrivateChatListener {
        void onSendError(XTMessage message, String error);
    }

    public RtmClient rtmClient;
    public RtmChannel rtmChannel;

    public String userId;
    public String userName;

    public Gson serializer;

    /**
     * Both send methods reuse this one options object at its defaults, so unlike the signal
     * senders they do not turn on offline messaging.
     */
    public SendMessageOptions sendOptions = new SendMessageOptions();

    public String senderId;
    public int roomId;
    public Activity activity;

    // 老师的id
    public String teacherId = "";

    public ChatMessenger(RtmClient client, RtmChannel channel, String uid, String uname, Gson serializer, String senderId, int roomId) {
        rtmClient = client;
        rtmChannel = channel;

        userId = uid;
        userName = uname;

        this.serializer = serializer;

        this.senderId = senderId;
        this.roomId = roomId;
    }

    public final XTMessage createTextMessage(String content, String destId) {
        XTMessage message = null;

        // The destination is compared with the room id as text. With roomId 7, destId "7" makes a
        // room text message, and any other id makes a private text message.
        if (String.valueOf(roomId).equals(destId)) {
            message = new XTMessage(MessageType.MESSAGE_TYPE_ROOM_TEXT, senderId, content, destId);
        } else {
            message = new XTMessage(MessageType.MESSAGE_TYPE_TEXT, senderId, content, destId);
            message.setDirect(XTMessage.Direct.SEND);
        }

        // Time is kept in whole seconds: 12345 ms becomes 12.
        message.setTime(System.currentTimeMillis() / 1000L);
        message.setDirect(XTMessage.Direct.SEND);

        message.setUserInfo(userId, userName);

        return message;
    }

    public final RtmMessage toRtmMessage(XTMessage message) {
        RtmMessage rtmMessage = rtmClient.createMessage();
        rtmMessage.setText(serializer.toJson(message));

        return rtmMessage;
    }

    public void sendRoomMessageWithListener(String content, GroupChatListener listener) {
        XTMessage message = createTextMessage(content, String.valueOf(roomId));
        // The callback keeps the message so the activity can show it once the channel confirms the
        // send.
        rtmChannel.sendMessage(toRtmMessage(message), sendOptions, new GroupSendCallback(this, activity, listener, message));
    }

    public void sendMessageToTeacher(String content, PrivateChatListener listener) {
        XTMessage message = createTextMessage(content, teacherId);
        rtmClient.sendMessageToPeer(teacherId, toRtmMessage(message), sendOptions, new PrivateSendCallback(this, activity, listener, message));
    }
}
