/*
 * Holds a replay answer made of an id and a list of URL holders, each with one play URL, and moves
 * it through a Parcel. Each level writes its fields in a set order and reads them back in the same
 * order, and the entity starts with the base class's part. A URL is reached through data, then
 * url, then an element, then playURL. data, url and playURL can each be null.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Replay play URLs of a live.
 */
public class ReplayUrlEntity extends BaseEntity implements Parcelable {

    public ReplayUrlInfo data;

    public ReplayUrlEntity() {
    }

    public ReplayUrlEntity(Parcel in) {
        super(in);
        // Gives null back when null was written.
        this.data = in.readParcelable(ReplayUrlInfo.class.getClassLoader());
    }

    public ReplayUrlInfo getData() {
        return data;
    }

    public void setData(ReplayUrlInfo data) {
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

    public static final Creator<ReplayUrlEntity> CREATOR = new Creator<ReplayUrlEntity>() {
        @Override
        public ReplayUrlEntity createFromParcel(Parcel source) {
            return new ReplayUrlEntity(source);
        }

        @Override
        public ReplayUrlEntity[] newArray(int size) {
            return new ReplayUrlEntity[size];
        }
    };

    public static class ReplayUrlInfo implements Parcelable {

        public String replayId;
        /**
         * Each element wraps one URL string. The list is null after a round trip if null was
         * written.
         */
        public List<OnlyOneUrl> url;

        public ReplayUrlInfo() {
        }

        public ReplayUrlInfo(Parcel in) {
            // replayId is read before the list, because writeToParcel writes it first.
            this.replayId = in.readString();
            this.url = in.createTypedArrayList(OnlyOneUrl.CREATOR);
        }

        public String getReplayId() {
            return replayId;
        }

        public void setReplayId(String replayId) {
            this.replayId = replayId;
        }

        public List<OnlyOneUrl> getUrl() {
            return url;
        }

        public void setUrl(List<OnlyOneUrl> url) {
            this.url = url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.replayId);
            dest.writeTypedList(this.url);
        }

        public static final Creator<ReplayUrlInfo> CREATOR = new Creator<ReplayUrlInfo>() {
            @Override
            public ReplayUrlInfo createFromParcel(Parcel source) {
                return new ReplayUrlInfo(source);
            }

            @Override
            public ReplayUrlInfo[] newArray(int size) {
                return new ReplayUrlInfo[size];
            }
        };

        /**
         * Wrapper with one string, so each list element carries a single play URL.
         */
        public static class OnlyOneUrl implements Parcelable {

            public String playURL;

            public OnlyOneUrl() {
            }

            public OnlyOneUrl(Parcel in) {
                // readString gives null back if null was written.
                this.playURL = in.readString();
            }

            public String getPlayURL() {
                return playURL;
            }

            public void setPlayURL(String playURL) {
                this.playURL = playURL;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.playURL);
            }

            public static final Creator<OnlyOneUrl> CREATOR = new Creator<OnlyOneUrl>() {
                @Override
                public OnlyOneUrl createFromParcel(Parcel source) {
                    return new OnlyOneUrl(source);
                }

                @Override
                public OnlyOneUrl[] newArray(int size) {
                    return new OnlyOneUrl[size];
                }
            };
        }
    }
}
