/*
 * Holds one browsing-history entry for a lesson: id, name, study count, teacher, cover, price and
 * a time value. It is parcelled field by field and stored by ViewLessonDtoDao, whose readEntity
 * calls the seven-argument constructor in column order.
 */
package com.brarovia.video.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能：浏览记录
 */
public class ViewLessonDto implements Parcelable {
    /**
     * Capitalized, unlike the other fields. The DAO maps it to the _id primary key column, and its
     * accessors are getLessonId and setLessonId.
     */
    public long LessonId;
    public String lessonName;
    public int studyCount;
    public String teacherName;
    public String lessonCover;
    public float price;
    public long time;

    /**
     * Parameter order must match ViewLessonDtoDao.readEntity, which passes cursor columns 0
     * through 6 by position. Swapping two parameters of the same type, such as lessonName and
     * teacherName, would still compile but would mix up the values.
     */
    public ViewLessonDto(long lessonId, String lessonName, int studyCount, String teacherName, String lessonCover, float price, long time) {
        LessonId = lessonId;
        this.lessonName = lessonName;
        this.studyCount = studyCount;
        this.teacherName = teacherName;
        this.lessonCover = lessonCover;
        this.price = price;
        this.time = time;
    }

    public ViewLessonDto() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: long, string, int, string, string, float,
     * long. Null strings round-trip as null; the primitives cannot be null.
     */
    public ViewLessonDto(Parcel in) {
        LessonId = in.readLong();
        lessonName = in.readString();
        studyCount = in.readInt();
        teacherName = in.readString();
        lessonCover = in.readString();
        price = in.readFloat();
        time = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(LessonId);
        dest.writeString(lessonName);
        dest.writeInt(studyCount);
        dest.writeString(teacherName);
        dest.writeString(lessonCover);
        dest.writeFloat(price);
        dest.writeLong(time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ViewLessonDto> CREATOR = new Creator<ViewLessonDto>() {
        @Override
        public ViewLessonDto createFromParcel(Parcel in) {
            return new ViewLessonDto(in);
        }

        @Override
        public ViewLessonDto[] newArray(int size) {
            return new ViewLessonDto[size];
        }
    };

    public long getLessonId() {
        return LessonId;
    }

    public void setLessonId(long LessonId) {
        this.LessonId = LessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public int getStudyCount() {
        return studyCount;
    }

    public void setStudyCount(int studyCount) {
        this.studyCount = studyCount;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getLessonCover() {
        return lessonCover;
    }

    public void setLessonCover(String lessonCover) {
        this.lessonCover = lessonCover;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
