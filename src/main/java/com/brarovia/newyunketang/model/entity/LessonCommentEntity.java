/*
 * Carries a lesson's score and its comments as one nested Parcelable structure. The entity writes
 * BaseEntity's fields, then a CommentScoreInfo as a single Parcelable. That object in turn writes
 * its float score followed by a typed list of CommentInfo rows. The Parcel constructors read the
 * same values back in the same order.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Comments of a lesson with its score.
 */
public class LessonCommentEntity extends BaseEntity implements Parcelable {

    /**
     * Written with writeParcelable, which also records the class name, so this field can be null
     * and is read back as null.
     */
    public CommentScoreInfo data;

    public LessonCommentEntity() {
    }

    public LessonCommentEntity(Parcel in) {
        super(in);
        // Passes CommentScoreInfo's class loader so readParcelable can resolve the class name that
        // writeParcelable stored.
        this.data = in.readParcelable(CommentScoreInfo.class.getClassLoader());
    }

    public CommentScoreInfo getData() {
        return data;
    }

    public void setData(CommentScoreInfo data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The flags are passed down so the nested write receives the same hint as the outer call.
        dest.writeParcelable(this.data, flags);
    }

    public static final Creator<LessonCommentEntity> CREATOR = new Creator<LessonCommentEntity>() {
        @Override
        public LessonCommentEntity createFromParcel(Parcel source) {
            return new LessonCommentEntity(source);
        }

        @Override
        public LessonCommentEntity[] newArray(int size) {
            return new LessonCommentEntity[size];
        }
    };

    /**
     * Pairs a score for the lesson with the list of its comments.
     */
    public static class CommentScoreInfo implements Parcelable {

        public float score;
        public List<CommentInfo> list;

        public CommentScoreInfo() {
        }

        /**
         * Reads the float, then the list, matching writeToParcel. If only one side were reordered,
         * the list read would start at the float's bytes.
         */
        public CommentScoreInfo(Parcel in) {
            this.score = in.readFloat();
            this.list = in.createTypedArrayList(CommentInfo.CREATOR);
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public List<CommentInfo> getList() {
            return list;
        }

        public void setList(List<CommentInfo> list) {
            this.list = list;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeFloat(this.score);
            dest.writeTypedList(this.list);
        }

        public static final Creator<CommentScoreInfo> CREATOR = new Creator<CommentScoreInfo>() {
            @Override
            public CommentScoreInfo createFromParcel(Parcel source) {
                return new CommentScoreInfo(source);
            }

            @Override
            public CommentScoreInfo[] newArray(int size) {
                return new CommentScoreInfo[size];
            }
        };

        /**
         * One comment row with six fields. The Parcel constructor and writeToParcel must keep the
         * same sequence: String, float, String, long, String, String.
         */
        public static class CommentInfo implements Parcelable {

            public String face;
            public float score;
            public String nickname;
            /**
             * A long, carried through writeLong and readLong without narrowing; its unit is not
             * fixed by this class.
             */
            public long ctime;
            public String content;
            public String respond;

            public CommentInfo() {
            }

            /**
             * Any field added to this class needs a read here at the same position as its write
             * below, or every following field shifts.
             */
            public CommentInfo(Parcel in) {
                this.face = in.readString();
                this.score = in.readFloat();
                this.nickname = in.readString();
                this.ctime = in.readLong();
                this.content = in.readString();
                this.respond = in.readString();
            }

            public String getFace() {
                return face;
            }

            public void setFace(String face) {
                this.face = face;
            }

            public float getScore() {
                return score;
            }

            public void setScore(float score) {
                this.score = score;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public long getCtime() {
                return ctime;
            }

            public void setCtime(long ctime) {
                this.ctime = ctime;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getRespond() {
                return respond;
            }

            public void setRespond(String respond) {
                this.respond = respond;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.face);
                dest.writeFloat(this.score);
                dest.writeString(this.nickname);
                dest.writeLong(this.ctime);
                dest.writeString(this.content);
                dest.writeString(this.respond);
            }

            public static final Creator<CommentInfo> CREATOR = new Creator<CommentInfo>() {
                @Override
                public CommentInfo createFromParcel(Parcel source) {
                    return new CommentInfo(source);
                }

                @Override
                public CommentInfo[] newArray(int size) {
                    return new CommentInfo[size];
                }
            };
        }
    }
}
