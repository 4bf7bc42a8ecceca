/*
 * Models a lesson catalog for a grouped, expandable list and carries it through Android Parcels.
 * LessonCatalogEntity wraps a LessonInfo together with a json string, and writes the BaseEntity
 * fields first via the superclass. LessonInfo holds a title, an AuthInfo and a list of
 * LessonCatalogInfo groups. Each group is a top-level row built on AbstractExpandableItem, reports
 * item type 0, and keeps its VideoInfo rows, which report TYPE_CHILD, in its data list. At every
 * level the Parcel constructor reads the fields in exactly the order that writeToParcel writes
 * them.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public class LessonCatalogEntity extends BaseEntity implements Parcelable {
    /**
     * These are item-type codes for the adapter rows. Groups return 0, which matches TYPE_HEADER,
     * and videos return TYPE_CHILD, so each row can get its own layout.
     */
    public static final int TYPE_CHILD = 1;
    public static final int TYPE_HEADER = 0;

    public LessonInfo data;
    /**
     * Parcelled as a plain string after data, so null survives the round trip.
     */
    public String json;

    public LessonInfo getData() {
        return data;
    }

    public void setData(LessonInfo data) {
        this.data = data;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public LessonCatalogEntity() {
    }

    /**
     * Order matters here: base fields, then data, then json, mirroring writeToParcel. Reading json
     * before data would hand the string bytes to readParcelable.
     */
    public LessonCatalogEntity(Parcel in) {
        super(in);
        this.data = in.readParcelable(LessonInfo.class.getClassLoader());
        this.json = in.readString();
    }

    public static final Parcelable.Creator<LessonCatalogEntity> CREATOR = new Parcelable.Creator<LessonCatalogEntity>() {
        @Override
        public LessonCatalogEntity createFromParcel(Parcel source) {
            return new LessonCatalogEntity(source);
        }

        @Override
        public LessonCatalogEntity[] newArray(int size) {
            return new LessonCatalogEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.json);
    }

    public static class LessonInfo implements Parcelable {
        public String title;
        public AuthInfo auth;
        /**
         * Written with writeTypedList and read back with LessonCatalogInfo.CREATOR. A null list
         * therefore returns as null, not as an empty list.
         */
        public ArrayList<LessonCatalogInfo> videolist;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public AuthInfo getAuth() {
            return auth;
        }

        public void setAuth(AuthInfo auth) {
            this.auth = auth;
        }

        public ArrayList<LessonCatalogInfo> getVideolist() {
            return videolist;
        }

        public void setVideolist(ArrayList<LessonCatalogInfo> videolist) {
            this.videolist = videolist;
        }

        public LessonInfo() {
        }

        /**
         * Reads title, auth and videolist in the same order as writeToParcel. auth goes through
         * readParcelable with its class name, while videolist relies on a fixed CREATOR.
         */
        public LessonInfo(Parcel in) {
            this.title = in.readString();
            this.auth = in.readParcelable(AuthInfo.class.getClassLoader());
            this.videolist = in.createTypedArrayList(LessonCatalogInfo.CREATOR);
        }

        public static final Parcelable.Creator<LessonInfo> CREATOR = new Parcelable.Creator<LessonInfo>() {
            @Override
            public LessonInfo createFromParcel(Parcel source) {
                return new LessonInfo(source);
            }

            @Override
            public LessonInfo[] newArray(int size) {
                return new LessonInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeParcelable(this.auth, flags);
            dest.writeTypedList(this.videolist);
        }

        /**
         * A group row: the library's expandable item base, with VideoInfo as its child type.
         */
        public static class LessonCatalogInfo extends AbstractExpandableItem<LessonCatalogInfo.VideoInfo>
                implements MultiItemEntity, Parcelable {
            public int id;
            public String name;
            /**
             * Only id, name and this list are written to the parcel. State kept by
             * AbstractExpandableItem, such as its sub-items, is not carried across.
             */
            public ArrayList<VideoInfo> data;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public ArrayList<VideoInfo> getData() {
                return data;
            }

            public void setData(ArrayList<VideoInfo> data) {
                this.data = data;
            }

            @Override
            public int getItemType() {
                // Returns 0, the same value as TYPE_HEADER, which marks this row as a group.
                return 0;
            }

            @Override
            public int getLevel() {
                // Level 0 places every group at the top of the expandable tree.
                return 0;
            }

            public LessonCatalogInfo() {
            }

            /**
             * id is a primitive read with readInt, so unlike the boxed fields elsewhere it cannot
             * be null. An unset id round-trips as 0.
             */
            public LessonCatalogInfo(Parcel in) {
                this.id = in.readInt();
                this.name = in.readString();
                this.data = in.createTypedArrayList(VideoInfo.CREATOR);
            }

            public static final Parcelable.Creator<LessonCatalogInfo> CREATOR = new Parcelable.Creator<LessonCatalogInfo>() {
                @Override
                public LessonCatalogInfo createFromParcel(Parcel source) {
                    return new LessonCatalogInfo(source);
                }

                @Override
                public LessonCatalogInfo[] newArray(int size) {
                    return new LessonCatalogInfo[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
                dest.writeString(this.name);
                dest.writeTypedList(this.data);
            }

            public static class VideoInfo implements MultiItemEntity, Parcelable, Cloneable {
                /**
                 * fid and size are boxed and go through writeValue/readValue, so null is kept.
                 * probation is a primitive written with writeInt, so it is never null and defaults
                 * to 0.
                 */
                public Integer fid;
                public String video_name;
                public String resolution;
                public Long size;
                public int probation;
                public String url;

                public Integer getFid() {
                    return fid;
                }

                public void setFid(Integer fid) {
                    this.fid = fid;
                }

                public String getVideo_name() {
                    return video_name;
                }

                public void setVideo_name(String video_name) {
                    this.video_name = video_name;
                }

                public String getResolution() {
                    return resolution;
                }

                public void setResolution(String resolution) {
                    this.resolution = resolution;
                }

                public Long getSize() {
                    return size;
                }

                public void setSize(Long size) {
                    this.size = size;
                }

                public int getProbation() {
                    return probation;
                }

                public void setProbation(int probation) {
                    this.probation = probation;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public VideoInfo() {
                }

                /**
                 * Reads fid, video_name, resolution, size, probation and url in write order. fid
                 * and size each carry a type tag ahead of their value, and the casts depend on
                 * those tags matching.
                 */
                public VideoInfo(Parcel in) {
                    this.fid = (Integer) in.readValue(Integer.class.getClassLoader());
                    this.video_name = in.readString();
                    this.resolution = in.readString();
                    this.size = (Long) in.readValue(Long.class.getClassLoader());
                    this.probation = in.readInt();
                    this.url = in.readString();
                }

                public static final Parcelable.Creator<VideoInfo> CREATOR = new Parcelable.Creator<VideoInfo>() {
                    @Override
                    public VideoInfo createFromParcel(Parcel source) {
                        return new VideoInfo(source);
                    }

                    @Override
                    public VideoInfo[] newArray(int size) {
                        return new VideoInfo[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public int getItemType() {
                    // Child rows return 1 so that the adapter can tell them apart from group rows,
                    // which return 0.
                    return LessonCatalogEntity.TYPE_CHILD;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeValue(this.fid);
                    dest.writeString(this.video_name);
                    dest.writeString(this.resolution);
                    dest.writeValue(this.size);
                    dest.writeInt(this.probation);
                    dest.writeString(this.url);
                }

                @Override
                public Object clone() throws CloneNotSupportedException {
                    VideoInfo obj = null;
                    try {
                        obj = (VideoInfo) super.clone();
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                    return obj;
                }
            }
        }

        public static class AuthInfo implements Parcelable {
            /**
             * Boxed so that each value can be null, and writeValue/readValue preserve that. For
             * example, download == null reads back as null rather than 0.
             */
            public Integer download;
            public Integer watch_online;
            public Integer overproof;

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

            public Integer getOverproof() {
                return overproof;
            }

            public void setOverproof(Integer overproof) {
                this.overproof = overproof;
            }

            public AuthInfo() {
            }

            /**
             * Reads in the order download, watch_online, overproof, matching writeToParcel. Each
             * read is cast to Integer, relying on the type tag that writeValue stored.
             */
            public AuthInfo(Parcel in) {
                this.download = (Integer) in.readValue(Integer.class.getClassLoader());
                this.watch_online = (Integer) in.readValue(Integer.class.getClassLoader());
                this.overproof = (Integer) in.readValue(Integer.class.getClassLoader());
            }

            public static final Parcelable.Creator<AuthInfo> CREATOR = new Parcelable.Creator<AuthInfo>() {
                @Override
                public AuthInfo createFromParcel(Parcel source) {
                    return new AuthInfo(source);
                }

                @Override
                public AuthInfo[] newArray(int size) {
                    return new AuthInfo[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeValue(this.download);
                dest.writeValue(this.watch_online);
                dest.writeValue(this.overproof);
            }
        }
    }
}
