/*
 * Describes one video download: a path used as key, a download address, a completion flag, lesson
 * and video names, a local name, a size, a lesson id and an auth code. It is stored through
 * DownloadDtoDao with path as primary key and passed between Android components as a Parcelable.
 * It is also reported as item type 1 to a multi-type adapter and sorted by lesson name.
 */
package com.brarovia.video.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 下载信息
 */
public class DownloadDto implements Parcelable, MultiItemEntity, Comparable<DownloadDto> {
    /**
     * Primary key of the DOWNLOAD_DTO row. DownloadDtoDao treats an entity whose path is null as
     * having no key.
     */
    public String path;

    /**
     * 下载地址
     */
    public String downloadPath;

    /**
     * Completion flag, stored as INTEGER 1 or 0 in the table and as byte 1 or 0 in a Parcel.
     */
    public boolean compete;

    /**
     * 课程名字
     */
    public String lessonName;

    /**
     * 视频名字
     */
    public String videoName;

    /**
     * 本地保存路径
     */
    public String localName;

    /**
     * 文件大小
     */
    public long size;

    /**
     * 课程id
     */
    public long lessonId;

    /**
     * 验证码
     */
    public String AuthCode;

    /**
     * Parameter order is the column order DownloadDtoDao.readEntity reads, offset+0 through
     * offset+8.
     */
    public DownloadDto(String path, String downloadPath, boolean compete,
            String lessonName, String videoName, String localName, long size,
            long lessonId, String AuthCode) {
        this.path = path;
        this.downloadPath = downloadPath;
        this.compete = compete;
        this.lessonName = lessonName;
        this.videoName = videoName;
        this.localName = localName;
        this.size = size;
        this.lessonId = lessonId;
        this.AuthCode = AuthCode;
    }

    public DownloadDto() {
    }

    /**
     * Reads in the same order writeToParcel writes. compete comes back true for any non-zero byte.
     */
    public DownloadDto(Parcel in) {
        path = in.readString();
        downloadPath = in.readString();
        compete = in.readByte() != 0;
        lessonName = in.readString();
        videoName = in.readString();
        localName = in.readString();
        size = in.readLong();
        lessonId = in.readLong();
        AuthCode = in.readString();
    }

    public static final Creator<DownloadDto> CREATOR = new Creator<DownloadDto>() {
        @Override
        public DownloadDto createFromParcel(Parcel in) {
            return new DownloadDto(in);
        }

        @Override
        public DownloadDto[] newArray(int size) {
            return new DownloadDto[size];
        }
    };

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getLocalName() {
        return localName;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public int getItemType() {
        // Every DownloadDto reports item type 1 to the adapter library, so all instances share one
        // item type in a multi-type list.
        return 1;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    /**
     * getCompete and isCompete both return compete; DownloadDtoDao calls getCompete.
     */
    public boolean getCompete() {
        return compete;
    }

    public void setCompete(boolean compete) {
        this.compete = compete;
    }

    public boolean isCompete() {
        return compete;
    }

    public long getLessonId() {
        return this.lessonId;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public String getAuthCode() {
        return this.AuthCode;
    }

    public void setAuthCode(String AuthCode) {
        this.AuthCode = AuthCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(downloadPath);
        // The flag is written as byte 1 or 0, matched by readByte() != 0 in the Parcel
        // constructor.
        dest.writeByte((byte) (compete ? 1 : 0));
        dest.writeString(lessonName);
        dest.writeString(videoName);
        dest.writeString(localName);
        dest.writeLong(size);
        dest.writeLong(lessonId);
        dest.writeString(AuthCode);
    }

    @Override
    public int compareTo(DownloadDto o) {
        // Orders by lessonName using String.compareTo, which is case-sensitive by UTF-16 code
        // unit, so "B" sorts before "a". Both objects need a non-null lessonName, and videos of
        // the same lesson compare equal.
        return this.getLessonName().compareTo(o.getLessonName());
    }
}
