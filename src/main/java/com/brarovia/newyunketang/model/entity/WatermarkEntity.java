/*
 * Wraps a single WaterDto under data and makes it Parcelable, so the wrapper can be sent between
 * Android components with the nested DTO written and read through writeParcelable and
 * readParcelable.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.video.dto.WaterDto;

public class WatermarkEntity extends BaseEntity implements Parcelable {

    public static final Creator<WatermarkEntity> CREATOR = new Creator<WatermarkEntity>() {

        @Override
        public WatermarkEntity createFromParcel(Parcel source) {
            return new WatermarkEntity(source);
        }

        @Override
        public WatermarkEntity[] newArray(int size) {
            return new WatermarkEntity[size];
        }
    };
    public WaterDto data;

    public WatermarkEntity() {
    }

    public WatermarkEntity(Parcel in) {
        // WaterDto's own class loader lets the Parcel locate its CREATOR; a null data field is
        // restored as null.
        this.data = in.readParcelable(WaterDto.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public WaterDto getData() {
        return data;
    }

    public void setData(WaterDto data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
    }
}
