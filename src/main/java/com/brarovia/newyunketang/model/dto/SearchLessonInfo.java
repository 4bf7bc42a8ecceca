/*
 * Lesson entry that adds teacher, agency, live number, room, device, type, timing and
 * learner-count fields to BaseLessonInfo, each with a getter and setter. writeToParcel emits the
 * base fields and then twelve of its own in a fixed order. The Parcel constructor calls super(in)
 * and reads those twelve back in that same order. Boxed fields go through writeValue and
 * readValue, and strings go through writeString and readString, so any of them may be null after a
 * round trip.
 */
package com.brarovia.newyunketang.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchLessonInfo extends BaseLessonInfo {

    public Integer teacher_id;
    public Integer agencyId; // 院校id

    public String live_number;
    public Integer learn; // 学习人数

    public Integer status;
    public String devices;
    public String roomId;     // 房间号

    public Integer lesson_type;
    public Integer live_type;
    /**
     * This is a boxed Long, so a lesson with no start time stays null through parceling instead of
     * becoming 0.
     */
    public Long startTime;    // 直播开始时间

    public String TeacherUid; // 该课程对应的老师
    public String type;

    public SearchLessonInfo() {

    }

    public Integer getAgencyId() {
        return agencyId;
    }

    public String getDevices() {
        return devices;
    }

    public Integer getLearn() {
        return learn;
    }

    public Integer getLesson_type() {
        return lesson_type;
    }

    public String getLive_number() {
        return live_number;
    }

    public Integer getLive_type() {
        return live_type;
    }

    public String getRoomId() {
        return roomId;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTeacherUid() {
        return TeacherUid;
    }

    public Integer getTeacher_id() {
        return teacher_id;
    }

    public String getType() {
        return type;
    }

    public void setAgencyId(Integer agencyId) {
        this.agencyId = agencyId;
    }

    public void setDevices(String devices) {
        this.devices = devices;
    }

    public void setLearn(Integer learn) {
        this.learn = learn;
    }

    public void setLesson_type(Integer lesson_type) {
        this.lesson_type = lesson_type;
    }

    public void setLive_number(String live_number) {
        this.live_number = live_number;
    }

    public void setLive_type(Integer live_type) {
        this.live_type = live_type;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTeacherUid(String teacherUid) {
        // No this. is needed because the parameter teacherUid differs in case from the field
        // TeacherUid, so the field is not shadowed.
        TeacherUid = teacherUid;
    }

    public void setTeacher_id(Integer teacher_id) {
        this.teacher_id = teacher_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    /****************************Parcel订阅者接口实现 start*********************************/

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields must come before these twelve because the Parcel constructor reads them
        // through super(in) before anything else.
        super.writeToParcel(dest, flags);
        dest.writeValue(this.teacher_id);
        dest.writeValue(this.agencyId);
        dest.writeString(this.live_number);
        dest.writeValue(this.learn);
        dest.writeValue(this.status);
        dest.writeString(this.devices);
        dest.writeString(this.roomId);
        dest.writeValue(this.lesson_type);
        dest.writeValue(this.live_type);
        // writeValue tags the value as a Long, which lets readValue on the other side return a
        // Long, or null, for the cast in the constructor.
        dest.writeValue(this.startTime);
        dest.writeString(this.TeacherUid);
        dest.writeString(this.type);
    }

    /**
     * Mirrors writeToParcel read for read. Adding a write without the matching read, or the
     * reverse, misaligns every later field and can break the casts on the readValue lines.
     */
    public SearchLessonInfo(Parcel in) {
        super(in);
        this.teacher_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.agencyId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.live_number = in.readString();
        this.learn = (Integer) in.readValue(Integer.class.getClassLoader());
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.devices = in.readString();
        this.roomId = in.readString();
        this.lesson_type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.live_type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.startTime = (Long) in.readValue(Long.class.getClassLoader());
        this.TeacherUid = in.readString();
        this.type = in.readString();
    }

    /**
     * Declared here so that unparcelling yields a SearchLessonInfo. createFromParcel delegates to
     * the Parcel constructor, and newArray returns a null-filled array of the requested size.
     */
    public static final Parcelable.Creator<SearchLessonInfo> CREATOR = new Parcelable.Creator<SearchLessonInfo>() {
        @Override
        public SearchLessonInfo createFromParcel(Parcel source) {
            return new SearchLessonInfo(source);
        }

        @Override
        public SearchLessonInfo[] newArray(int size) {
            return new SearchLessonInfo[size];
        }
    };

    /****************************Parcel订阅者接口实现 end ***********************************/
}
