/*
 * Parcelable holder for a single type string; the Parcel constructor reads back exactly the one
 * string that writeToParcel writes.
 */
package com.brarovia.xtchat.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 心跳包
 */
@Deprecated
public class XTHeartBeat implements Parcelable {

    public String type;

    public XTHeartBeat(String type) {
        this.type = type;
    }

    public XTHeartBeat(Parcel in) {
        type = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel; newArray only allocates an array of
     * nulls of the given size.
     */
    public static final Creator<XTHeartBeat> CREATOR = new Creator<XTHeartBeat>() {
        @Override
        public XTHeartBeat createFromParcel(Parcel in) {
            return new XTHeartBeat(in);
        }

        @Override
        public XTHeartBeat[] newArray(int size) {
            return new XTHeartBeat[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
    }
}
