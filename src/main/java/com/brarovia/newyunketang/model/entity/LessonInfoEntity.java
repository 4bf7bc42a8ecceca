/*
 * Holds a lesson's info payload and lets it pass between Android components as a Parcel.
 * LessonInfoEntity wraps one LessonInfo in data and delegates parceling to it. LessonInfo writes
 * its 22 fields in declaration order, and its Parcel constructor must read them back in exactly
 * that order. The int fields come back as numbers, while the Integer and Float fields travel
 * through writeValue/readValue and keep null. The accessors only read or assign fields.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LessonInfoEntity extends BaseEntity implements Parcelable {

    /**
     * The framework uses this to rebuild the entity; newArray returns a null-filled array of the
     * requested size.
     */
    public static final Creator<LessonInfoEntity> CREATOR = new Creator<LessonInfoEntity>() {
        @Override
        public LessonInfoEntity createFromParcel(Parcel in) {
            return new LessonInfoEntity(in);
        }

        @Override
        public LessonInfoEntity[] newArray(int size) {
            return new LessonInfoEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Delegates to LessonInfo.writeToParcel; a null data is written as a null marker that
        // readParcelable turns back into null.
        dest.writeParcelable(this.data, flags);
    }

    public LessonInfoEntity(Parcel in) {
        // LessonInfo's class loader lets the nested Parcelable be found; this pairs with the
        // writeParcelable call in writeToParcel.
        this.data = in.readParcelable(LessonInfo.class.getClassLoader());
    }

    public static class LessonInfo implements Parcelable {

        /**
         * The six int fields (id, teacher, is_best, is_collection, is_open_android, is_open_ios)
         * default to 0 and cannot hold null.
         */
        public int id;
        public int teacher;
        public String video_title;
        public String video_intro;
        public String cover;
        public int is_best;
        /**
         * onLearn and the other boxed fields may be null; they are parceled with writeValue, so
         * null survives the round trip.
         */
        public Integer onLearn;
        /**
         * v_price is a Float, and the Parcel constructor casts readValue to Float; changing it to
         * another boxed type on only one side would make that cast fail.
         */
        public Float v_price;
        public int is_collection;
        public String teacherName;
        public String intro;
        public String teacherPic;
        public Integer auth;
        public Integer download;
        public Integer watch_online;
        public String deadline;
        public Integer number;
        public Integer used;
        public int is_open_android;
        public int is_open_ios;
        public String infotext;
        /**
         * WaterUploadTime is the last field on the wire, so any new field must be appended after
         * it in both writeToParcel and the Parcel constructor.
         */
        public String WaterUploadTime;

        public LessonInfo() {
        }

        /**
         * Mirrors writeToParcel step for step. The seventh slot is onLearn and the eighth is
         * v_price; dropping the onLearn read would cast v_price's Float to Integer and throw
         * ClassCastException.
         */
        public LessonInfo(Parcel in) {
            this.id = in.readInt();
            this.teacher = in.readInt();
            this.video_title = in.readString();
            this.video_intro = in.readString();
            this.cover = in.readString();
            this.is_best = in.readInt();
            this.onLearn = (Integer) in.readValue(Integer.class.getClassLoader());
            this.v_price = (Float) in.readValue(Float.class.getClassLoader());
            this.is_collection = in.readInt();
            this.teacherName = in.readString();
            this.intro = in.readString();
            this.teacherPic = in.readString();
            this.auth = (Integer) in.readValue(Integer.class.getClassLoader());
            this.download = (Integer) in.readValue(Integer.class.getClassLoader());
            this.watch_online = (Integer) in.readValue(Integer.class.getClassLoader());
            this.deadline = in.readString();
            this.number = (Integer) in.readValue(Integer.class.getClassLoader());
            this.used = (Integer) in.readValue(Integer.class.getClassLoader());
            this.is_open_android = in.readInt();
            this.is_open_ios = in.readInt();
            this.infotext = in.readString();
            this.WaterUploadTime = in.readString();
        }

        /**
         * Declared after the constructor here, but member order does not affect how the framework
         * finds CREATOR.
         */
        public static final Creator<LessonInfo> CREATOR = new Creator<LessonInfo>() {
            @Override
            public LessonInfo createFromParcel(Parcel in) {
                return new LessonInfo(in);
            }

            @Override
            public LessonInfo[] newArray(int size) {
                return new LessonInfo[size];
            }
        };

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTeacher() {
            return teacher;
        }

        public void setTeacher(int teacher) {
            this.teacher = teacher;
        }

        public String getVideo_title() {
            return video_title;
        }

        public void setVideo_title(String video_title) {
            this.video_title = video_title;
        }

        public String getVideo_intro() {
            return video_intro;
        }

        public void setVideo_intro(String video_intro) {
            this.video_intro = video_intro;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getIs_best() {
            return is_best;
        }

        public void setIs_best(int is_best) {
            this.is_best = is_best;
        }

        public Integer getOnLearn() {
            return onLearn;
        }

        public void setOnLearn(Integer onLearn) {
            this.onLearn = onLearn;
        }

        public Float getV_price() {
            return v_price;
        }

        public void setV_price(Float v_price) {
            this.v_price = v_price;
        }

        public int getIs_collection() {
            return is_collection;
        }

        public void setIs_collection(int is_collection) {
            this.is_collection = is_collection;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getTeacherPic() {
            return teacherPic;
        }

        public void setTeacherPic(String teacherPic) {
            this.teacherPic = teacherPic;
        }

        public Integer getAuth() {
            return auth;
        }

        public void setAuth(Integer auth) {
            this.auth = auth;
        }

        public Integer getDownload() {
            return download;
        }

        public void setDownload(Integer download) {
            this.download = download;
        }

        public Integer getWatch_online() {
            return watch_online;
        }

        public void setWatch_online(Integer watch_online) {
            this.watch_online = watch_online;
        }

        public String getDeadline() {
            return deadline;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }

        public Integer getNumber() {
            return number;
        }

        public void setNumber(Integer number) {
            this.number = number;
        }

        public Integer getUsed() {
            return used;
        }

        public void setUsed(Integer used) {
            this.used = used;
        }

        public int getIs_open_android() {
            return is_open_android;
        }

        public void setIs_open_android(int is_open_android) {
            this.is_open_android = is_open_android;
        }

        public int getIs_open_ios() {
            return is_open_ios;
        }

        public void setIs_open_ios(int is_open_ios) {
            this.is_open_ios = is_open_ios;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Wire order is 22 fields from id to WaterUploadTime. Each field uses the call its type
         * needs: writeInt for int, writeString for String and writeValue for boxed numbers.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.teacher);
            dest.writeString(this.video_title);
            dest.writeString(this.video_intro);
            dest.writeString(this.cover);
            dest.writeInt(this.is_best);
            dest.writeValue(this.onLearn);
            dest.writeValue(this.v_price);
            dest.writeInt(this.is_collection);
            dest.writeString(this.teacherName);
            dest.writeString(this.intro);
            dest.writeString(this.teacherPic);
            dest.writeValue(this.auth);
            dest.writeValue(this.download);
            dest.writeValue(this.watch_online);
            dest.writeString(this.deadline);
            dest.writeValue(this.number);
            dest.writeValue(this.used);
            dest.writeInt(this.is_open_android);
            dest.writeInt(this.is_open_ios);
            dest.writeString(this.infotext);
            dest.writeString(this.WaterUploadTime);
        }

        /**
         * The infotext and WaterUploadTime accessors sit after the Parcelable methods but, like
         * the others, only read or assign.
         */
        public String getInfotext() {
            return infotext;
        }

        public void setInfotext(String infotext) {
            this.infotext = infotext;
        }

        public String getWaterUploadTime() {
            return WaterUploadTime;
        }

        public void setWaterUploadTime(String waterUploadTime) {
            WaterUploadTime = waterUploadTime;
        }
    }

    /**
     * The single payload; it stays null after the no-argument constructor until setData assigns
     * it.
     */
    public LessonInfo data;

    public LessonInfoEntity() {
    }

    public LessonInfo getData() {
        return data;
    }

    public void setData(LessonInfo data) {
        this.data = data;
    }
}
