/*
 * Wraps a list of live video entries so a response can pass through a Parcel and be shown in a
 * multi-type list. LiveVideosEntity writes its list with writeTypedList and rebuilds it with
 * createTypedArrayList using LiveVideoInfo.CREATOR. That creator reads each entry's fields in the
 * same fixed order they were written. Each entry also reports a constant view type to the adapter
 * library's multi-item interface.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class LiveVideosEntity extends BaseEntity implements Parcelable {
    public List<LiveVideoInfo> data;

    public LiveVideosEntity() {
    }

    public LiveVideosEntity(Parcel in) {
        // createTypedArrayList reads the count that writeTypedList wrote and builds each element
        // through CREATOR without any stored class name; a null list comes back as null, otherwise
        // as an ArrayList.
        data = in.createTypedArrayList(LiveVideoInfo.CREATOR);
    }

    public static final Creator<LiveVideosEntity> CREATOR = new Creator<LiveVideosEntity>() {
        @Override
        public LiveVideosEntity createFromParcel(Parcel in) {
            return new LiveVideosEntity(in);
        }

        @Override
        public LiveVideosEntity[] newArray(int size) {
            return new LiveVideosEntity[size];
        }
    };

    public List<LiveVideoInfo> getData() {
        return data;
    }

    public void setData(List<LiveVideoInfo> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a count and then each element's fields without its class name, which is why the
        // reader has to be given LiveVideoInfo.CREATOR.
        dest.writeTypedList(data);
    }


    public static class LiveVideoInfo implements Parcelable, MultiItemEntity {
        public String title;
        public Long start_time;
        public Integer id;
        public Integer status;
        public Integer liveId;
        public Integer agencyId;
        public Integer replay;
        public String replayId;

        public LiveVideoInfo() {
        }

        /**
         * Fields are read in the order id, liveId, agencyId, title, start_time, status, replay,
         * replayId. This differs from the declaration order but matches writeToParcel, and
         * reordering only one side shifts every later value into the wrong field.
         */
        public LiveVideoInfo(Parcel in) {
            // Boxed numbers go through readValue so that a null written by writeValue stays null;
            // a plain readInt here would read the type tag instead of the number.
            id = (Integer) in.readValue(Integer.class.getClassLoader());
            liveId = (Integer) in.readValue(Integer.class.getClassLoader());
            agencyId = (Integer) in.readValue(Integer.class.getClassLoader());
            title = in.readString();
            start_time = (Long) in.readValue(Long.class.getClassLoader());
            status = (Integer) in.readValue(Integer.class.getClassLoader());
            replay = (Integer) in.readValue(Integer.class.getClassLoader());
            replayId = in.readString();
        }

        public static final Creator<LiveVideoInfo> CREATOR = new Creator<LiveVideoInfo>() {
            @Override
            public LiveVideoInfo createFromParcel(Parcel in) {
                return new LiveVideoInfo(in);
            }

            @Override
            public LiveVideoInfo[] newArray(int size) {
                return new LiveVideoInfo[size];
            }
        };

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Long getStart_time() {
            return start_time;
        }

        public void setStart_time(Long start_time) {
            this.start_time = start_time;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public Integer getLiveId() {
            return liveId;
        }

        public void setLiveId(Integer liveId) {
            this.liveId = liveId;
        }

        public Integer getAgencyId() {
            return agencyId;
        }

        public void setAgencyId(Integer agencyId) {
            this.agencyId = agencyId;
        }

        public Integer getReplay() {
            return replay;
        }

        public void setReplay(Integer replay) {
            this.replay = replay;
        }

        public String getReplayId() {
            return replayId;
        }

        public void setReplayId(String replayId) {
            this.replayId = replayId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(id);
            dest.writeValue(liveId);
            dest.writeValue(agencyId);
            dest.writeString(title);
            dest.writeValue(start_time);
            dest.writeValue(status);
            dest.writeValue(replay);
            dest.writeString(replayId);
        }

        @Override
        public int getItemType() {
            return 12;
        }
    }
}
