/*
 * One video entry: a file path, a name, a fileSign number, the last playback position, a download
 * flag and an attached Config. It is the child item, with item type 1, under a LocalLessonDto in
 * an expandable list. It can be parceled together with its Config, and entries sort by fileSign in
 * ascending order.
 */
package com.brarovia.video.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.video.Config;

public class LocalVideoDto implements Parcelable, Comparable<LocalVideoDto>, MultiItemEntity {
    /**
     * 视频文件
     */
    public String path;

    public Config config;

    /**
     * 视频名字
     */
    public String videoName;
    /**
     * Sort key read by compareTo; no other use of it appears here.
     */
    public long fileSign;
    /**
     * 最后播放的时间
     */
    public long lastSeek;

    /**
     * 是否在下载中
     */
    public boolean isDownload;

    @Override
    public int getItemType() {
        // Item type 1 separates video rows from lesson group rows, which report 0.
        return 1;
    }

    public long getFileSign() {
        return fileSign;
    }

    public void setFileSign(long fileSign) {
        this.fileSign = fileSign;
    }

    @Override
    public String toString() {
        return "LocalVideoDto{" +
                "path='" + path + '\'' +
                ", videoName='" + videoName + '\'' +
                '}';
    }

    public boolean getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(boolean download) {
        isDownload = download;
    }


    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public long getLastSeek() {
        return lastSeek;
    }

    public void setLastSeek(long videoSeek) {
        this.lastSeek = videoSeek;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public LocalVideoDto() {
    }

    /**
     * Leaves config null; call setConfig if a Config is needed, because writeToParcel passes it
     * through as is.
     */
    public LocalVideoDto(String path, String videoName, long fileSign, long lastSeek, boolean isDownload) {
        this.path = path;
        this.videoName = videoName;
        this.fileSign = fileSign;
        this.lastSeek = lastSeek;
        this.isDownload = isDownload;
    }

    /**
     * Reads in the same order writeToParcel writes: path, config, videoName, fileSign, lastSeek,
     * isDownload.
     * Config's own class loader is passed so that its Creator can be found for this app class.
     */
    public LocalVideoDto(Parcel in) {
        this.path = in.readString();
        this.config = in.readParcelable(Config.class.getClassLoader());
        this.videoName = in.readString();
        this.fileSign = in.readLong();
        this.lastSeek = in.readLong();
        this.isDownload = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor. The boolean is written as the byte 1
        // or 0, and the reader treats any nonzero byte as true.
        dest.writeString(this.path);
        dest.writeParcelable(this.config, flags);
        dest.writeString(this.videoName);
        dest.writeLong(this.fileSign);
        dest.writeLong(this.lastSeek);
        dest.writeByte((byte) (this.isDownload ? 1 : 0));
    }

    @SuppressWarnings("unused")
    public static final Creator<LocalVideoDto> CREATOR = new Creator<LocalVideoDto>() {
        @Override
        public LocalVideoDto createFromParcel(Parcel in) {
            return new LocalVideoDto(in);
        }

        @Override
        public LocalVideoDto[] newArray(int size) {
            return new LocalVideoDto[size];
        }
    };

    @Override
    public int compareTo(LocalVideoDto o) {
        // Long.compare avoids the overflow that subtracting two longs could cause, for example
        // when Long.MIN_VALUE is compared with 1. A null argument throws NullPointerException.
        return Long.compare(this.getFileSign(), o.getFileSign());
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }
}
