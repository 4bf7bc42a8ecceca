/*
 * Carries the reply of a WeChat binding request, whose data field is a single string, and parcels
 * it after BaseEntity's code and message.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result of binding WeChat: data is the openid.
 */
public class BindWechatEntity extends BaseEntity implements Parcelable {

    public String data;

    public BindWechatEntity() {
    }

    public BindWechatEntity(Parcel in) {
        // super(in) consumes code and msg first, matching writeToParcel, so the next value read is
        // the data string. A null string round-trips as null.
        super(in);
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

    public static final Creator<BindWechatEntity> CREATOR = new Creator<BindWechatEntity>() {
        @Override
        public BindWechatEntity createFromParcel(Parcel source) {
            return new BindWechatEntity(source);
        }

        @Override
        public BindWechatEntity[] newArray(int size) {
            return new BindWechatEntity[size];
        }
    };
}
