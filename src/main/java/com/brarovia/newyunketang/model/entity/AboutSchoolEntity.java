/*
 * Wraps a school details reply, made of the result code and message from BaseEntity plus one
 * AboutSchoolInfo, and moves it between components as a Parcel.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.newyunketang.local.table.AboutSchoolInfo;

/**
 * Agency (school) details.
 */
public class AboutSchoolEntity extends BaseEntity implements Parcelable {

    public AboutSchoolInfo data;

    public AboutSchoolEntity() {
    }

    public AboutSchoolEntity(Parcel in) {
        // The base fields must be read first because writeToParcel writes them first. The class
        // loader lets readParcelable find AboutSchoolInfo's creator, and data written as null
        // reads back as null.
        super(in);
        this.data = in.readParcelable(AboutSchoolInfo.class.getClassLoader());
    }

    public AboutSchoolInfo getData() {
        return data;
    }

    public void setData(AboutSchoolInfo data) {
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

    public static final Creator<AboutSchoolEntity> CREATOR = new Creator<AboutSchoolEntity>() {
        @Override
        public AboutSchoolEntity createFromParcel(Parcel source) {
            return new AboutSchoolEntity(source);
        }

        @Override
        public AboutSchoolEntity[] newArray(int size) {
            return new AboutSchoolEntity[size];
        }
    };
}
