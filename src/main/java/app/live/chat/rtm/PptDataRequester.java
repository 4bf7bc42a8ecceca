/*
 * Asks one peer for PPT data. It sends a MESSAGE_TYPE_Get_PPT_DATA message with the sender and
 * room id straight to targetPeerId over Agora RTM, with offline messaging on. targetPeerId is not
 * a constructor argument, and sendPptData does nothing while it is null or empty.
 */
package app.live.chat.rtm;

import android.text.TextUtils;

import com.brarovia.xtchat.dto.XTMessage;

import app.signal.protocol.MessageType;
import app.common.Logger;
import com.google.gson.Gson;

import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.SendMessageOptions;

public class PptDataRequester {
    public RtmClient rtmClient;
    public String targetPeerId;

    public String senderId;
    public String userName;
    public String userAvatar;

    public int roomId;

    public Gson serializer;


    /**
     * The channel argument is accepted but not stored, because this message goes peer to peer.
     */
    public PptDataRequester(RtmClient        rtmClient,
                            RtmChannel       rtmChannel,
                            Gson               serializer,
                            String            senderId,
                            int               roomId,
                            String            userName,
                            String            avatar)
    {
        this.rtmClient   = rtmClient;
        this.serializer = serializer;

        this.senderId  = senderId;
        this.roomId    = roomId;
        this.userName  = userName;
        this.userAvatar = avatar;
    }

    public void sendPptData() {
        XTMessage message = new XTMessage(MessageType.MESSAGE_TYPE_Get_PPT_DATA,this.senderId,this.senderId,String.valueOf(this.roomId));

        // A null or empty target ends the call before user info is set or anything is serialised.
        if (TextUtils.isEmpty(this.targetPeerId)) {
            return;
        }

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
        // The result goes to NoopSendCallback, so a success or failure of delivery is never seen.
        rtmClient.sendMessageToPeer(this.targetPeerId, rtmMsg, options, new NoopSendCallback(this));

        Logger.info("$发送的信息$:" + json);
    }

}
