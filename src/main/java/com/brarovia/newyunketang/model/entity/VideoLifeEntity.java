/*
 * Holds a list of VideoLifeInfo records under data and lets both the wrapper and each record
 * travel through an Android Parcel. The wrapper writes the list with writeTypedList and rebuilds
 * it with createTypedArrayList using VideoLifeInfo.CREATOR. Each element is therefore written and
 * read by the nested class's own methods, which must keep matching field order.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VideoLifeEntity extends BaseEntity implements Parcelable {

    public static final Creator<VideoLifeEntity> CREATOR = new Creator<VideoLifeEntity>() {

        @Override
        public VideoLifeEntity createFromParcel(Parcel source) {
            return new VideoLifeEntity(source);
        }

        @Override
        public VideoLifeEntity[] newArray(int size) {
            return new VideoLifeEntity[size];
        }
    };
    public List<VideoLifeInfo> data;

    public VideoLifeEntity() {
    }

    public VideoLifeEntity(Parcel in) {
        // createTypedArrayList needs VideoLifeInfo.CREATOR to rebuild each element; a list written
        // as null by writeTypedList comes back as null rather than empty.
        this.data = in.createTypedArrayList(VideoLifeInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<VideoLifeInfo> getData() {
        return data;
    }

    public void setData(List<VideoLifeInfo> data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the size followed by each element through VideoLifeInfo.writeToParcel, pairing
        // with createTypedArrayList in the Parcel constructor.
        dest.writeTypedList(this.data);
    }

    public static class VideoLifeInfo implements Parcelable {
        public static final Creator<VideoLifeInfo> CREATOR = new Creator<VideoLifeInfo>() {

            @Override
            public VideoLifeInfo createFromParcel(Parcel source) {
                return new VideoLifeInfo(source);
            }

            @Override
            public VideoLifeInfo[] newArray(int size) {
                return new VideoLifeInfo[size];
            }
        };
        /**
         * All four fields are boxed types, so a record with missing values keeps them as null
         * instead of defaulting to zero.
         */
        public Integer number;
        public Long deadline;
        public Integer used;
        /**
         *       课程id
         */
        public Integer courseId;

        public VideoLifeInfo() {
        }

        /**
         * Field order here must match writeToParcel exactly: number, deadline, used, courseId.
         */
        public VideoLifeInfo(Parcel in) {
            this.number = (Integer) in.readValue(Integer.class.getClassLoader());
            // deadline goes through readValue like the other fields, so it may come back null.
            this.deadline = (Long) in.readValue(Long.class.getClassLoader());
            this.used = (Integer) in.readValue(Integer.class.getClassLoader());
            this.courseId = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        /**
         * No file descriptors are written, so 0 is returned.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public Integer getCourseId() {
            return courseId;
        }

        public Long getDeadline() {
            return deadline;
        }

        public Integer getNumber() {
            return number;
        }

        public Integer getUsed() {
            return used;
        }

        public void setCourseId(Integer courseId) {
            this.courseId = courseId;
        }

        public void setDeadline(Long deadline) {
            this.deadline = deadline;
        }

        public void setNumber(Integer number) {
            this.number = number;
        }

        public void setUsed(Integer used) {
            this.used = used;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.number);
            // All four fields go through writeValue and may be null.
            dest.writeValue(this.deadline);
            dest.writeValue(this.used);
            dest.writeValue(this.courseId);
        }
    }
}
