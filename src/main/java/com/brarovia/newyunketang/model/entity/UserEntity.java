/*
 * Holds a login or profile answer whose data is a UserInfo row, and moves it through a Parcel. The
 * base class's part goes first, then data, and both are read back in that order.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.newyunketang.local.table.UserInfo;

/**
 * Login and profile answer: data is the user row.
 */
public class UserEntity extends BaseEntity implements Parcelable {

    public UserInfo data;

    public UserEntity() {
    }

    public UserEntity(Parcel in) {
        super(in);
        // Gives null back when null was written. The class loader of UserInfo is used to find its
        // CREATOR.
        this.data = in.readParcelable(UserInfo.class.getClassLoader());
    }

    public UserInfo getData() {
        return data;
    }

    public void setData(UserInfo data) {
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

    public static final Creator<UserEntity> CREATOR = new Creator<UserEntity>() {
        @Override
        public UserEntity createFromParcel(Parcel source) {
            return new UserEntity(source);
        }

        @Override
        public UserEntity[] newArray(int size) {
            return new UserEntity[size];
        }
    };
}
