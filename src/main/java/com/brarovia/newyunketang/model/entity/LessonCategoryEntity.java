/*
 * Holds a three-level lesson category tree and lets it cross Android component boundaries as a
 * Parcel. The root writes BaseEntity's fields and then a typed list of LessonLV1 nodes. Each
 * LessonLV1 writes its id, title and LessonLV2 children, and each LessonLV2 does the same with its
 * LessonLV3 leaves. One writeToParcel call on the root therefore walks the whole tree, and the
 * matching Parcel constructors rebuild it depth-first in the same order. LessonLV2 and LessonLV3
 * also report item types for the adapter library, with LessonLV2 acting as an expandable row over
 * LessonLV3 entries.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lesson categories in three levels.
 */
public class LessonCategoryEntity extends BaseEntity implements Parcelable {

    /**
     * Top level of the tree. It may be null: writeTypedList stores a null list as a marker, and
     * createTypedArrayList turns that marker back into null.
     */
    public List<LessonLV1> data;

    /**
     * No-argument constructor for building the object in code or by a deserializer; data stays
     * null until it is set.
     */
    public LessonCategoryEntity() {
    }

    /**
     * Reading must mirror writeToParcel: base fields first through super, then the list. Otherwise
     * every later value is read from the wrong offset.
     */
    public LessonCategoryEntity(Parcel in) {
        super(in);
        this.data = in.createTypedArrayList(LessonLV1.CREATOR);
    }

    public List<LessonLV1> getData() {
        return data;
    }

    public void setData(List<LessonLV1> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields are written before the list so the Parcel constructor, which calls super
        // first, finds them in the same place.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.data);
    }

    /**
     * Parcelable factory. createFromParcel delegates to the Parcel constructor, and newArray
     * supplies the typed array that Parcel needs for array reads.
     */
    public static final Creator<LessonCategoryEntity> CREATOR = new Creator<LessonCategoryEntity>() {
        @Override
        public LessonCategoryEntity createFromParcel(Parcel source) {
            return new LessonCategoryEntity(source);
        }

        @Override
        public LessonCategoryEntity[] newArray(int size) {
            return new LessonCategoryEntity[size];
        }
    };

    /**
     * First category level. It is not an adapter item itself; it only holds an id, a title and its
     * LessonLV2 children.
     */
    public static class LessonLV1 implements Parcelable {

        public int zy_video_category_id;
        public String title;
        public List<LessonLV2> childlist;

        public LessonLV1() {
        }

        /**
         * Starts with an empty, mutable child list so children can be added without a null check.
         * The no-argument constructor leaves childlist null instead.
         */
        public LessonLV1(int zy_video_category_id, String title) {
            this.zy_video_category_id = zy_video_category_id;
            this.title = title;
            this.childlist = new ArrayList<>();
        }

        /**
         * Field order here is int, String, list, exactly as writeToParcel writes them.
         */
        public LessonLV1(Parcel in) {
            this.zy_video_category_id = in.readInt();
            this.title = in.readString();
            this.childlist = in.createTypedArrayList(LessonLV2.CREATOR);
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

        public List<LessonLV2> getChildlist() {
            return childlist;
        }

        public void setChildlist(List<LessonLV2> childlist) {
            this.childlist = childlist;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.zy_video_category_id);
            dest.writeString(this.title);
            dest.writeTypedList(this.childlist);
        }

        public static final Creator<LessonLV1> CREATOR = new Creator<LessonLV1>() {
            @Override
            public LessonLV1 createFromParcel(Parcel source) {
                return new LessonLV1(source);
            }

            @Override
            public LessonLV1[] newArray(int size) {
                return new LessonLV1[size];
            }
        };

        /**
         * Second level, usable as an expandable adapter row whose children are LessonLV3 entries.
         */
        public static class LessonLV2 extends AbstractExpandableItem<LessonLV2.LessonLV3> implements MultiItemEntity, Parcelable {

            public int zy_video_category_id;
            public String title;
            /**
             * This class's own copy of the children. writeToParcel writes only the id, the title
             * and this list; no state held in the AbstractExpandableItem base is written.
             */
            public List<LessonLV3> childlist;

            public LessonLV2() {
            }

            public LessonLV2(int zy_video_category_id, String title) {
                this.zy_video_category_id = zy_video_category_id;
                this.title = title;
                this.childlist = new ArrayList<>();
            }

            public LessonLV2(Parcel in) {
                this.zy_video_category_id = in.readInt();
                this.title = in.readString();
                this.childlist = in.createTypedArrayList(LessonLV3.CREATOR);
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

            public List<LessonLV3> getChildlist() {
                return childlist;
            }

            public void setChildlist(List<LessonLV3> childlist) {
                this.childlist = childlist;
            }

            /**
             * Item type 0 marks a second-level row, while LessonLV3 returns 2. An adapter keyed on
             * these values can therefore pick a different layout for each level.
             */
            @Override
            public int getItemType() {
                return 0;
            }

            /**
             * Every second-level row reports expansion depth 0.
             */
            @Override
            public int getLevel() {
                return 0;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.zy_video_category_id);
                dest.writeString(this.title);
                dest.writeTypedList(this.childlist);
            }

            public static final Creator<LessonLV2> CREATOR = new Creator<LessonLV2>() {
                @Override
                public LessonLV2 createFromParcel(Parcel source) {
                    return new LessonLV2(source);
                }

                @Override
                public LessonLV2[] newArray(int size) {
                    return new LessonLV2[size];
                }
            };

            /**
             * Leaf level with only an id and a title. It has no children, so nothing is written
             * after the title.
             */
            public static class LessonLV3 implements MultiItemEntity, Parcelable {

                public int zy_video_category_id;
                public String title;

                public LessonLV3() {
                }

                public LessonLV3(int zy_video_category_id, String title) {
                    this.zy_video_category_id = zy_video_category_id;
                    this.title = title;
                }

                public LessonLV3(Parcel in) {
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

                /**
                 * Type 2 separates a leaf from a LessonLV2 row, which is type 0.
                 */
                @Override
                public int getItemType() {
                    return 2;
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

                public static final Creator<LessonLV3> CREATOR = new Creator<LessonLV3>() {
                    @Override
                    public LessonLV3 createFromParcel(Parcel source) {
                        return new LessonLV3(source);
                    }

                    @Override
                    public LessonLV3[] newArray(int size) {
                        return new LessonLV3[size];
                    }
                };
            }
        }
    }
}
