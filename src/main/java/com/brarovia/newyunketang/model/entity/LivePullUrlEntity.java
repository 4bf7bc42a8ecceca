/*
 * Holds a parsed response whose data carries a live stream's pull URL, a server time, a live id
 * and a nested group of chat strings, and lets the whole tree travel through an Android Parcel.
 * Each class writes its fields in writeToParcel and reads them back in its Parcel constructor in
 * the same order, and nests the next level through writeParcelable and readParcelable. So
 * LivePullUrlEntity owns one LivePullInfo, which owns one ChatInfo. Boxed numbers go through
 * writeValue and readValue, so a null value survives the round trip instead of turning into zero.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LivePullUrlEntity extends BaseEntity implements Parcelable {

    public LivePullInfo data;

    public LivePullUrlEntity() {
    }

    /**
     * Reads the single nested object that writeToParcel wrote; readParcelable resolves the class
     * name stored in the parcel with the given loader and yields null when null was written.
     */
    public LivePullUrlEntity(Parcel in) {
        data = in.readParcelable(LivePullInfo.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by name when it rebuilds the object from a parcel,
     * so renaming or removing it breaks unparceling.
     */
    public static final Creator<LivePullUrlEntity> CREATOR = new Creator<LivePullUrlEntity>() {
        @Override
        public LivePullUrlEntity createFromParcel(Parcel in) {
            return new LivePullUrlEntity(in);
        }

        @Override
        public LivePullUrlEntity[] newArray(int size) {
            return new LivePullUrlEntity[size];
        }
    };

    public LivePullInfo getData() {
        return data;
    }

    public void setData(LivePullInfo data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only data is written, with no call into the superclass, so nothing else this object
        // holds crosses the parcel here.
        dest.writeParcelable(data, flags);
    }

    public static class LivePullInfo implements Parcelable {
        public String pullUrl;
        public Long ServerTime;
        public ChatInfo chat;
        public Integer liveId;

        public LivePullInfo() {
        }

        /**
         * The read order must match writeToParcel exactly, because a Parcel stores no field names:
         * a string, a tagged Long, a nested ChatInfo, then a tagged Integer.
         */
        public LivePullInfo(Parcel in) {
            pullUrl = in.readString();
            // readValue pairs with writeValue, which puts a type tag before the number, so a null
            // ServerTime comes back as null rather than zero.
            ServerTime = (Long) in.readValue(Long.class.getClassLoader());
            chat = in.readParcelable(ChatInfo.class.getClassLoader());
            liveId = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        public static final Creator<LivePullInfo> CREATOR = new Creator<LivePullInfo>() {
            @Override
            public LivePullInfo createFromParcel(Parcel in) {
                return new LivePullInfo(in);
            }

            @Override
            public LivePullInfo[] newArray(int size) {
                return new LivePullInfo[size];
            }
        };

        public String getPullUrl() {
            return pullUrl;
        }

        public void setPullUrl(String pullUrl) {
            this.pullUrl = pullUrl;
        }

        public Long getServerTime() {
            return ServerTime;
        }

        public void setServerTime(Long serverTime) {
            ServerTime = serverTime;
        }

        public ChatInfo getChat() {
            return chat;
        }

        public void setChat(ChatInfo chat) {
            this.chat = chat;
        }

        public Integer getLiveId() {
            return liveId;
        }

        public void setLiveId(Integer liveId) {
            this.liveId = liveId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(pullUrl);
            dest.writeValue(ServerTime);
            dest.writeParcelable(chat, flags);
            dest.writeValue(liveId);
        }


        public static class ChatInfo implements Parcelable {
            public String chat_une;
            public String chat_pwd;
            public String chat_nkn;

            public ChatInfo() {
            }

            /**
             * Reads three strings in the same order writeToParcel writes them; a null string
             * written there is read back as null.
             */
            public ChatInfo(Parcel in) {
                chat_une = in.readString();
                chat_pwd = in.readString();
                chat_nkn = in.readString();
            }

            public static final Creator<ChatInfo> CREATOR = new Creator<ChatInfo>() {
                @Override
                public ChatInfo createFromParcel(Parcel in) {
                    return new ChatInfo(in);
                }

                @Override
                public ChatInfo[] newArray(int size) {
                    return new ChatInfo[size];
                }
            };

            public String getChat_une() {
                return chat_une;
            }

            public void setChat_une(String chat_une) {
                this.chat_une = chat_une;
            }

            public String getChat_pwd() {
                return chat_pwd;
            }

            public void setChat_pwd(String chat_pwd) {
                this.chat_pwd = chat_pwd;
            }

            public String getChat_nkn() {
                return chat_nkn;
            }

            public void setChat_nkn(String chat_nkn) {
                this.chat_nkn = chat_nkn;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(chat_une);
                dest.writeString(chat_pwd);
                dest.writeString(chat_nkn);
            }
        }
    }
}
