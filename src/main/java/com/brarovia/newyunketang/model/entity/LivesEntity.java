/*
 * Carries a response whose data holds a list of LiveDto entries and passes it through a Parcel by
 * nesting. LivesEntity writes its LiveListInfo with writeParcelable, and LiveListInfo writes the
 * list with writeTypedList and reads it back through LiveDto.CREATOR.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.newyunketang.model.dto.LiveDto;

import java.util.List;

public class LivesEntity extends BaseEntity implements Parcelable {
    public LiveListInfo data;

    public LivesEntity() {
    }

    public LivesEntity(Parcel in) {
        // readParcelable needs a class loader that can find LiveListInfo by the name stored in the
        // parcel; a null written by writeToParcel is read back as null.
        data = in.readParcelable(LiveListInfo.class.getClassLoader());
    }

    public static final Creator<LivesEntity> CREATOR = new Creator<LivesEntity>() {
        @Override
        public LivesEntity createFromParcel(Parcel in) {
            return new LivesEntity(in);
        }

        @Override
        public LivesEntity[] newArray(int size) {
            return new LivesEntity[size];
        }
    };

    public LiveListInfo getData() {
        return data;
    }

    public void setData(LiveListInfo data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only data goes into the parcel; nothing from the superclass is written here.
        dest.writeParcelable(data, flags);
    }


    public static class LiveListInfo implements Parcelable {
        public List<LiveDto> live;

        public LiveListInfo() {
        }

        public LiveListInfo(Parcel in) {
            // The reader must use LiveDto.CREATOR because writeTypedList stores no element class
            // names; a null live list comes back as null.
            live = in.createTypedArrayList(LiveDto.CREATOR);
        }

        public static final Creator<LiveListInfo> CREATOR = new Creator<LiveListInfo>() {
            @Override
            public LiveListInfo createFromParcel(Parcel in) {
                return new LiveListInfo(in);
            }

            @Override
            public LiveListInfo[] newArray(int size) {
                return new LiveListInfo[size];
            }
        };

        public List<LiveDto> getLive() {
            return live;
        }

        public void setLive(List<LiveDto> live) {
            this.live = live;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(live);
        }


    }



}
