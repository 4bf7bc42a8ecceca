/*
 * Carries one video's settings between Android components as a Parcelable: raw bytes, a nested
 * Config, a flag saying whether the source is a URL, and several descriptive strings. The Parcel
 * constructor and writeToParcel must read and write the same fields in the same order, because a
 * parcel holds values by position only. A new field has to be added at the matching place in both.
 */
package com.brarovia.video.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.video.Config;

import java.util.Arrays;

public class VideoConfig implements Parcelable {
    /**
     * May be null; writeByteArray and createByteArray carry a null array through as null.
     */
    public byte[] mBytes;
    public Config mConfig;
    public boolean isUrl;
    public String location;
    public String index;
    public String title;
    public String videoKey;

    public VideoConfig() {
    }

    public VideoConfig(Parcel in) {
        mBytes = in.createByteArray();
        // Uses Config's class loader so the nested object can be rebuilt; Config must itself be
        // Parcelable for writeToParcel to accept it.
        mConfig = in.readParcelable(Config.class.getClassLoader());
        // The flag travels as a single byte, 1 for true and 0 for false, and any nonzero byte
        // reads back as true.
        isUrl = in.readByte() != 0;
        location = in.readString();
        index = in.readString();
        title = in.readString();
        videoKey = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(mBytes);
        dest.writeParcelable(mConfig, flags);
        dest.writeByte((byte) (isUrl ? 1 : 0));
        dest.writeString(location);
        dest.writeString(index);
        dest.writeString(title);
        dest.writeString(videoKey);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoConfig> CREATOR = new Creator<VideoConfig>() {
        @Override
        public VideoConfig createFromParcel(Parcel in) {
            return new VideoConfig(in);
        }

        @Override
        public VideoConfig[] newArray(int size) {
            return new VideoConfig[size];
        }
    };

    public byte[] getBytes() {
        return mBytes;
    }

    public void setBytes(byte[] bytes) {
        mBytes = bytes;
    }

    public Config getConfig() {
        return mConfig;
    }

    public void setConfig(Config config) {
        mConfig = config;
    }

    public boolean isUrl() {
        return isUrl;
    }

    public void setUrl(boolean url) {
        isUrl = url;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoKey() {
        return videoKey;
    }

    public void setVideoKey(String videoKey) {
        this.videoKey = videoKey;
    }

    @Override
    public String toString() {
        // The printed length is that of the array's text form, not its byte count: for the bytes
        // {1, 2} the text is "[1, 2]", so 6 is shown, and a null array shows 4, the length of
        // "null".
        return "VideoConfig{" +
                "mBytesLenth=" + Arrays.toString(mBytes).length() +
                ", mConfig=" + mConfig +
                ", isUrl=" + isUrl +
                ", location='" + location + '\'' +
                ", index='" + index + '\'' +
                ", title='" + title + '\'' +
                ", videoKey='" + videoKey + '\'' +
                '}';
    }
}
