/*
 * Wraps a single boolean result in data and parcels it as one byte, 1 for true and 0 for false.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveAuthEntity extends BaseEntity implements Parcelable {

    public boolean data;

    public LiveAuthEntity() {
    }

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.data ? (byte) 1 : (byte) 0);
    }

    public LiveAuthEntity(Parcel in) {
        // Any non-zero byte reads as true, so only a 0 byte yields false.
        this.data = in.readByte() != 0;
    }

    public static final Creator<LiveAuthEntity> CREATOR = new Creator<LiveAuthEntity>() {
        @Override
        public LiveAuthEntity createFromParcel(Parcel source) {
            return new LiveAuthEntity(source);
        }

        @Override
        public LiveAuthEntity[] newArray(int size) {
            return new LiveAuthEntity[size];
        }
    };
}
