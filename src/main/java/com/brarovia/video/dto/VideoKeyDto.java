/*
 * Pairs a video key with its list of QADto entries, both as a Parcelable and as the entity
 * VideoKeyDtoDao stores, with video_key as the primary key.
 */
package com.brarovia.video.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 功能：视频key对应的QA
 */
public class VideoKeyDto implements Parcelable {
    public String video_key;
    public List<QADto> QA;

    public VideoKeyDto() {
    }

    /**
     * Argument order matches the column order VideoKeyDtoDao.readEntity uses to build rows.
     */
    public VideoKeyDto(String video_key, List<QADto> QA) {
        this.video_key = video_key;
        this.QA = QA;
    }

    public VideoKeyDto(Parcel in) {
        video_key = in.readString();
        // Rebuilds the list through QADto.CREATOR, so a list written as null comes back null; the
        // order must stay video_key then list, as writeToParcel writes them.
        QA = in.createTypedArrayList(QADto.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(video_key);
        dest.writeTypedList(QA);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoKeyDto> CREATOR = new Creator<VideoKeyDto>() {
        @Override
        public VideoKeyDto createFromParcel(Parcel in) {
            return new VideoKeyDto(in);
        }

        @Override
        public VideoKeyDto[] newArray(int size) {
            return new VideoKeyDto[size];
        }
    };

    public String getVideo_key() {
        return video_key;
    }

    public void setVideo_key(String video_key) {
        this.video_key = video_key;
    }

    public List<QADto> getQA() {
        return QA;
    }

    public void setQA(List<QADto> QA) {
        this.QA = QA;
    }

}
