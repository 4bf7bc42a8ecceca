/*
 * Parcelable wrapper for a list of VideoKeyDto entries. BaseEntity's fields are written first,
 * then the list through writeTypedList. The Parcel constructor reads them back in that order,
 * using VideoKeyDto's CREATOR for the elements.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.video.dto.VideoKeyDto;

import java.util.List;

/**
 * Questions per video key.
 */
public class QAEntity extends BaseEntity implements Parcelable {

    /**
     * Null if never set; the typed-list calls keep a null list null after a round trip.
     */
    public List<VideoKeyDto> data;

    public QAEntity() {
    }

    public QAEntity(Parcel in) {
        super(in);
        this.data = in.createTypedArrayList(VideoKeyDto.CREATOR);
    }

    public List<VideoKeyDto> getData() {
        return data;
    }

    public void setData(List<VideoKeyDto> data) {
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

    public static final Creator<QAEntity> CREATOR = new Creator<QAEntity>() {
        @Override
        public QAEntity createFromParcel(Parcel source) {
            return new QAEntity(source);
        }

        @Override
        public QAEntity[] newArray(int size) {
            return new QAEntity[size];
        }
    };
}
