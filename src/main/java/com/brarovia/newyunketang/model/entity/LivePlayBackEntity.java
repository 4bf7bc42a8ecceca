/*
 * Holds a list of LiveDto records and parcels it as a typed list, delegating each element to
 * LiveDto's own Parcelable code.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.newyunketang.model.dto.LiveDto;

import java.util.List;

public class LivePlayBackEntity extends BaseEntity implements Parcelable {


    public List<LiveDto> data;

    public LivePlayBackEntity() {
    }

    public List<LiveDto> getData() {
        return data;
    }

    public void setData(List<LiveDto> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the size, then each element through its writeToParcel; a null list
        // is written as size -1.
        dest.writeTypedList(this.data);
    }

    public LivePlayBackEntity(Parcel in) {
        // LiveDto.CREATOR rebuilds each element into a new ArrayList; a stored size of -1 gives
        // back null.
        this.data = in.createTypedArrayList(LiveDto.CREATOR);
    }

    public static final Creator<LivePlayBackEntity> CREATOR = new Creator<LivePlayBackEntity>() {
        @Override
        public LivePlayBackEntity createFromParcel(Parcel source) {
            return new LivePlayBackEntity(source);
        }

        @Override
        public LivePlayBackEntity[] newArray(int size) {
            return new LivePlayBackEntity[size];
        }
    };
}
