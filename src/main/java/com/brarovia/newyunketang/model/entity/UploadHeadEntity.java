/*
 * Holds an avatar upload answer with three image URLs, big, middle and small, under data, and
 * moves it through a Parcel. The entity writes the base class's part and then data. data writes
 * the three strings in that order, and its Parcel constructor reads them back the same way.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Uploaded avatar URLs.
 */
public class UploadHeadEntity extends BaseEntity implements Parcelable {

    public HeadInfo data;

    public UploadHeadEntity() {
    }

    public UploadHeadEntity(Parcel in) {
        super(in);
        // Gives null back when null was written. The class loader of HeadInfo is used to find its
        // CREATOR.
        this.data = in.readParcelable(HeadInfo.class.getClassLoader());
    }

    public HeadInfo getData() {
        return data;
    }

    public void setData(HeadInfo data) {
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

    public static final Creator<UploadHeadEntity> CREATOR = new Creator<UploadHeadEntity>() {
        @Override
        public UploadHeadEntity createFromParcel(Parcel source) {
            return new UploadHeadEntity(source);
        }

        @Override
        public UploadHeadEntity[] newArray(int size) {
            return new UploadHeadEntity[size];
        }
    };

    /**
     * Three fields of the same type. A swapped read order would not fail; it would put each URL in
     * the wrong field, so reads must match writes exactly.
     */
    public static class HeadInfo implements Parcelable {

        /**
         * Any of the three may be null, because writeString and readString keep null.
         */
        public String big;
        public String middle;
        public String small;

        public HeadInfo() {
        }

        public HeadInfo(Parcel in) {
            this.big = in.readString();
            this.middle = in.readString();
            this.small = in.readString();
        }

        public String getBig() {
            return big;
        }

        public void setBig(String big) {
            this.big = big;
        }

        public String getMiddle() {
            return middle;
        }

        public void setMiddle(String middle) {
            this.middle = middle;
        }

        public String getSmall() {
            return small;
        }

        public void setSmall(String small) {
            this.small = small;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.big);
            dest.writeString(this.middle);
            dest.writeString(this.small);
        }

        public static final Creator<HeadInfo> CREATOR = new Creator<HeadInfo>() {
            @Override
            public HeadInfo createFromParcel(Parcel source) {
                return new HeadInfo(source);
            }

            @Override
            public HeadInfo[] newArray(int size) {
                return new HeadInfo[size];
            }
        };
    }
}
