/*
 * Holds a response listing video entries with their teacher, price, access and chapter details,
 * and moves the whole tree through a Parcel. The outer list is written with writeList, so each
 * LocalVideoAuthInfo goes through writeValue along with its class name. On reading, it is rebuilt
 * through CREATOR, which is found with the class loader passed to readList. Each
 * LocalVideoAuthInfo writes its twenty-six scalar fields and then its chapter list in one fixed
 * order, which its Parcel constructor repeats. The chapters are ChapterBean entries carried with
 * writeTypedList.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class LocalVideoAuthEntity extends BaseEntity implements Parcelable {
    /**
     * Declared as a List, but after unparceling it is the ArrayList built in the Parcel
     * constructor.
     */
    public List<LocalVideoAuthInfo> data;

    public LocalVideoAuthEntity() {
    }

    /**
     * The list is created before reading because readList fills an existing list rather than
     * returning one; the class loader lets readValue resolve the LocalVideoAuthInfo class name
     * stored with each element.
     */
    public LocalVideoAuthEntity(Parcel in) {
        data = new ArrayList<>();
        // readList only adds elements while the stored count is positive, so a null data written
        // as count -1 comes back as an empty list, not null.
        in.readList(data, LocalVideoAuthInfo.class.getClassLoader());
    }

    public static final Creator<LocalVideoAuthEntity> CREATOR = new Creator<LocalVideoAuthEntity>() {
        @Override
        public LocalVideoAuthEntity createFromParcel(Parcel in) {
            return new LocalVideoAuthEntity(in);
        }

        @Override
        public LocalVideoAuthEntity[] newArray(int size) {
            return new LocalVideoAuthEntity[size];
        }
    };

    public List<LocalVideoAuthInfo> getData() {
        return data;
    }

    public void setData(List<LocalVideoAuthInfo> data) {
        this.data = data;
    }

    /**
     * Zero means no level of this tree writes file descriptors into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each element through writeValue, which records the element's class name
        // and then calls its writeToParcel; the constructor's readList resolves that per-element
        // name.
        dest.writeList(data);
    }

    /**
     * One video entry; flag-like values such as is_best, is_open_android and is_open_ios are
     * stored as strings and are not parsed here.
     */
    public static class LocalVideoAuthInfo implements Parcelable {
        public Integer id;
        public String teacher;
        public String video_title;
        public String teacher_id;
        public String video_intro;
        public String cover;
        public String is_best;
        public Integer onLearn;
        /**
         * v_price is a boxed Float, so a missing price stays null instead of 0.0 across the
         * parcel.
         */
        public Float v_price;
        public String uctime;
        public String download;
        public String watch_online;
        public String lecturer;
        /**
         * A primitive int, so it defaults to 0 and travels with writeInt and readInt; unlike the
         * boxed fields, it can never be null.
         */
        public int is_collection;
        public String teacherName;
        public String intro;
        public String teacherPic;
        public String way;
        public int auth;
        /**
         * Boxed so that an absent value can stay null; writeValue and readValue keep that null
         * across a parcel.
         */
        public Long deadline;
        public Integer number;
        public Integer used;
        public String is_open_android;
        public String is_open_ios;
        public String infotext;
        public String AuthCode;
        public List<ChapterBean> chapter;

        public LocalVideoAuthInfo() {
        }

        /**
         * Every read must line up with the matching write in writeToParcel, because the parcel is
         * a flat stream. Moving, adding or dropping one field on only one side shifts all later
         * fields, and readValue may then fail on an unexpected tag.
         */
        public LocalVideoAuthInfo(Parcel in) {
            id = (Integer) in.readValue(Integer.class.getClassLoader());
            teacher = in.readString();
            video_title = in.readString();
            teacher_id = in.readString();
            video_intro = in.readString();
            cover = in.readString();
            is_best = in.readString();
            onLearn = (Integer) in.readValue(Integer.class.getClassLoader());
            // A Float written by writeValue is read back as a Float, including null.
            v_price = (Float) in.readValue(Float.class.getClassLoader());
            uctime = in.readString();
            download = in.readString();
            watch_online = in.readString();
            lecturer = in.readString();
            // is_collection and auth use readInt because they were written with writeInt, with no
            // type tag; switching only one side to readValue breaks the stream.
            is_collection = in.readInt();
            teacherName = in.readString();
            intro = in.readString();
            teacherPic = in.readString();
            way = in.readString();
            auth = in.readInt();
            deadline = (Long) in.readValue(Long.class.getClassLoader());
            number = (Integer) in.readValue(Integer.class.getClassLoader());
            used = (Integer) in.readValue(Integer.class.getClassLoader());
            is_open_android = in.readString();
            is_open_ios = in.readString();
            infotext = in.readString();
            AuthCode = in.readString();
            // Chapters are read last, through ChapterBean.CREATOR, to match the writeTypedList at
            // the end of writeToParcel; a null chapter list comes back as null.
            chapter = in.createTypedArrayList(ChapterBean.CREATOR);
        }

        /**
         * Found through the class loader when the outer readList meets this class's name, and used
         * as the factory for each entry.
         */
        public static final Creator<LocalVideoAuthInfo> CREATOR = new Creator<LocalVideoAuthInfo>() {
            @Override
            public LocalVideoAuthInfo createFromParcel(Parcel in) {
                return new LocalVideoAuthInfo(in);
            }

            @Override
            public LocalVideoAuthInfo[] newArray(int size) {
                return new LocalVideoAuthInfo[size];
            }
        };

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getTeacher() {
            return teacher;
        }

        public void setTeacher(String teacher) {
            this.teacher = teacher;
        }

        public String getVideo_title() {
            return video_title;
        }

        public void setVideo_title(String video_title) {
            this.video_title = video_title;
        }

        public String getTeacher_id() {
            return teacher_id;
        }

        public void setTeacher_id(String teacher_id) {
            this.teacher_id = teacher_id;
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

        public String getIs_best() {
            return is_best;
        }

        public void setIs_best(String is_best) {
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

        public String getUctime() {
            return uctime;
        }

        public void setUctime(String uctime) {
            this.uctime = uctime;
        }

        public String getDownload() {
            return download;
        }

        public void setDownload(String download) {
            this.download = download;
        }

        public String getWatch_online() {
            return watch_online;
        }

        public void setWatch_online(String watch_online) {
            this.watch_online = watch_online;
        }

        public String getLecturer() {
            return lecturer;
        }

        public void setLecturer(String lecturer) {
            this.lecturer = lecturer;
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

        public String getWay() {
            return way;
        }

        public void setWay(String way) {
            this.way = way;
        }

        public int getAuth() {
            return auth;
        }

        public void setAuth(int auth) {
            this.auth = auth;
        }

        public Long getDeadline() {
            return deadline;
        }

        public void setDeadline(Long deadline) {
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

        public String getIs_open_android() {
            return is_open_android;
        }

        public void setIs_open_android(String is_open_android) {
            this.is_open_android = is_open_android;
        }

        public String getIs_open_ios() {
            return is_open_ios;
        }

        public void setIs_open_ios(String is_open_ios) {
            this.is_open_ios = is_open_ios;
        }

        public String getInfotext() {
            return infotext;
        }

        public void setInfotext(String infotext) {
            this.infotext = infotext;
        }

        public String getAuthCode() {
            return AuthCode;
        }

        public void setAuthCode(String authCode) {
            // No this. prefix is needed because the parameter authCode differs in case from the
            // field AuthCode.
            AuthCode = authCode;
        }

        public List<ChapterBean> getChapter() {
            return chapter;
        }

        public void setChapter(List<ChapterBean> chapter) {
            this.chapter = chapter;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(id);
            dest.writeString(teacher);
            dest.writeString(video_title);
            dest.writeString(teacher_id);
            dest.writeString(video_intro);
            dest.writeString(cover);
            dest.writeString(is_best);
            dest.writeValue(onLearn);
            dest.writeValue(v_price);
            dest.writeString(uctime);
            dest.writeString(download);
            dest.writeString(watch_online);
            dest.writeString(lecturer);
            dest.writeInt(is_collection);
            dest.writeString(teacherName);
            dest.writeString(intro);
            dest.writeString(teacherPic);
            dest.writeString(way);
            dest.writeInt(auth);
            dest.writeValue(deadline);
            dest.writeValue(number);
            dest.writeValue(used);
            dest.writeString(is_open_android);
            dest.writeString(is_open_ios);
            dest.writeString(infotext);
            dest.writeString(AuthCode);
            dest.writeTypedList(chapter);
        }

        /**
         * A chapter with a string id and a name; unlike the outer entry's Integer id, this id is a
         * String.
         */
        public static class ChapterBean implements Parcelable {
            public String id;
            public String name;

            public ChapterBean() {
            }

            /**
             * Reads id and then name, the same order writeToParcel uses.
             */
            public ChapterBean(Parcel in) {
                id = in.readString();
                name = in.readString();
            }

            /**
             * Used by createTypedArrayList in LocalVideoAuthInfo to rebuild each chapter without a
             * stored class name.
             */
            public static final Creator<ChapterBean> CREATOR = new Creator<ChapterBean>() {
                @Override
                public ChapterBean createFromParcel(Parcel in) {
                    return new ChapterBean(in);
                }

                @Override
                public ChapterBean[] newArray(int size) {
                    return new ChapterBean[size];
                }
            };

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(name);
            }
        }
    }
}
