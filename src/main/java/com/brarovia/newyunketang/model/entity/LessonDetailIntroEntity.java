/*
 * Holds the course-detail introduction payload and lets it travel between Android components as a
 * Parcel. The outer entity carries one LessonDetailIntroInfo in data and hands parceling to it.
 * The inner class writes its 19 fields in a fixed order, and its Parcel constructor reads them
 * back in that same order. Boxed Integer and Long fields go through writeValue/readValue, so a
 * null survives the round trip, while the int fields are written raw and come back as numbers. Any
 * new field must be added at matching positions in both writeToParcel and the Parcel constructor.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description:课程详情介绍页
 */
public class LessonDetailIntroEntity extends BaseEntity implements Parcelable {
    /**
     * The framework uses this to rebuild the entity from a Parcel; newArray gives a null-filled
     * array of the requested size.
     */
    public static final Creator<LessonDetailIntroEntity> CREATOR = new Creator<LessonDetailIntroEntity>() {
        @Override
        public LessonDetailIntroEntity createFromParcel(Parcel in) {
            return new LessonDetailIntroEntity(in);
        }

        @Override
        public LessonDetailIntroEntity[] newArray(int size) {
            return new LessonDetailIntroEntity[size];
        }
    };

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only data crosses the parcel; a null data is written as a null marker and reads back as
        // null.
        dest.writeParcelable(this.data, flags);
    }

    public LessonDetailIntroEntity(Parcel in) {
        // The inner class's loader is passed so the nested Parcelable can be resolved; this must
        // pair with the writeParcelable call in writeToParcel.
        this.data = in.readParcelable(LessonDetailIntroInfo.class.getClassLoader());
    }

    /**
     * A flat record of introduction fields; the getters and setters below only read or assign the
     * public fields.
     */
    public static class LessonDetailIntroInfo implements Parcelable {
        public static final Creator<LessonDetailIntroInfo> CREATOR = new Creator<LessonDetailIntroInfo>() {
            @Override
            public LessonDetailIntroInfo createFromParcel(Parcel in) {
                return new LessonDetailIntroInfo(in);
            }

            @Override
            public LessonDetailIntroInfo[] newArray(int size) {
                return new LessonDetailIntroInfo[size];
            }
        };
        public String intro;//介绍
        public String Tid;//讲师id
        public Integer agencyId;
        public String TeacherIntro;//讲师简介
        public String TeacherPic;//讲师头像
        /**
         * isCollection, commentTotal and buyAuth are primitives, so where nothing is set they hold
         * 0, never null.
         */
        public int isCollection;//是否收藏
        public int commentTotal;//评论数量
        public int buyAuth;
        public String infotext;
        /**
         * The boxed fields from here on may be null; writeValue records a type tag before each
         * value, and readValue uses it to return null or the boxed number.
         */
        public Integer download;
        public Integer watch_online;
        public Integer live_type;
        public Integer auth;
        public Integer live_number;
        public Integer learn;
        /**
         * startTime is a Long, so the Parcel constructor casts readValue to Long; changing the
         * type on only one side would make that cast throw on read.
         */
        public Long startTime;
        public Integer status;
        public String TeacherUid;//老师uid
        public Integer overproof;

        public LessonDetailIntroInfo() {
        }

        /**
         * Sets only the live fields and the teacher uid. intro, Tid, TeacherIntro, TeacherPic,
         * infotext, agencyId, download, watch_online and overproof stay null, and isCollection,
         * commentTotal and buyAuth stay 0.
         */
        public LessonDetailIntroInfo(Integer live_type, Integer auth, Integer live_number, Integer learn, Long startTime, Integer status, String teacherUid) {
            this.live_type = live_type;
            this.auth = auth;
            this.live_number = live_number;
            this.learn = learn;
            this.startTime = startTime;
            this.status = status;
            this.TeacherUid = teacherUid;
        }

        /**
         * Reads strictly in the order writeToParcel writes. One read out of step shifts every
         * later field; for example, reading agencyId before Tid would treat a string slot as a
         * tagged value.
         */
        public LessonDetailIntroInfo(Parcel in) {
            this.intro = in.readString();
            this.Tid = in.readString();
            // readValue returns null where null was written, so the cast keeps agencyId nullable.
            this.agencyId = (Integer) in.readValue(Integer.class.getClassLoader());
            this.TeacherIntro = in.readString();
            this.TeacherPic = in.readString();
            this.isCollection = in.readInt();
            this.commentTotal = in.readInt();
            this.buyAuth = in.readInt();
            this.infotext = in.readString();
            this.download = (Integer) in.readValue(Integer.class.getClassLoader());
            this.watch_online = (Integer) in.readValue(Integer.class.getClassLoader());
            this.live_type = (Integer) in.readValue(Integer.class.getClassLoader());
            this.auth = (Integer) in.readValue(Integer.class.getClassLoader());
            this.live_number = (Integer) in.readValue(Integer.class.getClassLoader());
            this.learn = (Integer) in.readValue(Integer.class.getClassLoader());
            this.startTime = (Long) in.readValue(Long.class.getClassLoader());
            this.status = (Integer) in.readValue(Integer.class.getClassLoader());
            this.TeacherUid = in.readString();
            this.overproof = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * This order is the wire format: 19 fields from intro to overproof, mirroring the Parcel
         * constructor line for line.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null, and readString gives the null back.
            dest.writeString(intro);
            dest.writeString(Tid);
            dest.writeValue(agencyId);
            dest.writeString(TeacherIntro);
            dest.writeString(TeacherPic);
            dest.writeInt(isCollection);
            dest.writeInt(commentTotal);
            dest.writeInt(buyAuth);
            dest.writeString(infotext);
            dest.writeValue(download);
            dest.writeValue(watch_online);
            dest.writeValue(live_type);
            dest.writeValue(auth);
            dest.writeValue(live_number);
            dest.writeValue(learn);
            dest.writeValue(startTime);
            dest.writeValue(status);
            dest.writeString(TeacherUid);
            dest.writeValue(overproof);
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getTid() {
            return Tid;
        }

        public void setTid(String tid) {
            Tid = tid;
        }

        public Integer getAgencyId() {
            return agencyId;
        }

        public void setAgencyId(Integer agencyId) {
            this.agencyId = agencyId;
        }

        public String getTeacherIntro() {
            return TeacherIntro;
        }

        public void setTeacherIntro(String teacherIntro) {
            TeacherIntro = teacherIntro;
        }

        public String getTeacherPic() {
            return TeacherPic;
        }

        public void setTeacherPic(String teacherPic) {
            TeacherPic = teacherPic;
        }

        public int getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(int isCollection) {
            this.isCollection = isCollection;
        }

        public int getCommentTotal() {
            return commentTotal;
        }

        public void setCommentTotal(int commentTotal) {
            this.commentTotal = commentTotal;
        }

        public int getBuyAuth() {
            return buyAuth;
        }

        public void setBuyAuth(int buyAuth) {
            this.buyAuth = buyAuth;
        }

        public String getInfotext() {
            return infotext;
        }

        public void setInfotext(String infotext) {
            this.infotext = infotext;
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

        public Integer getLive_type() {
            return live_type;
        }

        public void setLive_type(Integer live_type) {
            this.live_type = live_type;
        }

        public Integer getAuth() {
            return auth;
        }

        public void setAuth(Integer auth) {
            this.auth = auth;
        }

        public Integer getLive_number() {
            return live_number;
        }

        public void setLive_number(Integer live_number) {
            this.live_number = live_number;
        }

        public Integer getLearn() {
            return learn;
        }

        public void setLearn(Integer learn) {
            this.learn = learn;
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

        public String getTeacherUid() {
            return TeacherUid;
        }

        public void setTeacherUid(String teacherUid) {
            TeacherUid = teacherUid;
        }

        public Integer getOverproof() {
            return overproof;
        }

        public void setOverproof(Integer overproof) {
            this.overproof = overproof;
        }

        @Override
        public String toString() {
            // Builds debug text of all 19 fields with string values in single quotes: a null intro
            // prints as intro='null', and an empty one as intro=''.
            return "LessonDetailIntroInfo{" +
                    "intro='" + intro + '\'' +
                    ", Tid='" + Tid + '\'' +
                    ", agencyId=" + agencyId +
                    ", TeacherIntro='" + TeacherIntro + '\'' +
                    ", TeacherPic='" + TeacherPic + '\'' +
                    ", isCollection=" + isCollection +
                    ", commentTotal=" + commentTotal +
                    ", buyAuth=" + buyAuth +
                    ", infotext='" + infotext + '\'' +
                    ", download=" + download +
                    ", watch_online=" + watch_online +
                    ", live_type=" + live_type +
                    ", auth=" + auth +
                    ", live_number=" + live_number +
                    ", learn=" + learn +
                    ", startTime=" + startTime +
                    ", status=" + status +
                    ", TeacherUid='" + TeacherUid + '\'' +
                    ", overproof=" + overproof +
                    '}';
        }
    }

    /**
     * The single payload of the outer entity; it stays null after the no-argument constructor
     * until setData assigns it.
     */
    public LessonDetailIntroInfo data;

    public LessonDetailIntroEntity() {
    }

    public LessonDetailIntroInfo getData() {
        return data;
    }

    public void setData(LessonDetailIntroInfo data) {
        this.data = data;
    }
}
