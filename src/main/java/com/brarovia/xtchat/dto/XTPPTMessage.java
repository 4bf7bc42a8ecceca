/*
 * Chat message that also carries a list of strings for slides and a page number, parcelled after
 * the base XTMessage fields. The Parcel constructor reads the base fields through super first,
 * then the list and the number, in the same order that writeToParcel writes them.
 */
package com.brarovia.xtchat.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class XTPPTMessage extends XTMessage implements Parcelable {
    public ArrayList<String> pptData;
    /**
     * ppt 页码
     */
    public Integer pptNum;

    public XTPPTMessage() {}

    public XTPPTMessage(Parcel in) {
        // super must read first because the base fields sit at the front of the parcel.
        super(in);
        pptData = in.createStringArrayList();
        // readValue paired with writeValue keeps a null page number null instead of turning it
        // into 0.
        pptNum = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<XTPPTMessage> CREATOR = new Creator<XTPPTMessage>() {
        @Override
        public XTPPTMessage createFromParcel(Parcel in) {
            return new XTPPTMessage(in);
        }

        @Override
        public XTPPTMessage[] newArray(int size) {
            return new XTPPTMessage[size];
        }
    };

    public ArrayList<String> getPptData() {
        return pptData;
    }

    public void setPptData(ArrayList<String> pptData) {
        this.pptData = pptData;
    }

    public Integer getPptNum() {
        return pptNum;
    }

    public void setPptNum(Integer pptNum) {
        this.pptNum = pptNum;
    }

    @Override
    public String toString() {
        // Prints only the two slide fields, not the base message fields.
        return "XTPPTMessage{" +
                "pptData=" + pptData +
                ", pptNum=" + pptNum +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(this.pptData);
        dest.writeValue(this.pptNum);
    }
}
