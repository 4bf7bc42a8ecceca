/*
 * Holds a list of SchoolAuthInfo under data and moves it through a Parcel. The base class's part
 * goes first, then the typed list, and both are read back in the same order.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.newyunketang.model.dto.SchoolAuthInfo;

import java.util.List;

/**
 * Schools matching a search.
 */
public class SchoolEntity extends BaseEntity implements Parcelable {

    public List<SchoolAuthInfo> data;

    public SchoolEntity() {
    }

    public SchoolEntity(Parcel in) {
        super(in);
        // Gives null if null was written; otherwise a new list whose elements
        // SchoolAuthInfo.CREATOR rebuilds.
        this.data = in.createTypedArrayList(SchoolAuthInfo.CREATOR);
    }

    public List<SchoolAuthInfo> getData() {
        return data;
    }

    public void setData(List<SchoolAuthInfo> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.data);
    }

    public static final Creator<SchoolEntity> CREATOR = new Creator<SchoolEntity>() {
        @Override
        public SchoolEntity createFromParcel(Parcel source) {
            return new SchoolEntity(source);
        }

        @Override
        public SchoolEntity[] newArray(int size) {
            return new SchoolEntity[size];
        }
    };
}
