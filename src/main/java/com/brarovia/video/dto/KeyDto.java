/*
 * Parcelable holder for one key record: a string, a deadline, a number, a used count, a
 * watch_online string and a vid. Every field is a String or a boxed number, so a missing value
 * stays null instead of becoming 0. The Parcel constructor and writeToParcel must handle the
 * fields in the same order, and CREATOR lets Android rebuild instances from a Parcel.
 */
package com.brarovia.video.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyDto implements Parcelable {
    public String str;
    public Long deadline;
    public Integer number;
    public Integer used;
    public String watch_online;
    public Long vid;

    public Long getDeadline() {
        return deadline;
    }

    public Integer getNumber() {
        return number;
    }

    public String getStr() {
        return str;
    }

    public Integer getUsed() {
        return used;
    }

    public Long getVid() {
        return vid;
    }

    public String getWatch_online() {
        return watch_online;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public void setVid(Long vid) {
        this.vid = vid;
    }

    @Override
    public String toString() {
        return "KeyDto{" +
                "str='" + str + '\'' +
                ", deadline=" + deadline +
                ", number=" + number +
                ", used=" + used +
                ", watch_online='" + watch_online + '\'' +
                ", vid=" + vid +
                '}';
    }

    public KeyDto() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. The boxed Long and Integer
     * fields go through readValue because writeValue stores a type tag and can carry null, which
     * writeLong or writeInt cannot.
     */
    public KeyDto(Parcel in) {
        str = in.readString();
        deadline = (Long) in.readValue(Long.class.getClassLoader());
        number = (Integer) in.readValue(Integer.class.getClassLoader());
        used = (Integer) in.readValue(Integer.class.getClassLoader());
        watch_online = in.readString();
        vid = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding or reordering a field here needs the same change in the Parcel constructor, or
        // every later field is read from the wrong position.
        dest.writeString(str);
        dest.writeValue(deadline);
        dest.writeValue(number);
        dest.writeValue(used);
        dest.writeString(watch_online);
        dest.writeValue(vid);
    }

    /**
     * Android finds this field by the exact name CREATOR through reflection, which is why it looks
     * unused.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<KeyDto> CREATOR = new Parcelable.Creator<KeyDto>() {
        @Override
        public KeyDto createFromParcel(Parcel in) {
            return new KeyDto(in);
        }

        @Override
        public KeyDto[] newArray(int size) {
            return new KeyDto[size];
        }
    };
}
