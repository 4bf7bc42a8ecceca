/*
 * Chat message that adds a list of answer strings, parcelled after the base XTMessage fields;
 * apart from the Parcelable code it only stores and returns the list.
 */
package com.brarovia.xtchat.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 抽奖结果
 */
public class XTPrizeDrawMessage extends XTMessage implements Parcelable {

    public List<String> answer;

    /**
     * Reads the base XTMessage fields first, then the answer list, matching writeToParcel.
     */
    public XTPrizeDrawMessage(Parcel in) {
        super(in);
        // createStringArrayList gives null when a null list was written, and otherwise a new
        // ArrayList.
        answer = in.createStringArrayList();
    }

    /**
     * Lets Android rebuild this subclass, rather than a plain XTMessage, from a parcel this class
     * wrote.
     */
    public static final Creator<XTPrizeDrawMessage> CREATOR = new Creator<XTPrizeDrawMessage>() {
        @Override
        public XTPrizeDrawMessage createFromParcel(Parcel in) {
            return new XTPrizeDrawMessage(in);
        }

        @Override
        public XTPrizeDrawMessage[] newArray(int size) {
            return new XTPrizeDrawMessage[size];
        }
    };

    public List<String> getAnswer() {
        return answer;
    }

    public void setAnswer(List<String> answer) {
        this.answer = answer;
    }

    public XTPrizeDrawMessage() {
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
