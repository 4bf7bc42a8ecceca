/*
 * Holds the chapter list of a record lesson and makes each chapter a top-level row of an
 * expandable list whose children are VideoInfo items. The entity writes the base class's part and
 * then the typed list, and reading mirrors that order. Each chapter writes only its id and its
 * name.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Chapters of a record lesson.
 */
public class RecordLessonChapterEntity extends BaseEntity implements Parcelable {

    public List<ChapterInfo> data;

    public RecordLessonChapterEntity() {
    }

    public RecordLessonChapterEntity(Parcel in) {
        super(in);
        // Pairs with writeTypedList. It gives null when null was written, and otherwise a new list
        // whose elements are built by ChapterInfo.CREATOR.
        this.data = in.createTypedArrayList(ChapterInfo.CREATOR);
    }

    public List<ChapterInfo> getData() {
        return data;
    }

    public void setData(List<ChapterInfo> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.data);
    }

    public static final Creator<RecordLessonChapterEntity> CREATOR = new Creator<RecordLessonChapterEntity>() {
        @Override
        public RecordLessonChapterEntity createFromParcel(Parcel source) {
            return new RecordLessonChapterEntity(source);
        }

        @Override
        public RecordLessonChapterEntity[] newArray(int size) {
            return new RecordLessonChapterEntity[size];
        }
    };

    /**
     * Extends the adapter library's expandable item, so a chapter can hold VideoInfo children that
     * expand under it.
     */
    public static class ChapterInfo extends AbstractExpandableItem<RecordLessonVideoEntity.VideoInfo> implements MultiItemEntity, Parcelable {

        /**
         * Boxed so a missing id stays null. readValue and writeValue keep that null, which readInt
         * and writeInt could not.
         */
        public Integer id;
        public String name;

        public ChapterInfo() {
        }

        public ChapterInfo(Parcel in) {
            this.id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.name = in.readString();
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int getItemType() {
            // Row type for chapters. VideoInfo returns 1, so this value tells the two kinds of row
            // apart.
            return 0;
        }

        @Override
        public int getLevel() {
            // Level 0 puts chapters at the top of the expand tree.
            return 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only id and name are written. The children held by the expandable base class are
            // not, so a chapter rebuilt from a parcel holds none of its earlier videos.
            dest.writeValue(this.id);
            dest.writeString(this.name);
        }

        public static final Creator<ChapterInfo> CREATOR = new Creator<ChapterInfo>() {
            @Override
            public ChapterInfo createFromParcel(Parcel source) {
                return new ChapterInfo(source);
            }

            @Override
            public ChapterInfo[] newArray(int size) {
                return new ChapterInfo[size];
            }
        };
    }
}
