/*
 * Parcelable wrapper for a list of online video rows. Base fields are written first, then a typed
 * list of OnLineVideo. Each row writes seven fields: int vid, four strings, int all and a string
 * way. Its Parcel constructor reads them back in the same order, so the two methods form one
 * contract.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Online lessons with their download counts.
 */
public class OnLineVideoEntity extends BaseEntity implements Parcelable {

    /**
     * May be null; the typed-list calls return a null list as null.
     */
    public List<OnLineVideo> data;

    public OnLineVideoEntity() {
    }

    public OnLineVideoEntity(Parcel in) {
        super(in);
        this.data = in.createTypedArrayList(OnLineVideo.CREATOR);
    }

    public List<OnLineVideo> getData() {
        return data;
    }

    public void setData(List<OnLineVideo> data) {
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

    public static final Creator<OnLineVideoEntity> CREATOR = new Creator<OnLineVideoEntity>() {
        @Override
        public OnLineVideoEntity createFromParcel(Parcel source) {
            return new OnLineVideoEntity(source);
        }

        @Override
        public OnLineVideoEntity[] newArray(int size) {
            return new OnLineVideoEntity[size];
        }
    };

    /**
     * One online video row. vid and all are primitive ints, so a missing value arrives as 0 rather
     * than null, while the string fields may stay null.
     */
    public static class OnLineVideo implements Parcelable {

        public int vid;
        public String title;
        public String cover;
        public String teacherName;
        /**
         * Kept as a String, while the related count all is an int, so the two cannot be compared
         * without parsing onLearn.
         */
        public String onLearn;
        public int all;
        public String way;

        public OnLineVideo() {
        }

        /**
         * Reads int, String, String, String, String, int, String. Swapping all and way in only one
         * of the two methods would pair an int read with string data.
         */
        public OnLineVideo(Parcel in) {
            this.vid = in.readInt();
            this.title = in.readString();
            this.cover = in.readString();
            this.teacherName = in.readString();
            this.onLearn = in.readString();
            this.all = in.readInt();
            this.way = in.readString();
        }

        public int getVid() {
            return vid;
        }

        public void setVid(int vid) {
            this.vid = vid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getOnLearn() {
            return onLearn;
        }

        public void setOnLearn(String onLearn) {
            this.onLearn = onLearn;
        }

        public int getAll() {
            return all;
        }

        public void setAll(int all) {
            this.all = all;
        }

        public String getWay() {
            return way;
        }

        public void setWay(String way) {
            this.way = way;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * This write order is the contract with the Parcel constructor above. A new field must go
         * at the same position in both methods.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.vid);
            dest.writeString(this.title);
            dest.writeString(this.cover);
            dest.writeString(this.teacherName);
            dest.writeString(this.onLearn);
            dest.writeInt(this.all);
            dest.writeString(this.way);
        }

        public static final Creator<OnLineVideo> CREATOR = new Creator<OnLineVideo>() {
            @Override
            public OnLineVideo createFromParcel(Parcel source) {
                return new OnLineVideo(source);
            }

            @Override
            public OnLineVideo[] newArray(int size) {
                return new OnLineVideo[size];
            }
        };
    }
}
