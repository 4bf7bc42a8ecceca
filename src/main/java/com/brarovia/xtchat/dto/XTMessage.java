/*
 * Chat message model that can pass between Android components as a Parcelable and be shown in a
 * multi-type list adapter. The two sending constructors fix Type to chat and take the message kind
 * from a MessageType value, while the no-arg and Parcel constructors leave fields to be set later
 * or read them back. writeToParcel and the Parcel constructor must keep the same field order.
 * Subclasses append their own fields after these, so any change here shifts every subclass's
 * parcel data.
 */
package com.brarovia.xtchat.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.signal.protocol.MessageType;

/**
 * 聊天消息
 */
public class XTMessage implements Parcelable, MultiItemEntity {

    /**
     * 消息方向
     */
    public enum Direct {
        SEND,
        RECEIVE
    }

    public String Type;
    /**
     * Holds type.value from the MessageType passed to a constructor, not the enum itself.
     */
    public String MessageType;
    /**
     * 发送id
     */
    public String send;
    public String message;
    /**
     * 接收 id
     */
    public String receive;
    public long time;
    public String nickName;
    public String faceUrl;
    /**
     * Null until it is set; the parcel code writes a null direction as -1.
     */
    public Direct direct;
    public boolean isShowTime;

    public XTMessage(MessageType type, String send, String msg, String receive, long time) {
        Type = "chat";
        MessageType = type.value;
        this.send = send;
        this.message = msg;
        this.receive = receive;
        this.time = time;
    }

    /**
     * Same as the five-argument form but takes no time, so time stays 0.
     */
    public XTMessage(MessageType type, String send, String msg, String receiver) {
        Type = "chat";
        MessageType = type.value;
        this.send = send;
        this.message = msg;
        this.receive = receiver;
    }

    public XTMessage() {
    }

    public XTMessage(Parcel in) {
        Type = in.readString();
        MessageType = in.readString();
        send = in.readString();
        message = in.readString();
        receive = in.readString();
        time = in.readLong();
        nickName = in.readString();
        faceUrl = in.readString();
        // -1 marks a null direction; any other int is an index into Direct.values(), so reordering
        // SEND and RECEIVE changes how values already written are read.
        int tmpDirect = in.readInt();
        direct = tmpDirect == -1 ? null : Direct.values()[tmpDirect];
        // The boolean travels as one byte, 1 or 0.
        isShowTime = in.readByte() != 0;
    }

    public static final Creator<XTMessage> CREATOR = new Creator<XTMessage>() {
        @Override
        public XTMessage createFromParcel(Parcel in) {
            return new XTMessage(in);
        }

        @Override
        public XTMessage[] newArray(int size) {
            return new XTMessage[size];
        }
    };

    public Direct getDirect() {
        return direct;
    }

    public void setDirect(Direct direct) {
        this.direct = direct;
    }

    public String getMessageType() {
        return MessageType;
    }

    public void setMessageType(String messageType) {
        MessageType = messageType;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public boolean isShowTime() {
        return isShowTime;
    }

    public void setShowTime(boolean showTime) {
        isShowTime = showTime;
    }

    public void setUserInfo(String nickName, String faceUrl) {
        this.nickName = nickName;
        this.faceUrl = faceUrl;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getSend() {
        return send;
    }

    public void setSend(String send) {
        this.send = send;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getReceive() {
        return receive;
    }

    public void setReceive(String receive) {
        this.receive = receive;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public int getItemType() {
        // The list item type is the direction's ordinal, so SEND rows are type 0 and RECEIVE rows
        // are type 1.
        return direct.ordinal();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Type);
        dest.writeString(MessageType);
        dest.writeString(send);
        dest.writeString(message);
        dest.writeString(receive);
        dest.writeLong(time);
        dest.writeString(nickName);
        dest.writeString(faceUrl);
        // Written as the ordinal, for example RECEIVE becomes 1, or -1 when direct is null.
        dest.writeInt(direct == null ? -1 : direct.ordinal());
        dest.writeByte((byte) (isShowTime ? 1 : 0));
    }
}
