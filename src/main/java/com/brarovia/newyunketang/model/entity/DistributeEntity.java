/*
 * Wraps a single int result and passes it through a Parcel as one int.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DistributeEntity extends BaseEntity implements Parcelable {
    public int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public DistributeEntity() {
    }

    /**
     * Reads the single int that writeToParcel writes. Because the field is a primitive it has no
     * null case, so an unset value round-trips as 0.
     */
    public DistributeEntity(Parcel in) {
        this.data = in.readInt();
    }

    public static final Parcelable.Creator<DistributeEntity> CREATOR = new Parcelable.Creator<DistributeEntity>() {
        @Override
        public DistributeEntity createFromParcel(Parcel source) {
            return new DistributeEntity(source);
        }

        @Override
        public DistributeEntity[] newArray(int size) {
            return new DistributeEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.data);
    }
}
