/*
 * Holds one response that groups a category's lessons into two lists, recorded videos and live
 * sessions, on top of the shared BaseEntity fields, and lets the whole tree pass between Android
 * components as a Parcel. ClassCategoryEntity2 writes the BaseEntity part and then its ClassInfo.
 * ClassInfo writes the video list and then the live list, and each RecordInfo and LiveInfo writes
 * its own fields. Every Parcel constructor reads in exactly the order its writeToParcel writes, so
 * a field added on one side must be added at the same position on the other. Both item classes
 * also report a list item type taken from LessonType, so they can share one multi-type list.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.enums.LessonType;

import java.util.List;

public class ClassCategoryEntity2 extends BaseEntity implements Parcelable {

    /**
     * Null until set or read from a parcel. writeToParcel passes it through writeParcelable, which
     * records a null so the Parcel constructor reads it back as null.
     */
    public ClassInfo data;


    /**
     * Container for the two lesson lists. Its parcel form is the video list followed by the live
     * list, each written as a length-prefixed typed list.
     */
    public static class ClassInfo implements Parcelable {
        public List<RecordInfo> video;
        public List<LiveInfo> live;


        public List<RecordInfo> getVideo() {
            return video;
        }

        public void setVideo(List<RecordInfo> video) {
            this.video = video;
        }

        public List<LiveInfo> getLive() {
            return live;
        }

        public void setLive(List<LiveInfo> live) {
            this.live = live;
        }

        /**
         * Leaves both lists null, so readers of video and live should expect null until a setter
         * or the Parcel constructor fills them.
         */
        public ClassInfo() {
        }

        /**
         * Reads the lists in the same order writeToParcel writes them. createTypedArrayList
         * returns null when the written list was null, so a null list comes back as null and not
         * as an empty list. Example: two recorded items and a null live list are written as count
         * 2, the two records, then -1; reading gives a two-element video list and a null live
         * list.
         */
        public ClassInfo(Parcel in) {
            this.video = in.createTypedArrayList(RecordInfo.CREATOR);
            this.live = in.createTypedArrayList(LiveInfo.CREATOR);
        }

        /**
         * Used by readParcelable in the outer class and by the framework to rebuild a ClassInfo.
         * newArray only allocates an array whose slots are all null.
         */
        public static final Creator<ClassInfo> CREATOR = new Creator<ClassInfo>() {
            @Override
            public ClassInfo createFromParcel(Parcel source) {
                return new ClassInfo(source);
            }

            @Override
            public ClassInfo[] newArray(int size) {
                return new ClassInfo[size];
            }
        };

        /**
         * Returns 0, the flag value that declares no file descriptors in the flattened content.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order matters here. The constructor takes the first typed list as video and the
            // second as live, so swapping these two lines would mix up the lists and read each
            // item's fields with the wrong layout.
            dest.writeTypedList(this.video);
            dest.writeTypedList(this.live);
        }

        /**
         * One live session entry. Boxed fields go through writeValue and readValue, which store a
         * type tag so a null survives the round trip. The two primitive fields, status and auth,
         * use writeInt and readInt and hold 0 until set.
         */
        public static class LiveInfo implements Parcelable, MultiItemEntity {

            public Integer id;
            public String video_title;
            public String cover;
            public Integer teacher_id;
            public Integer agencyId;
            public Float v_price;
            public int status;
            public Integer live_number;
            public Integer learn;
            public String devices;
            public String roomId;
            public Integer is_vip_free;
            public Integer lesson_type;
            public Integer live_type;
            public int auth;
            public Long startTime;
            public String teacherName;
            public String TeacherUid;
            public String teacherPic;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getVideo_title() {
                return video_title;
            }

            public void setVideo_title(String video_title) {
                this.video_title = video_title;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public Integer getTeacher_id() {
                return teacher_id;
            }

            public void setTeacher_id(Integer teacher_id) {
                this.teacher_id = teacher_id;
            }

            public Integer getAgencyId() {
                return agencyId;
            }

            public void setAgencyId(Integer agencyId) {
                this.agencyId = agencyId;
            }

            public Float getV_price() {
                return v_price;
            }

            public void setV_price(Float v_price) {
                this.v_price = v_price;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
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

            public String getDevices() {
                return devices;
            }

            public void setDevices(String devices) {
                this.devices = devices;
            }

            public String getRoomId() {
                return roomId;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public Integer getIs_vip_free() {
                return is_vip_free;
            }

            public void setIs_vip_free(Integer is_vip_free) {
                this.is_vip_free = is_vip_free;
            }

            public Integer getLesson_type() {
                return lesson_type;
            }

            public void setLesson_type(Integer lesson_type) {
                this.lesson_type = lesson_type;
            }

            public Integer getLive_type() {
                return live_type;
            }

            public void setLive_type(Integer live_type) {
                this.live_type = live_type;
            }

            public int getAuth() {
                return auth;
            }

            public void setAuth(int auth) {
                this.auth = auth;
            }

            public Long getStartTime() {
                return startTime;
            }

            public void setStartTime(Long startTime) {
                this.startTime = startTime;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public String getTeacherUid() {
                return TeacherUid;
            }

            public void setTeacherUid(String TeacherUid) {
                this.TeacherUid = TeacherUid;
            }

            public String getTeacherPic() {
                return teacherPic;
            }

            public void setTeacherPic(String teacherPic) {
                this.teacherPic = teacherPic;
            }

            /**
             * Leaves every boxed field null and status and auth at 0.
             */
            public LiveInfo() {
            }

            /**
             * Rebuilds a LiveInfo in writeToParcel's order, which is not the declaration order:
             * status is read after learn, not after v_price. Each readValue result is cast to the
             * field's boxed type, so the writer must keep storing that same type at that same
             * position, or the cast throws.
             */
            public LiveInfo(Parcel in) {
                this.id = (Integer) in.readValue(Integer.class.getClassLoader());
                this.video_title = in.readString();
                this.cover = in.readString();
                this.teacher_id = (Integer) in.readValue(Integer.class.getClassLoader());
                this.agencyId = (Integer) in.readValue(Integer.class.getClassLoader());
                this.v_price = (Float) in.readValue(Float.class.getClassLoader());
                this.live_number = (Integer) in.readValue(Integer.class.getClassLoader());
                this.learn = (Integer) in.readValue(Integer.class.getClassLoader());
                this.status = in.readInt();
                this.devices = in.readString();
                this.roomId = in.readString();
                this.is_vip_free = (Integer) in.readValue(Integer.class.getClassLoader());
                this.lesson_type = (Integer) in.readValue(Integer.class.getClassLoader());
                this.live_type = (Integer) in.readValue(Integer.class.getClassLoader());
                this.auth = in.readInt();
                this.startTime = (Long) in.readValue(Long.class.getClassLoader());
                this.teacherName = in.readString();
                this.TeacherUid = in.readString();
                this.teacherPic = in.readString();
            }

            public static final Creator<LiveInfo> CREATOR = new Creator<LiveInfo>() {
                @Override
                public LiveInfo createFromParcel(Parcel source) {
                    return new LiveInfo(source);
                }

                @Override
                public LiveInfo[] newArray(int size) {
                    return new LiveInfo[size];
                }
            };

            /**
             * Returns the ordinal of LESSON_TYPE_LIVE as the item type that a multi-type list
             * adapter uses to pick a layout. The number follows the constant's position in
             * LessonType, so reordering that enum's constants changes what this returns.
             */
            @Override
            public int getItemType() {
                return LessonType.LESSON_TYPE_LIVE.ordinal();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This write order is the layout shared with the Parcel constructor. Any new field
                // has to be added at the matching position in both methods.
                dest.writeValue(this.id);
                dest.writeString(this.video_title);
                dest.writeString(this.cover);
                dest.writeValue(this.teacher_id);
                dest.writeValue(this.agencyId);
                dest.writeValue(this.v_price);
                dest.writeValue(this.live_number);
                dest.writeValue(this.learn);
                dest.writeInt(this.status);
                dest.writeString(this.devices);
                dest.writeString(this.roomId);
                dest.writeValue(this.is_vip_free);
                dest.writeValue(this.lesson_type);
                dest.writeValue(this.live_type);
                dest.writeInt(this.auth);
                dest.writeValue(this.startTime);
                dest.writeString(this.teacherName);
                dest.writeString(this.TeacherUid);
                dest.writeString(this.teacherPic);
            }
        }


        /**
         * One recorded lesson entry, split the same way as LiveInfo. Boxed fields travel through
         * writeValue so a null is kept, while way, auth and fileNums are primitives written with
         * writeInt that hold 0 until set.
         */
        public static class RecordInfo implements Parcelable, MultiItemEntity {
            public Integer id;
            public Integer agencyId;
            public String video_title;
            public String cover;
            public Float v_price;
            public Integer learn;
            public Integer is_vip_free;
            public Integer is_best;
            public String teacherName;
            public int way;
            public int auth;
            public int fileNums;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public Integer getAgencyId() {
                return agencyId;
            }

            public void setAgencyId(Integer agencyId) {
                this.agencyId = agencyId;
            }

            public String getVideo_title() {
                return video_title;
            }

            public void setVideo_title(String video_title) {
                this.video_title = video_title;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public Float getV_price() {
                return v_price;
            }

            public void setV_price(Float v_price) {
                this.v_price = v_price;
            }

            public Integer getLearn() {
                return learn;
            }

            public void setLearn(Integer learn) {
                this.learn = learn;
            }

            public Integer getIs_vip_free() {
                return is_vip_free;
            }

            public void setIs_vip_free(Integer is_vip_free) {
                this.is_vip_free = is_vip_free;
            }

            public Integer getIs_best() {
                return is_best;
            }

            public void setIs_best(Integer is_best) {
                this.is_best = is_best;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public int getWay() {
                return way;
            }

            public void setWay(int way) {
                this.way = way;
            }

            public int getAuth() {
                return auth;
            }

            public void setAuth(int auth) {
                this.auth = auth;
            }

            public int getFileNums() {
                return fileNums;
            }

            public void setFileNums(int fileNums) {
                this.fileNums = fileNums;
            }

            public RecordInfo() {
            }

            /**
             * Reads fields in exactly the order writeToParcel writes them, which here matches the
             * declaration order. The last three are read as plain ints to match writeInt on the
             * writing side.
             */
            public RecordInfo(Parcel in) {
                this.id = (Integer) in.readValue(Integer.class.getClassLoader());
                this.agencyId = (Integer) in.readValue(Integer.class.getClassLoader());
                this.video_title = in.readString();
                this.cover = in.readString();
                this.v_price = (Float) in.readValue(Float.class.getClassLoader());
                this.learn = (Integer) in.readValue(Integer.class.getClassLoader());
                this.is_vip_free = (Integer) in.readValue(Integer.class.getClassLoader());
                this.is_best = (Integer) in.readValue(Integer.class.getClassLoader());
                this.teacherName = in.readString();
                this.way = in.readInt();
                this.auth = in.readInt();
                this.fileNums = in.readInt();
            }

            public static final Creator<RecordInfo> CREATOR = new Creator<RecordInfo>() {
                @Override
                public RecordInfo createFromParcel(Parcel source) {
                    return new RecordInfo(source);
                }

                @Override
                public RecordInfo[] newArray(int size) {
                    return new RecordInfo[size];
                }
            };

            /**
             * Returns LESSON_TYPE_RECORD's ordinal. Because it comes from a different constant of
             * the same enum than LiveInfo's value, a list holding both kinds of item can tell them
             * apart.
             */
            @Override
            public int getItemType() {
                return LessonType.LESSON_TYPE_RECORD.ordinal();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeValue(this.id);
                dest.writeValue(this.agencyId);
                dest.writeString(this.video_title);
                dest.writeString(this.cover);
                dest.writeValue(this.v_price);
                dest.writeValue(this.learn);
                dest.writeValue(this.is_vip_free);
                dest.writeValue(this.is_best);
                dest.writeString(this.teacherName);
                dest.writeInt(this.way);
                dest.writeInt(this.auth);
                dest.writeInt(this.fileNums);
            }
        }
    }

    /**
     * Leaves data null until it is set or read from a parcel.
     */
    public ClassCategoryEntity2() {
    }

    /**
     * Reads the BaseEntity fields first through super(in) and then the ClassInfo, mirroring
     * writeToParcel, and must stay in step with it. readParcelable uses ClassInfo's class loader
     * to find the CREATOR from the class name that writeParcelable stored.
     */
    public ClassCategoryEntity2(Parcel in) {
        super(in);
        this.data = in.readParcelable(ClassInfo.class.getClassLoader());
    }

    /**
     * Entry point for rebuilding the whole response, including both nested lists, from a parcel.
     */
    public static final Creator<ClassCategoryEntity2> CREATOR = new Creator<ClassCategoryEntity2>() {
        @Override
        public ClassCategoryEntity2 createFromParcel(Parcel source) {
            return new ClassCategoryEntity2(source);
        }

        @Override
        public ClassCategoryEntity2[] newArray(int size) {
            return new ClassCategoryEntity2[size];
        }
    };

    public ClassInfo getData() {
        return data;
    }

    public void setData(ClassInfo data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes its fields first. The ClassInfo then goes in together with its
        // class name, which readParcelable needs in order to locate ClassInfo.CREATOR.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }
}
