package app.live.chat.rtm;

import com.brarovia.xtchat.dto.XTMessage;

import app.signal.protocol.MessageType;
import g.g.b.k_2;

import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.SendMessageOptions;

/**
 * Builds outgoing chat messages for this room and wraps them for RTM. The send callbacks read
 * teacherId from here.
 */
public class ChatMessenger {
    public interface GroupChatListener {
    }

    public interface PrivateChatListener {
    }

    public RtmClient rtmClient;
    public RtmChannel rtmChannel;

    public String userId;
    public String userName;

    public k_2 serializer;

    public SendMessageOptions sendOptions;

    public String senderId;
    public int roomId;

    // 老师的id
    public String teacherId = "";

    public ChatMessenger(RtmClient client, RtmChannel channel, String uid, String uname, k_2 serializer, String senderId, int roomId) {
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

        // A destination equal to the room id as decimal text makes a room message. For example,
        // roomId 1024 with destId "1024" is a room message, and any other id is a private one.
        if (String.valueOf(roomId).equals(destId)) {
            message = new XTMessage(MessageType.MESSAGE_TYPE_ROOM_TEXT, senderId, content, destId);
        } else {
            message = new XTMessage(MessageType.MESSAGE_TYPE_TEXT, senderId, content, destId);
            message.setDirect(XTMessage.Direct.SEND);
        }

        // The time is stored in whole seconds, so 12345678 ms becomes 12345.
        message.setTime(System.currentTimeMillis() / 1000L);
        // Every message built here is marked as outgoing, whichever branch ran.
        message.setDirect(XTMessage.Direct.SEND);

        message.setUserInfo(userId, userName);

        return message;
    }

    /**
     * Only wraps the message. The caller decides whether it goes to the channel or a peer.
     */
    public final RtmMessage toRtmMessage(XTMessage message) {
        RtmMessage rtmMessage = rtmClient.createMessage();
        rtmMessage.setText(serializer.a(message));

        return rtmMessage;
    }
}
