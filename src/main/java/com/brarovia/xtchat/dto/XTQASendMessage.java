/*
 * Message that carries a list of answer strings; it is built through the base four-argument
 * constructor and parcelled as the base fields followed by the list.
 */
package com.brarovia.xtchat.dto;

import android.os.Parcel;
import android.os.Parcelable;

import app.signal.protocol.MessageType;

import java.util.List;

public class XTQASendMessage extends XTMessage implements Parcelable {
    public List<String> answer;

    public XTQASendMessage(MessageType messageType, String send, String message, String chatById, List<String> answer) {
        // chatById is passed as the receiver, and time stays 0 because this base form takes none.
        super(messageType, send, message, chatById);
        this.answer = answer;
    }

    public XTQASendMessage(Parcel in) {
        super(in);
        // Read after super so that the list lines up with where writeToParcel put it; a null list
        // comes back null.
        answer = in.createStringArrayList();
    }

    public static final Creator<XTQASendMessage> CREATOR = new Creator<XTQASendMessage>() {
        @Override
        public XTQASendMessage createFromParcel(Parcel in) {
            return new XTQASendMessage(in);
        }

        @Override
        public XTQASendMessage[] newArray(int size) {
            return new XTQASendMessage[size];
        }
    };

    public List<String> getAnswer() {
        return answer;
    }

    public void setAnswer(List<String> answer) {
        this.answer = answer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(answer);
    }
}
