/*
 * Holds an answer whose data is one string, and moves it through a Parcel. The base class's part
 * goes first, then the string, and both are read back in that order.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Share link of a lesson.
 */
public class ShareUrlEntity extends BaseEntity implements Parcelable {

    public String data;

    public ShareUrlEntity() {
    }

    public ShareUrlEntity(Parcel in) {
        super(in);
        // readString gives null back if null was written.
        this.data = in.readString();
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.data);
    }

    public static final Creator<ShareUrlEntity> CREATOR = new Creator<ShareUrlEntity>() {
        @Override
        public ShareUrlEntity createFromParcel(Parcel source) {
            return new ShareUrlEntity(source);
        }

        @Override
        public ShareUrlEntity[] newArray(int size) {
            return new ShareUrlEntity[size];
        }
    };
}
