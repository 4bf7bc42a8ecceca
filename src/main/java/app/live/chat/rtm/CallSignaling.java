/*
 * Sends call-control signals for a room over an Agora RTM channel. requestCall and stopCall each
 * build an XTMessage from their message type, the stored peerId and the room id as text, then pass
 * it to sendToChannel. sendToChannel adds the user id and name, serialises the message with the
 * shared Gson and sends the JSON on the channel with offline messaging on. The constructor sets
 * all state, and these methods only read it.
 */
package app.live.chat.rtm;

import com.brarovia.xtchat.dto.XTMessage;

import app.signal.protocol.MessageType;
import app.common.Logger;
import com.google.gson.Gson;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.SendMessageOptions;

public class CallSignaling {
    public RtmClient rtmClient;
    public RtmChannel rtmChannel;

    public String peerId;

    public String userId;
    public String userName;

    public int roomId;

    public Gson serializer;

    public CallSignaling(RtmClient client,
                         RtmChannel channel,
                         String peerId,
                         int roomId,
                         String userId,
                         String userName,
                         Gson serializer) {
        this.rtmClient = client;
        this.rtmChannel = channel;
        this.peerId = peerId;
        this.roomId = roomId;
        this.userId = userId;
        this.userName = userName;
        this.serializer = serializer;
    }

    public void requestCall() {
        // roomId is turned into text for the last argument, so room 42 is sent as "42".
        XTMessage message = new XTMessage(MessageType.MESSAGE_TYPE_REQUEST_CALL,this.peerId,this.peerId,String.valueOf(this.roomId));
        sendToChannel(message);
        Logger.info("请求联麦" + peerId);
    }

    public void stopCall() {
        XTMessage message = new XTMessage(MessageType.MESSAGE_TYPE_STOP_CALL,this.peerId,this.peerId,String.valueOf(this.roomId));
        sendToChannel(message);
        Logger.info("断开联麦" + this.roomId);
    }

    /**
     * The send is asynchronous and both callback methods are empty, so the result is never
     * reported and the log line runs before the send completes.
     */
    public final void sendToChannel(XTMessage message) {
        // User info is set before serializer.toJson runs, so it is included in the sent text.
        message.setUserInfo(userId, userName);

        String json = serializer.toJson(message);

        RtmMessage rtmMsg = rtmClient.createMessage();
        rtmMsg.setText(json);

        SendMessageOptions options = new SendMessageOptions();
        // Every channel send made here asks for offline messaging.
        options.enableOfflineMessaging = true;

        rtmChannel.sendMessage(rtmMsg, options, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void param) {

            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {

            }
        });

        // The logged text is the same JSON that was set on the RTM message.
        Logger.info("$发送的信息$:" + json);
    }
}
