/*
 * Lesson entry that adds a teacher id, learner count, course count, type, start time and status to
 * BaseLessonInfo, with getters and setters. It can be written to and rebuilt from an Android
 * Parcel. writeToParcel appends these fields after the base class's own fields, and the Parcel
 * constructor reads them back in the same order, so both sides must change together.
 */
package com.brarovia.newyunketang.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class MyLessonInfo extends BaseLessonInfo {

    public Integer teacher_id;
    public Integer learn; // 学习人数
    /**
     * This is a primitive int, so unlike the boxed fields around it, it can't be null and is 0 on
     * a new instance.
     */
    public int courseNum; // 院课节数

    public Integer lesson_type;
    public Long startTime; // 上课时间
    public Integer status;

    public MyLessonInfo() {

    }

    public int getCourseNum() {
        return courseNum;
    }

    public Integer getLearn() {
        return learn;
    }

    public Integer getLesson_type() {
        return lesson_type;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getTeacher_id() {
        return teacher_id;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    public void setLearn(Integer learn) {
        this.learn = learn;
    }

    public void setLesson_type(Integer lesson_type) {
        this.lesson_type = lesson_type;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTeacher_id(Integer teacher_id) {
        this.teacher_id = teacher_id;
    }

    /****************************Parcel订阅者接口实现 start*********************************/

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first because the Parcel constructor calls super(in) before reading
        // anything here; moving this call would shift every later read.
        super.writeToParcel(dest, flags);
        // Boxed fields use writeValue because it records a type tag and accepts null, so a null
        // teacher_id is read back as null.
        dest.writeValue(this.teacher_id);
        dest.writeValue(this.learn);
        dest.writeInt(this.courseNum);
        dest.writeValue(this.lesson_type);
        dest.writeValue(this.startTime);
        dest.writeValue(this.status);
    }

    public MyLessonInfo(Parcel in) {
        super(in);
        this.teacher_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.learn = (Integer) in.readValue(Integer.class.getClassLoader());
        this.courseNum = in.readInt();
        this.lesson_type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.startTime = (Long) in.readValue(Long.class.getClassLoader());
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<MyLessonInfo> CREATOR = new Parcelable.Creator<MyLessonInfo>() {
        @Override
        public MyLessonInfo createFromParcel(Parcel source) {
            return new MyLessonInfo(source);
        }

        @Override
        public MyLessonInfo[] newArray(int size) {
            return new MyLessonInfo[size];
        }
    };

    /****************************Parcel订阅者接口实现 end ***********************************/
}
