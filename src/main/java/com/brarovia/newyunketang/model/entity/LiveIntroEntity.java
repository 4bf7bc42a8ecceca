/*
 * Carries a live session's introduction and teacher details as a Parcelable payload.
 * LiveIntroEntity holds one LiveIntro in data and hands parceling to it. LiveIntro writes six
 * fields in a fixed order, and its Parcel constructor reads them back in that same order. The two
 * Integer ids use writeValue/readValue, so a null id survives the round trip, while the four
 * strings use writeString/readString, which also keep null.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveIntroEntity extends BaseEntity implements Parcelable {

    public LiveIntro data;

    public LiveIntroEntity() {
    }

    public LiveIntro getData() {
        return data;
    }

    public void setData(LiveIntro data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null data is written as a null marker and reads back as null.
        dest.writeParcelable(this.data, flags);
    }

    public LiveIntroEntity(Parcel in) {
        // LiveIntro's loader resolves the nested Parcelable; this must pair with the
        // writeParcelable call in writeToParcel.
        this.data = in.readParcelable(LiveIntro.class.getClassLoader());
    }

    public static final Creator<LiveIntroEntity> CREATOR = new Creator<LiveIntroEntity>() {
        @Override
        public LiveIntroEntity createFromParcel(Parcel source) {
            return new LiveIntroEntity(source);
        }

        @Override
        public LiveIntroEntity[] newArray(int size) {
            return new LiveIntroEntity[size];
        }
    };


    public static class LiveIntro implements Parcelable {

        public String video_intro;
        /**
         * teacher_id and uid are boxed and may be null.
         */
        public Integer teacher_id;
        public Integer uid;
        public String teacherName;
        public String teacherPic;
        public String teacherIntro;

        public LiveIntro() {
        }

        public String getVideo_intro() {
            return video_intro;
        }

        public void setVideo_intro(String video_intro) {
            this.video_intro = video_intro;
        }

        public Integer getTeacher_id() {
            return teacher_id;
        }

        public void setTeacher_id(Integer teacher_id) {
            this.teacher_id = teacher_id;
        }

        public Integer getUid() {
            return uid;
        }

        public void setUid(Integer uid) {
            this.uid = uid;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getTeacherPic() {
            return teacherPic;
        }

        public void setTeacherPic(String teacherPic) {
            this.teacherPic = teacherPic;
        }

        public String getTeacherIntro() {
            return teacherIntro;
        }

        public void setTeacherIntro(String teacherIntro) {
            this.teacherIntro = teacherIntro;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Wire order is video_intro, teacher_id, uid, teacherName, teacherPic, teacherIntro.
            // Swapping teacher_id and uid here without the same change in the Parcel constructor
            // would give each id the other's value.
            dest.writeString(this.video_intro);
            dest.writeValue(this.teacher_id);
            dest.writeValue(this.uid);
            dest.writeString(this.teacherName);
            dest.writeString(this.teacherPic);
            dest.writeString(this.teacherIntro);
        }

        /**
         * Reads in the same order writeToParcel writes; both ids are cast from readValue, which
         * returns null where null was written.
         */
        public LiveIntro(Parcel in) {
            this.video_intro = in.readString();
            this.teacher_id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.uid = (Integer) in.readValue(Integer.class.getClassLoader());
            this.teacherName = in.readString();
            this.teacherPic = in.readString();
            this.teacherIntro = in.readString();
        }

        public static final Creator<LiveIntro> CREATOR = new Creator<LiveIntro>() {
            @Override
            public LiveIntro createFromParcel(Parcel source) {
                return new LiveIntro(source);
            }

            @Override
            public LiveIntro[] newArray(int size) {
                return new LiveIntro[size];
            }
        };
    }
}
