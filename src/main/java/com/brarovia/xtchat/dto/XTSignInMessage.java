/*
 * Message that adds a nullable integer sec to the base fields; sec is written last to the parcel
 * and read last by the Parcel constructor.
 */
package com.brarovia.xtchat.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class XTSignInMessage extends XTMessage implements Parcelable {

    public Integer sec;

    public XTSignInMessage(Parcel in) {
        // The base fields come first, then sec, matching writeToParcel.
        super(in);
        // The cast is needed because readValue returns Object; a null written by writeValue comes
        // back null.
        sec = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<XTSignInMessage> CREATOR = new Creator<XTSignInMessage>() {
        @Override
        public XTSignInMessage createFromParcel(Parcel in) {
            return new XTSignInMessage(in);
        }

        @Override
        public XTSignInMessage[] newArray(int size) {
            return new XTSignInMessage[size];
        }
    };

    /**
     * Leaves sec and all base fields unset, for callers that fill them through setters.
     */
    public XTSignInMessage() {
    }

    public Integer getSec() {
        return sec;
    }

    public void setSec(Integer sec) {
        this.sec = sec;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(sec);
    }
}
