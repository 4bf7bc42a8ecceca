/*
 * Holds an answer whose data is only a true or false flag, and moves it through a Parcel. The base
 * class's part goes first, then the flag as one byte.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An answer whose data is only a flag.
 */
public class SimpleEntity extends BaseEntity implements Parcelable {

    public boolean data;

    public SimpleEntity() {
    }

    public SimpleEntity(Parcel in) {
        super(in);
        // Any nonzero byte reads as true. writeToParcel writes 1 for true and 0 for false.
        this.data = in.readByte() != 0;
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
        super.writeToParcel(dest, flags);
        dest.writeByte(this.data ? (byte) 1 : (byte) 0);
    }

    public static final Creator<SimpleEntity> CREATOR = new Creator<SimpleEntity>() {
        @Override
        public SimpleEntity createFromParcel(Parcel source) {
            return new SimpleEntity(source);
        }

        @Override
        public SimpleEntity[] newArray(int size) {
            return new SimpleEntity[size];
        }
    };
}
