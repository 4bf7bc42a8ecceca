/*
 * Holds the videos of one record lesson chapter. Each video is a row of a multi-type list, can be
 * copied with clone and moves through a Parcel. The entity writes the base class's part and then
 * the typed list. Each video writes its six fields in a fixed order, and its Parcel constructor
 * reads them back in that order.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Videos of one chapter of a record lesson.
 */
public class RecordLessonVideoEntity extends BaseEntity implements Parcelable {

    public List<VideoInfo> data;

    public RecordLessonVideoEntity() {
    }

    public RecordLessonVideoEntity(Parcel in) {
        super(in);
        // Null when null was written; otherwise a new list with each element rebuilt by
        // VideoInfo.CREATOR.
        this.data = in.createTypedArrayList(VideoInfo.CREATOR);
    }

    public List<VideoInfo> getData() {
        return data;
    }

    public void setData(List<VideoInfo> data) {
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

    public static final Creator<RecordLessonVideoEntity> CREATOR = new Creator<RecordLessonVideoEntity>() {
        @Override
        public RecordLessonVideoEntity createFromParcel(Parcel source) {
            return new RecordLessonVideoEntity(source);
        }

        @Override
        public RecordLessonVideoEntity[] newArray(int size) {
            return new RecordLessonVideoEntity[size];
        }
    };

    /**
     * Implementing Cloneable lets clone make a field-by-field copy of a video.
     */
    public static class VideoInfo implements MultiItemEntity, Parcelable, Cloneable {

        /**
         * id and chapter are boxed so each can be null. readValue and writeValue tag the type and
         * keep that null.
         */
        public Integer id;
        public Integer chapter;
        public String video_name;
        public String url;
        /**
         * A long, written with writeLong and read with readLong, so it holds values past the int
         * range.
         */
        public long size;
        public int probation;

        public VideoInfo() {
        }

        public VideoInfo(Parcel in) {
            // Reads id, chapter, video_name, url, size, then probation. writeToParcel writes the
            // same order, so a change to one needs the same change to the other.
            this.id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.chapter = (Integer) in.readValue(Integer.class.getClassLoader());
            this.video_name = in.readString();
            this.url = in.readString();
            this.size = in.readLong();
            this.probation = in.readInt();
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getChapter() {
            return chapter;
        }

        public void setChapter(Integer chapter) {
            this.chapter = chapter;
        }

        public String getVideo_name() {
            return video_name;
        }

        public void setVideo_name(String video_name) {
            this.video_name = video_name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public long getSize() {
            return size;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public int getProbation() {
            return probation;
        }

        public void setProbation(int probation) {
            this.probation = probation;
        }

        @Override
        public int getItemType() {
            // Row type for videos; chapter rows return 0.
            return 1;
        }

        @Override
        public VideoInfo clone() throws CloneNotSupportedException {
            // Object.clone makes a shallow copy. Every field is a primitive, an Integer or a
            // String, none of which can change, so the copy shares nothing that can be altered
            // through the original. Cloneable is implemented, so the declared
            // CloneNotSupportedException cannot come from here, though callers must still handle
            // it.
            return (VideoInfo) super.clone();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.id);
            dest.writeValue(this.chapter);
            dest.writeString(this.video_name);
            dest.writeString(this.url);
            dest.writeLong(this.size);
            dest.writeInt(this.probation);
        }

        public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
            @Override
            public VideoInfo createFromParcel(Parcel source) {
                return new VideoInfo(source);
            }

            @Override
            public VideoInfo[] newArray(int size) {
                return new VideoInfo[size];
            }
        };
    }
}
