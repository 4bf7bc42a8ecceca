/*
 * Carries the data of one live lesson between Android components as a Parcelable, with public
 * fields plus getters and setters. Unlike BaseLessonInfo, it has no database mapping and no
 * list-item role. Most numeric fields are boxed, so any of them may be null, and callers that
 * unbox must check first. writeToParcel and the Parcel constructor must list the fields in the
 * same order, because a Parcel stores values by position, not by name.
 */
package com.brarovia.newyunketang.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveDto implements Parcelable {

	/**
	 * Boxed, so null means the value was absent, and unboxing it directly throws
	 * NullPointerException.
	 */
	public Integer id;         //live/video 的 id
	public String video_title; // 课程名称
	public String cover;       // 课程封面
	public Integer teacher_id; //教师id
	public Integer uid;        //学生id
	public Float v_price;      //课程价格
	public Integer live_number ; //直播课程的课次数
	/**
	 * ctime is a Long while utime is a String, so the two time fields are parcelled with different
	 * calls.
	 */
	public Long ctime;   // 	直播课程的创建时间
	public String utime ;//直播课程的修改时间
	public Integer video_order_count;// 直播课程的购买人数
	public Integer status ;//直播课程状态
	public String devices ;      //直播类型标识，appid类型
    public String fullcategorypath; //专业名称字符串
	public String roomId;
	/**
	 * An Integer here, unlike the int auth of BaseLessonInfo, so it may be null.
	 */
	public Integer auth ;//	是否有权限  用于标识是否有选中权限
	public Long startTime;
	public String teacherName;
	public String teacherPic; //教师头像

	public String category;  //课程标签

	public Integer live_type;    //直播课程标识

    /**
     * The capitalised field name stands as is, and its accessors are getTeacherUid and
     * setTeacherUid.
     */
    public String TeacherUid;      //直播主播uid

    public Integer is_vip_free;    //是否vip限免
    public Integer lesson_type;    //课程类型

    public LiveDto() {
    }

    public String getCover() {
        return cover;
    }

    public String getVideo_title() {
        return video_title;
    }

    public Float getV_price() {
        return v_price;
    }

    public Integer getIs_vip_free() {
        return is_vip_free;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public Integer getId() {
        return id;
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * May return null, so check before unboxing or compare with equals.
     */
    public Integer getAuth() {

        return auth;
    }

    /**
     * lesson_type has a getter but no setter, so it is set through the public field.
     */
    public Integer getLesson_type() {
        return lesson_type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed fields go through writeValue, which records a type tag and writes null as its own
        // marker; Strings go through writeString, which also carries null.
        dest.writeValue(this.id);
        dest.writeString(this.video_title);
        dest.writeString(this.cover);
        dest.writeValue(this.teacher_id);
        dest.writeValue(this.uid);
        dest.writeValue(this.v_price);
        dest.writeValue(this.live_number);
        dest.writeValue(this.ctime);
        dest.writeString(this.utime);
        dest.writeValue(this.video_order_count);
        dest.writeValue(this.status);
        dest.writeString(this.devices);
        dest.writeString(this.fullcategorypath);
        dest.writeString(this.roomId);
        dest.writeValue(this.auth);
        dest.writeValue(this.startTime);
        dest.writeString(this.teacherName);
        dest.writeString(this.teacherPic);
        dest.writeString(this.category);
        dest.writeValue(this.live_type);
        dest.writeString(this.TeacherUid);
        dest.writeValue(this.is_vip_free);
        dest.writeValue(this.lesson_type);
    }

    /**
     * Reads back in the write order, and each readValue result is cast to the boxed type that was
     * written, so changing a field's type on only one side breaks the cast.
     */
    public LiveDto(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.video_title = in.readString();
        this.cover = in.readString();
        this.teacher_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.uid = (Integer) in.readValue(Integer.class.getClassLoader());
        this.v_price = (Float) in.readValue(Float.class.getClassLoader());
        this.live_number = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ctime = (Long) in.readValue(Long.class.getClassLoader());
        this.utime = in.readString();
        this.video_order_count = (Integer) in.readValue(Integer.class.getClassLoader());
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.devices = in.readString();
        this.fullcategorypath = in.readString();
        this.roomId = in.readString();
        this.auth = (Integer) in.readValue(Integer.class.getClassLoader());
        this.startTime = (Long) in.readValue(Long.class.getClassLoader());
        this.teacherName = in.readString();
        this.teacherPic = in.readString();
        this.category = in.readString();
        this.live_type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.TeacherUid = in.readString();
        this.is_vip_free = (Integer) in.readValue(Integer.class.getClassLoader());
        this.lesson_type = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Required by the Parcelable contract to rebuild instances from a parcel and to create typed
     * arrays.
     */
    public static final Creator<LiveDto> CREATOR = new Creator<LiveDto>() {
        @Override
        public LiveDto createFromParcel(Parcel source) {
            return new LiveDto(source);
        }

        @Override
        public LiveDto[] newArray(int size) {
            return new LiveDto[size];
        }
    };

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setId(Integer id) {
        this.id = id;
    }



    public void setLive_number(Integer live_number) {
        this.live_number = live_number;
    }

    public void setIs_vip_free(Integer is_vip_free) {
        this.is_vip_free = is_vip_free;
    }

    public void setV_price(Float v_price) {
        this.v_price = v_price;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public void setTeacher_id(Integer teacher_id) {
        this.teacher_id = teacher_id;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public void setCtime(Long ctime) {
        this.ctime = ctime;
    }

    public void setUtime(String utime) {
        this.utime = utime;
    }

    public void setVideo_order_count(Integer video_order_count) {
        this.video_order_count = video_order_count;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setDevices(String devices) {
        this.devices = devices;
    }

    public void setFullcategorypath(String fullcategorypath) {
        this.fullcategorypath = fullcategorypath;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setAuth(Integer auth) {
        this.auth = auth;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }


    public void setTeacherPic(String teacherPic) {
        this.teacherPic = teacherPic;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setLive_type(Integer live_type) {
        this.live_type = live_type;
    }

    /**
     * Assigns the capitalised field directly, since the lower-case parameter name does not shadow
     * it.
     */
    public void setTeacherUid(String teacherUid) {
        TeacherUid = teacherUid;
    }

    public Integer getTeacher_id() {
        return teacher_id;
    }

    public Integer getUid() {
        return uid;
    }

    public Integer getLive_number() {
        return live_number;
    }

    public String getUtime() {
        return utime;
    }

    public Long getCtime() {
        return ctime;
    }

    public Integer getVideo_order_count() {
        return video_order_count;
    }

    public Integer getStatus() {
        return status;
    }

    public String getDevices() {
        return devices;
    }

    public String getFullcategorypath() {
        return fullcategorypath;
    }

    public Long getStartTime() {
        return startTime;
    }

    public String getTeacherPic() {
        return teacherPic;
    }

    public String getCategory() {
        return category;
    }

    public Integer getLive_type() {
        return live_type;
    }

    public String getTeacherUid() {
        return TeacherUid;
    }
}
