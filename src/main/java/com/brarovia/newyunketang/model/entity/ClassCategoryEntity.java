/*
 * Holds a class's lessons reply: BaseEntity's code and message plus a DataBean with a list of
 * video groups and a list of live groups. Each VideoBean and LiveBean is a top-level group for the
 * expandable adapter of the BaseRecyclerViewAdapterHelper library. Its sub-items are
 * LessonCatalogEntity video entries or LiveVideosEntity live entries, and its item type tells the
 * adapter which layout to use. Every level is Parcelable and writes its fields in the order its
 * Parcel constructor reads them.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Record and live lessons of a class, as expandable groups.
 */
public class ClassCategoryEntity extends BaseEntity implements Parcelable {

    public DataBean data;

    public ClassCategoryEntity() {
    }

    public ClassCategoryEntity(Parcel in) {
        super(in);
        // readParcelable needs DataBean's class loader to find its CREATOR, and data written as
        // null round-trips as null.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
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

    public static final Creator<ClassCategoryEntity> CREATOR = new Creator<ClassCategoryEntity>() {
        @Override
        public ClassCategoryEntity createFromParcel(Parcel source) {
            return new ClassCategoryEntity(source);
        }

        @Override
        public ClassCategoryEntity[] newArray(int size) {
            return new ClassCategoryEntity[size];
        }
    };

    /**
     * Splits the reply's content into two separately parcelled lists of group headers, one for
     * video and one for live.
     */
    public static class DataBean implements Parcelable {

        public List<VideoBean> video;
        public List<LiveBean> live;

        public DataBean() {
        }

        public DataBean(Parcel in) {
            // video is read before live because writeToParcel writes it first. Each list uses its
            // element's CREATOR, and a list written as null reads back as null.
            this.video = in.createTypedArrayList(VideoBean.CREATOR);
            this.live = in.createTypedArrayList(LiveBean.CREATOR);
        }

        public List<VideoBean> getVideo() {
            return video;
        }

        public void setVideo(List<VideoBean> video) {
            this.video = video;
        }

        public List<LiveBean> getLive() {
            return live;
        }

        public void setLive(List<LiveBean> live) {
            this.live = live;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.video);
            dest.writeTypedList(this.live);
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * A video group header that carries only an id and a title. It holds its child videos
         * through the expandable base, so the adapter can expand and collapse it.
         */
        public static class VideoBean extends AbstractExpandableItem<LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo> implements MultiItemEntity, Parcelable {

            public int id;
            public String video_title;

            public VideoBean() {
            }

            public VideoBean(Parcel in) {
                this.id = in.readInt();
                this.video_title = in.readString();
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getVideo_title() {
                return video_title;
            }

            public void setVideo_title(String video_title) {
                this.video_title = video_title;
            }

            @Override
            public int getItemType() {
                // Item type 10 marks video group headers and 11 (in LiveBean) marks live ones. The
                // adapter maps each type to a layout, so these values must stay distinct from
                // every other item type it shows.
                return 10;
            }

            @Override
            public int getLevel() {
                // Level 0 places the group at the top of the tree, so expanding it inserts its
                // sub-items just below it.
                return 0;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Only id and video_title are written. Sub-items and expanded state kept by the
                // expandable base are not, so a bean rebuilt from a parcel has no children until
                // they are added again.
                dest.writeInt(this.id);
                dest.writeString(this.video_title);
            }

            public static final Creator<VideoBean> CREATOR = new Creator<VideoBean>() {
                @Override
                public VideoBean createFromParcel(Parcel source) {
                    return new VideoBean(source);
                }

                @Override
                public VideoBean[] newArray(int size) {
                    return new VideoBean[size];
                }
            };
        }

        /**
         * A live group header with the same shape as VideoBean, but its sub-items are
         * LiveVideosEntity.LiveVideoInfo entries and its item type is 11.
         */
        public static class LiveBean extends AbstractExpandableItem<LiveVideosEntity.LiveVideoInfo> implements MultiItemEntity, Parcelable {

            public int id;
            public String video_title;

            public LiveBean() {
            }

            public LiveBean(Parcel in) {
                this.id = in.readInt();
                this.video_title = in.readString();
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getVideo_title() {
                return video_title;
            }

            public void setVideo_title(String video_title) {
                this.video_title = video_title;
            }

            @Override
            public int getItemType() {
                return 11;
            }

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
                // As in VideoBean, only id and title go through the parcel, so sub-items are not
                // carried across.
                dest.writeInt(this.id);
                dest.writeString(this.video_title);
            }

            public static final Creator<LiveBean> CREATOR = new Creator<LiveBean>() {
                @Override
                public LiveBean createFromParcel(Parcel source) {
                    return new LiveBean(source);
                }

                @Override
                public LiveBean[] newArray(int size) {
                    return new LiveBean[size];
                }
            };
        }
    }
}
