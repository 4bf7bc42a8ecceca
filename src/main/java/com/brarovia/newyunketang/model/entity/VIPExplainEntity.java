/*
 * Adds one string field to BaseEntity's fields and sends both through a Parcel. The Parcel
 * constructor and writeToParcel must handle the fields in the same order: BaseEntity's part first,
 * then data.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * VIP explanation text.
 */
public class VIPExplainEntity extends BaseEntity implements Parcelable {

    public String data;

    public VIPExplainEntity() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. If one side changes without the other,
     * every later read is shifted and lands in the wrong field.
     */
    public VIPExplainEntity(Parcel in) {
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

    /**
     * Android's Parcelable unmarshalling looks up this static CREATOR to rebuild instances.
     * newArray only allocates the array, so its slots start out null.
     */
    public static final Creator<VIPExplainEntity> CREATOR = new Creator<VIPExplainEntity>() {
        @Override
        public VIPExplainEntity createFromParcel(Parcel source) {
            return new VIPExplainEntity(source);
        }

        @Override
        public VIPExplainEntity[] newArray(int size) {
            return new VIPExplainEntity[size];
        }
    };
}
