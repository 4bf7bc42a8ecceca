/*
 * Wraps a list of collected lessons on top of BaseEntity and moves it through a Parcel. Each
 * CollectLessonInfo adds a file count, a lesson type, a start time and a status to the fields of
 * BaseLessonInfo. Serialization is layered at both the list level and the item level: the base
 * class is written and read first, then the subclass fields. The read side must follow the write
 * side step for step.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.newyunketang.model.dto.BaseLessonInfo;

import java.util.List;

public class CollectEntity extends BaseEntity implements Parcelable {

    public List<CollectLessonInfo> data;

    public CollectEntity() {
    }

    public CollectEntity(Parcel in) {
        // super(in) must run first because writeToParcel writes the BaseEntity part before the
        // list.
        super(in);
        this.data = in.createTypedArrayList(CollectLessonInfo.CREATOR);
    }

    public static final Creator<CollectEntity> CREATOR = new Creator<CollectEntity>() {
        @Override
        public CollectEntity createFromParcel(Parcel source) {
            return new CollectEntity(source);
        }

        @Override
        public CollectEntity[] newArray(int size) {
            return new CollectEntity[size];
        }
    };

    public List<CollectLessonInfo> getData() {
        return data;
    }

    public void setData(List<CollectLessonInfo> data) {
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
     * fileNums is a primitive and holds 0 until set. The other three extra fields are boxed and go
     * through writeValue, so a null value survives the round trip.
     */
    public static class CollectLessonInfo extends BaseLessonInfo implements Parcelable {

        public int fileNums;
        public Integer lesson_type;
        public Long startTime;
        public Integer status;

        public int getFileNums() {
            return fileNums;
        }

        public void setFileNums(int fileNums) {
            this.fileNums = fileNums;
        }

        public Integer getLesson_type() {
            return lesson_type;
        }

        public void setLesson_type(Integer lesson_type) {
            this.lesson_type = lesson_type;
        }

        public Long getStartTime() {
            return startTime;
        }

        public void setStartTime(Long startTime) {
            this.startTime = startTime;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public CollectLessonInfo() {
        }

        /**
         * BaseLessonInfo's constructor consumes its own fields first. The four reads that follow
         * match the four writes after super.writeToParcel, in the same order.
         */
        public CollectLessonInfo(Parcel in) {
            super(in);
            this.fileNums = in.readInt();
            this.lesson_type = (Integer) in.readValue(Integer.class.getClassLoader());
            this.startTime = (Long) in.readValue(Long.class.getClassLoader());
            this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        public static final Creator<CollectLessonInfo> CREATOR = new Creator<CollectLessonInfo>() {
            @Override
            public CollectLessonInfo createFromParcel(Parcel source) {
                return new CollectLessonInfo(source);
            }

            @Override
            public CollectLessonInfo[] newArray(int size) {
                return new CollectLessonInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writing the base fields first lets BaseLessonInfo's Parcel constructor read them
            // back before this class reads its own.
            super.writeToParcel(dest, flags);
            dest.writeInt(this.fileNums);
            dest.writeValue(this.lesson_type);
            dest.writeValue(this.startTime);
            dest.writeValue(this.status);
        }
    }


}
