/*
 * Wraps a list of collected videos on top of BaseEntity and carries it through a Parcel. The class
 * does not name Parcelable itself, but it uses Creator and overrides describeContents and
 * writeToParcel, which it inherits through BaseEntity. Serialization writes the BaseEntity part
 * and then the list. Each CollectVideo writes eleven fields in an order that differs from their
 * declaration order, and its Parcel constructor follows that write order. The class is marked
 * deprecated, so the compiler warns at each use.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

@Deprecated
public class CollectVideoEntity extends BaseEntity {

    public ArrayList<CollectVideo> data;

    public CollectVideoEntity() {
    }

    public CollectVideoEntity(Parcel in) {
        // The base fields come first, matching super.writeToParcel in writeToParcel. The list then
        // follows as a length-prefixed typed list, and a list written as null reads back as null.
        super(in);
        this.data = in.createTypedArrayList(CollectVideo.CREATOR);
    }

    public static final Creator<CollectVideoEntity> CREATOR = new Creator<CollectVideoEntity>() {
        @Override
        public CollectVideoEntity createFromParcel(Parcel source) {
            return new CollectVideoEntity(source);
        }

        @Override
        public CollectVideoEntity[] newArray(int size) {
            return new CollectVideoEntity[size];
        }
    };

    public ArrayList<CollectVideo> getData() {
        return data;
    }

    public void setData(ArrayList<CollectVideo> data) {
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

    /**
     * One collected video. Apart from the three boxed Integer ids, every field is a String, prices
     * and times included, so no numbers are parsed here. Null Strings and null Integers both
     * survive the parcel round trip.
     */
    public static class CollectVideo implements Parcelable {

        public Integer uid;
        public Integer cid;
        public String video_title;
        public String cover;
        public String time;
        public String price;
        public String uctime;
        public String v_price;
        public String video_score;
        public Integer vid;
        public String imageurl;

        public Integer getUid() {
            return uid;
        }

        public void setUid(Integer uid) {
            this.uid = uid;
        }

        public Integer getCid() {
            return cid;
        }

        public void setCid(Integer cid) {
            this.cid = cid;
        }

        public String getVideo_title() {
            return video_title;
        }

        public void setVideo_title(String video_title) {
            this.video_title = video_title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getUctime() {
            return uctime;
        }

        public void setUctime(String uctime) {
            this.uctime = uctime;
        }

        public String getV_price() {
            return v_price;
        }

        public void setV_price(String v_price) {
            this.v_price = v_price;
        }

        public String getVideo_score() {
            return video_score;
        }

        public void setVideo_score(String video_score) {
            this.video_score = video_score;
        }

        public Integer getVid() {
            return vid;
        }

        public void setVid(Integer vid) {
            this.vid = vid;
        }

        public String getImageurl() {
            return imageurl;
        }

        public void setImageurl(String imageurl) {
            this.imageurl = imageurl;
        }

        public CollectVideo() {
        }

        /**
         * Reads in write order, not declaration order: uctime, v_price and video_score come before
         * vid, and price, imageurl and time come last. Example: moving the time read up to its
         * declared fifth position would put the uctime string into time and throw every following
         * read out of step.
         */
        public CollectVideo(Parcel in) {
            this.uid = (Integer) in.readValue(Integer.class.getClassLoader());
            this.cid = (Integer) in.readValue(Integer.class.getClassLoader());
            this.video_title = in.readString();
            this.cover = in.readString();
            this.uctime = in.readString();
            this.v_price = in.readString();
            this.video_score = in.readString();
            this.vid = (Integer) in.readValue(Integer.class.getClassLoader());
            this.price = in.readString();
            this.imageurl = in.readString();
            this.time = in.readString();
        }

        public static final Creator<CollectVideo> CREATOR = new Creator<CollectVideo>() {
            @Override
            public CollectVideo createFromParcel(Parcel source) {
                return new CollectVideo(source);
            }

            @Override
            public CollectVideo[] newArray(int size) {
                return new CollectVideo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order defines the layout that the Parcel constructor reads. A new field must be
            // added at the same position on both sides.
            dest.writeValue(this.uid);
            dest.writeValue(this.cid);
            dest.writeString(this.video_title);
            dest.writeString(this.cover);
            dest.writeString(this.uctime);
            dest.writeString(this.v_price);
            dest.writeString(this.video_score);
            dest.writeValue(this.vid);
            dest.writeString(this.price);
            dest.writeString(this.imageurl);
            dest.writeString(this.time);
        }
    }
}
