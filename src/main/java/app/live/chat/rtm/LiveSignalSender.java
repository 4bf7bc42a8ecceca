/*
 * Sends classroom signals over an Agora RTM channel: a sign-in and a request for Q&A info. Each
 * request builds an XTMessage or XTQASendMessage holding the peer id and room id, then passes it
 * to the generic sendToChannel. sendToChannel attaches the user name and avatar, serialises the
 * message with Gson and sends the JSON on the channel with offline messaging on. Without a
 * serializer, requests end quietly and nothing is sent.
 */
package app.live.chat.rtm;

import com.brarovia.xtchat.dto.XTMessage;
import com.brarovia.xtchat.dto.XTQASendMessage;

import app.signal.protocol.MessageType;
import app.common.Logger;
import com.google.gson.Gson;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.SendMessageOptions;

import java.util.ArrayList;
import java.util.List;

public class LiveSignalSender {
    public RtmClient rtmClient;
    public RtmChannel rtmChannel;

    public Gson serializer;

    public String peerId;
    public String userName;
    public String userAvatar;

    public int roomId;

    public LiveSignalSender(RtmClient        rtmClient,
                            RtmChannel       rtmChannel,
                            Gson               serializer,
                            String            peerId,
                            int               roomId,
                            String            userName,
                            String            avatar)
    {
        this.rtmClient   = rtmClient;
        this.rtmChannel  = rtmChannel;
        this.serializer  = serializer;

        this.peerId      = peerId;
        this.roomId      = roomId;
        this.userName    = userName;
        this.userAvatar  = avatar;
    }

    public void signIn() {
        XTMessage message = new XTMessage(MessageType.MESSAGE_TYPE_SIGN_IN,this.peerId,this.peerId,String.valueOf(this.roomId));
        sendToChannel(message);
    }

    /**
     * Gson's toJson(Object) works on the runtime class, so subclass fields such as
     * XTQASendMessage's numbers are written to the JSON.
     */
    public final <T extends XTMessage> void sendToChannel(T message) {
        // User info is set before the null check, so the message changes even when the send is
        // then skipped.
        message.setUserInfo(this.userName, this.userAvatar);

        // Without a serializer, nothing is sent or logged.
        if (this.serializer == null) {
            return;
        }

        String json = this.serializer.toJson(message);

        RtmMessage rtmMsg = rtmClient.createMessage();
        rtmMsg.setText(json);

        SendMessageOptions options = new SendMessageOptions();
        options.enableOfflineMessaging = true;

        // Both result methods are empty, so a failed send is neither retried nor reported.
        rtmChannel.sendMessage(rtmMsg, options, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void param) {

            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {

            }
        });

        Logger.info("$发送的信息$:" + json);
    }

    public void requestQaInfo(List<Integer> mQaList) {
        ArrayList<String> numbers = new ArrayList<>();
        // Each index is raised by one and turned into text, so [0, 2] becomes ["1", "3"]. An empty
        // list sends an empty numbers list.
        for (int i = 0; i < mQaList.size(); i++) {
            numbers.add(String.valueOf(mQaList.get(i) + 1));
        }
        XTQASendMessage message = new XTQASendMessage(MessageType.MESSAGE_TYPE_GET_QA_INFO,this.peerId,this.peerId,String.valueOf(this.roomId),numbers);
        sendToChannel(message);
    }
}
