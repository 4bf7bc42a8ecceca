/*
 * Parcelable value that holds a password string, a long time and an int course id, written and
 * read in that order so the Parcel constructor mirrors writeToParcel.
 */
package com.brarovia.xtchat.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * token 信息
 */
public class XTToken implements Parcelable {

    public String password;
    /**
     * The class only stores and passes on what the caller gives; it sets no unit or origin for the
     * time.
     */
    public long time;
    /**
     * 课程id
     */
    public int courseId;

    public XTToken(String password, long time, int courseId) {
        this.password = password;
        this.time = time;
        this.courseId = courseId;
    }

    public XTToken(Parcel in) {
        password = in.readString();
        time = in.readLong();
        // courseId is read with readInt and time with readLong, so the read calls must match the
        // types and order used in writeToParcel.
        courseId = in.readInt();
    }

    public static final Creator<XTToken> CREATOR = new Creator<XTToken>() {
        @Override
        public XTToken createFromParcel(Parcel in) {
            return new XTToken(in);
        }

        @Override
        public XTToken[] newArray(int size) {
            return new XTToken[size];
        }
    };

    /**
     * Leaves password null and both numbers at 0.
     */
    public XTToken() {
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(password);
        dest.writeLong(time);
        dest.writeInt(courseId);
    }
}
