/*
 * Carries five link strings and a tiKuHb string through Android Parcels, nested three levels deep.
 * ExamEntity writes its ExamInfo with writeParcelable. ExamInfo then writes tiKuHb followed by its
 * ExamUrlInfo the same way, and ExamUrlInfo writes its five strings in a fixed order. Each Parcel
 * constructor reads back exactly what the matching writeToParcel wrote, in the same order, so all
 * three levels must be changed in step.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 获取各种地址的信息
 */
public class ExamEntity extends BaseEntity implements Parcelable{
    /**
     * Null is allowed here: writeParcelable records a null marker and readParcelable then returns
     * null.
     */
    public ExamInfo data;

    public ExamInfo getData() {
        return data;
    }

    public void setData(ExamInfo data) {
        this.data = data;
    }

    public ExamEntity() {
    }

    public ExamEntity(Parcel in) {
        // Passing ExamInfo's class loader lets readParcelable find the class whose name
        // writeParcelable stored ahead of the fields.
        this.data = in.readParcelable(ExamInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<ExamEntity> CREATOR = new Parcelable.Creator<ExamEntity>() {
        @Override
        public ExamEntity createFromParcel(Parcel source) {
            return new ExamEntity(source);
        }

        @Override
        public ExamEntity[] newArray(int size) {
            return new ExamEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes ExamInfo's class name before its fields. The reader resolves that name through
        // the class loader instead of a fixed CREATOR.
        dest.writeParcelable(this.data, flags);
    }

    public static class ExamInfo implements Parcelable{
        /**
         * Written as a plain string, so a null value round-trips as null.
         */
        public String tiKuHb;
        public ExamUrlInfo url;

        public String getTiKuHb() {
            return tiKuHb;
        }

        public void setTiKuHb(String tiKuHb) {
            this.tiKuHb = tiKuHb;
        }

        public ExamUrlInfo getUrl() {
            return url;
        }

        public void setUrl(ExamUrlInfo url) {
            this.url = url;
        }

        public ExamInfo() {
        }

        /**
         * tiKuHb must be read before url, because writeToParcel writes it first.
         */
        public ExamInfo(Parcel in) {
            this.tiKuHb = in.readString();
            this.url = in.readParcelable(ExamUrlInfo.class.getClassLoader());
        }

        public static final Parcelable.Creator<ExamInfo> CREATOR = new Parcelable.Creator<ExamInfo>() {
            @Override
            public ExamInfo createFromParcel(Parcel source) {
                return new ExamInfo(source);
            }

            @Override
            public ExamInfo[] newArray(int size) {
                return new ExamInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.tiKuHb);
            // A null url is written as a null marker and comes back null from readParcelable.
            dest.writeParcelable(this.url, flags);
        }

        public static class ExamUrlInfo implements Parcelable{
            /**
             * 错题本
             */
            public String incorrect;
            /**
             * 题库
             */
            public String tiKu;
            /**
             * 组卷
             */
            public String paper;
            /**
             * 我的练习
             */
            public String myExam;
            /**
             * 我的收获
             */
            public String collect;

            public String getIncorrect() {
                return incorrect;
            }

            public void setIncorrect(String incorrect) {
                this.incorrect = incorrect;
            }

            public String getTiKu() {
                return tiKu;
            }

            public void setTiKu(String tiKu) {
                this.tiKu = tiKu;
            }

            public String getPaper() {
                return paper;
            }

            public void setPaper(String paper) {
                this.paper = paper;
            }

            public String getMyExam() {
                return myExam;
            }

            public void setMyExam(String myExam) {
                this.myExam = myExam;
            }

            public String getCollect() {
                return collect;
            }

            public void setCollect(String collect) {
                this.collect = collect;
            }

            public ExamUrlInfo() {
            }

            /**
             * Reads the strings in the order incorrect, tiKu, paper, myExam, collect. All five are
             * strings and nothing in the parcel says which is which. A change in order on either
             * side would therefore silently move one link into another field rather than fail.
             */
            public ExamUrlInfo(Parcel in) {
                this.incorrect = in.readString();
                this.tiKu = in.readString();
                this.paper = in.readString();
                this.myExam = in.readString();
                this.collect = in.readString();
            }

            /**
             * Android uses this to rebuild ExamUrlInfo from the bytes that ExamInfo.writeToParcel
             * nested inside its own.
             */
            public static final Parcelable.Creator<ExamUrlInfo> CREATOR = new Parcelable.Creator<ExamUrlInfo>() {
                @Override
                public ExamUrlInfo createFromParcel(Parcel source) {
                    return new ExamUrlInfo(source);
                }

                @Override
                public ExamUrlInfo[] newArray(int size) {
                    return new ExamUrlInfo[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.incorrect);
                dest.writeString(this.tiKu);
                dest.writeString(this.paper);
                dest.writeString(this.myExam);
                dest.writeString(this.collect);
            }
        }
    }
}
