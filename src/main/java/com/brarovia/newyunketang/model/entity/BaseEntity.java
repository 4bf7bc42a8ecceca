/*
 * Holds the result code and message shared by the reply types. Each subclass here calls this
 * Parcel constructor and writeToParcel first, so these two fields lead the parcel and the subclass
 * data follows.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Common part of every API reply: a result code (0 is success) and its message.
 */
public class BaseEntity implements Parcelable {

    public static final Creator<BaseEntity> CREATOR = new Creator<BaseEntity>() {

        @Override
        public BaseEntity createFromParcel(Parcel source) {
            return new BaseEntity(source);
        }

        @Override
        public BaseEntity[] newArray(int size) {
            return new BaseEntity[size];
        }
    };
    public long code;
    public String msg;

    public BaseEntity() {
    }

    public BaseEntity(Parcel in) {
        // code is written and read as a long, then msg as a string, and both sides must keep this
        // order.
        this.code = in.readLong();
        this.msg = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.code);
        dest.writeString(this.msg);
    }
}
