/*
 * Holds a school authorisation answer whose data is one SchoolAuthInfo, and moves it through a
 * Parcel. The base class's part goes first and data after, and both are read back in that order.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.newyunketang.model.dto.SchoolAuthInfo;

/**
 * School authorisation answer.
 */
public class SchoolAuthEntity extends BaseEntity implements Parcelable {

    public SchoolAuthInfo data;

    public SchoolAuthEntity() {
    }

    public SchoolAuthEntity(Parcel in) {
        super(in);
        // Returns null if null was written. The class loader of SchoolAuthInfo is used to find
        // that type's CREATOR.
        this.data = in.readParcelable(SchoolAuthInfo.class.getClassLoader());
    }

    public SchoolAuthInfo getData() {
        return data;
    }

    public void setData(SchoolAuthInfo data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    public static final Creator<SchoolAuthEntity> CREATOR = new Creator<SchoolAuthEntity>() {
        @Override
        public SchoolAuthEntity createFromParcel(Parcel source) {
            return new SchoolAuthEntity(source);
        }

        @Override
        public SchoolAuthEntity[] newArray(int size) {
            return new SchoolAuthEntity[size];
        }
    };
}
