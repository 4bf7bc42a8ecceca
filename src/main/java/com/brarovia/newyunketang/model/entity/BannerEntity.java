/*
 * Holds the home banner reply: BaseEntity's code and message plus a list of BannerInfo items, each
 * with an id, type, action, cover and title. Both classes are Parcelable. The outer class writes
 * the base fields and then the list, and reading uses BannerInfo.CREATOR to rebuild each item.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Home banners.
 */
public class BannerEntity extends BaseEntity implements Parcelable {

    public List<BannerInfo> data;

    public BannerEntity() {
    }

    public BannerEntity(Parcel in) {
        super(in);
        // Reads the list with BannerInfo.CREATOR in the order writeTypedList wrote it. A list
        // written as null comes back as null, not as an empty list.
        this.data = in.createTypedArrayList(BannerInfo.CREATOR);
    }

    public List<BannerInfo> getData() {
        return data;
    }

    public void setData(List<BannerInfo> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Writes the list size and then each item through its own writeToParcel, one after
        // another.
        dest.writeTypedList(this.data);
    }

    public static final Creator<BannerEntity> CREATOR = new Creator<BannerEntity>() {
        @Override
        public BannerEntity createFromParcel(Parcel source) {
            return new BannerEntity(source);
        }

        @Override
        public BannerEntity[] newArray(int size) {
            return new BannerEntity[size];
        }
    };

    /**
     * Needs its own CREATOR because the outer list is parcelled as typed items, with no class
     * names stored per item.
     */
    public static class BannerInfo implements Parcelable {

        public int id;
        public int type;
        public String action;
        public String cover;
        public String title;

        public BannerInfo() {
        }

        public BannerInfo(Parcel in) {
            // Fields are read in exactly the order writeToParcel writes them (id, type, action,
            // cover, title). Changing one order without the other shifts every later field.
            this.id = in.readInt();
            this.type = in.readInt();
            this.action = in.readString();
            this.cover = in.readString();
            this.title = in.readString();
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.type);
            dest.writeString(this.action);
            dest.writeString(this.cover);
            dest.writeString(this.title);
        }

        public static final Creator<BannerInfo> CREATOR = new Creator<BannerInfo>() {
            @Override
            public BannerInfo createFromParcel(Parcel source) {
                return new BannerInfo(source);
            }

            @Override
            public BannerInfo[] newArray(int size) {
                return new BannerInfo[size];
            }
        };
    }
}
