/*
 * Carries the reply of a coupon code exchange, a single boolean result in data, alongside
 * BaseEntity's code and message, and parcels it.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result of exchanging a coupon code.
 */
public class ChangeCouponCodeEntity extends BaseEntity implements Parcelable {

    public boolean data;

    public ChangeCouponCodeEntity() {
    }

    public ChangeCouponCodeEntity(Parcel in) {
        super(in);
        // The flag travels as one byte: writeToParcel stores true as 1 and false as 0, and any
        // non-zero byte reads back as true.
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

    public static final Creator<ChangeCouponCodeEntity> CREATOR = new Creator<ChangeCouponCodeEntity>() {
        @Override
        public ChangeCouponCodeEntity createFromParcel(Parcel source) {
            return new ChangeCouponCodeEntity(source);
        }

        @Override
        public ChangeCouponCodeEntity[] newArray(int size) {
            return new ChangeCouponCodeEntity[size];
        }
    };
}
