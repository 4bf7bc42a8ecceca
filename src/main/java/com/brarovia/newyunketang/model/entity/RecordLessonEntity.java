/*
 * Holds an answer made of a list of categories and a list of record lessons under data, and moves
 * it through a Parcel. Each level writes its fields in a set order and reads them back in the same
 * order. The entity writes the base class's part and then data, data writes cate and then list,
 * and each category writes its id and then its title. A field added at one level has to go into
 * both its Parcel constructor and its writeToParcel, at the same place.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.newyunketang.model.dto.RecordLessonInfo;

import java.util.List;

/**
 * Record lessons: the categories and one page of lessons.
 */
public class RecordLessonEntity extends BaseEntity implements Parcelable {

    public RecordLessonDto data;

    public RecordLessonEntity() {
    }

    public RecordLessonEntity(Parcel in) {
        super(in);
        // readParcelable gives null back if null was written, so data may be null after a round
        // trip.
        this.data = in.readParcelable(RecordLessonDto.class.getClassLoader());
    }

    public RecordLessonDto getData() {
        return data;
    }

    public void setData(RecordLessonDto data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    public static final Creator<RecordLessonEntity> CREATOR = new Creator<RecordLessonEntity>() {
        @Override
        public RecordLessonEntity createFromParcel(Parcel source) {
            return new RecordLessonEntity(source);
        }

        @Override
        public RecordLessonEntity[] newArray(int size) {
            return new RecordLessonEntity[size];
        }
    };

    /**
     * Payload with two typed lists, either of which may be null.
     */
    public static class RecordLessonDto implements Parcelable {

        public List<CateInfo> cate;
        public List<RecordLessonInfo> list;

        public RecordLessonDto() {
        }

        public RecordLessonDto(Parcel in) {
            // Reads cate before list, the order writeToParcel writes them. Swapping the two would
            // decode each list with the other one's CREATOR.
            this.cate = in.createTypedArrayList(CateInfo.CREATOR);
            this.list = in.createTypedArrayList(RecordLessonInfo.CREATOR);
        }

        public List<CateInfo> getCate() {
            return cate;
        }

        public void setCate(List<CateInfo> cate) {
            this.cate = cate;
        }

        public List<RecordLessonInfo> getList() {
            return list;
        }

        public void setList(List<RecordLessonInfo> list) {
            this.list = list;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeTypedList on null writes a marker, and createTypedArrayList turns that marker
            // back into null rather than an empty list.
            dest.writeTypedList(this.cate);
            dest.writeTypedList(this.list);
        }

        public static final Creator<RecordLessonDto> CREATOR = new Creator<RecordLessonDto>() {
            @Override
            public RecordLessonDto createFromParcel(Parcel source) {
                return new RecordLessonDto(source);
            }

            @Override
            public RecordLessonDto[] newArray(int size) {
                return new RecordLessonDto[size];
            }
        };

        /**
         * One category, made of its id and its title.
         */
        public static class CateInfo implements Parcelable {

            /**
             * Primitive int, so it has no null state and is 0 when never set.
             */
            public int zy_video_category_id;
            public String title;

            public CateInfo() {
            }

            public CateInfo(Parcel in) {
                // The readInt then readString order must match the writeInt then writeString order
                // below.
                this.zy_video_category_id = in.readInt();
                this.title = in.readString();
            }

            public int getZy_video_category_id() {
                return zy_video_category_id;
            }

            public void setZy_video_category_id(int zy_video_category_id) {
                this.zy_video_category_id = zy_video_category_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.zy_video_category_id);
                dest.writeString(this.title);
            }

            public static final Creator<CateInfo> CREATOR = new Creator<CateInfo>() {
                @Override
                public CateInfo createFromParcel(Parcel source) {
                    return new CateInfo(source);
                }

                @Override
                public CateInfo[] newArray(int size) {
                    return new CateInfo[size];
                }
            };
        }
    }
}
