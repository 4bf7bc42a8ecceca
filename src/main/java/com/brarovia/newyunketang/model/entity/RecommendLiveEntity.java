/*
 * Wraps an answer that carries one recommended live, nested as data and then live, and moves it
 * between Android components in a Parcel. Each level writes its own fields, and its Parcel
 * constructor reads them back in the same order, with the base class's part first.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.newyunketang.model.dto.LiveDto;

/**
 * The recommended live.
 */
public class RecommendLiveEntity extends BaseEntity implements Parcelable {

    /**
     * Holds the single live. It may be null, and writeParcelable with readParcelable carries that
     * null through a parcel.
     */
    public RecommendLiveInfo data;

    public RecommendLiveEntity() {
    }

    /**
     * Must read in the order writeToParcel writes: the base fields through super first, then data.
     */
    public RecommendLiveEntity(Parcel in) {
        super(in);
        this.data = in.readParcelable(RecommendLiveInfo.class.getClassLoader());
    }

    public RecommendLiveInfo getData() {
        return data;
    }

    public void setData(RecommendLiveInfo data) {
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

    /**
     * Parcel uses this to rebuild the entity, and Parcelable needs it as a public static final
     * field named CREATOR.
     */
    public static final Creator<RecommendLiveEntity> CREATOR = new Creator<RecommendLiveEntity>() {
        @Override
        public RecommendLiveEntity createFromParcel(Parcel source) {
            return new RecommendLiveEntity(source);
        }

        @Override
        public RecommendLiveEntity[] newArray(int size) {
            return new RecommendLiveEntity[size];
        }
    };

    /**
     * Middle level around the live object, so the live is reached as data.live.
     */
    public static class RecommendLiveInfo implements Parcelable {

        public LiveDto live;

        public RecommendLiveInfo() {
        }

        public RecommendLiveInfo(Parcel in) {
            // The class loader of LiveDto lets readParcelable load the written class and find its
            // CREATOR.
            this.live = in.readParcelable(LiveDto.class.getClassLoader());
        }

        public LiveDto getLive() {
            return live;
        }

        public void setLive(LiveDto live) {
            this.live = live;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.live, flags);
        }

        public static final Creator<RecommendLiveInfo> CREATOR = new Creator<RecommendLiveInfo>() {
            @Override
            public RecommendLiveInfo createFromParcel(Parcel source) {
                return new RecommendLiveInfo(source);
            }

            @Override
            public RecommendLiveInfo[] newArray(int size) {
                return new RecommendLiveInfo[size];
            }
        };
    }
}
