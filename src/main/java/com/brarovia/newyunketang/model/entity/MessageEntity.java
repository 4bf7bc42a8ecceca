/*
 * Wraps the user's message list so it can be passed in a Parcel. BaseEntity's fields go first,
 * then a typed list of MessageInfo entries. Each entry writes an int id, three strings and a long
 * ctime, and its Parcel constructor reads them back in that order.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Messages of the user.
 */
public class MessageEntity extends BaseEntity implements Parcelable {

    /**
     * Null when never set. writeTypedList and createTypedArrayList bring a null list back as null
     * and an empty list back as empty.
     */
    public List<MessageInfo> data;

    public MessageEntity() {
    }

    /**
     * super(in) must come first because writeToParcel writes the base fields before the list.
     */
    public MessageEntity(Parcel in) {
        super(in);
        this.data = in.createTypedArrayList(MessageInfo.CREATOR);
    }

    public List<MessageInfo> getData() {
        return data;
    }

    public void setData(List<MessageInfo> data) {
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

    public static final Creator<MessageEntity> CREATOR = new Creator<MessageEntity>() {
        @Override
        public MessageEntity createFromParcel(Parcel source) {
            return new MessageEntity(source);
        }

        @Override
        public MessageEntity[] newArray(int size) {
            return new MessageEntity[size];
        }
    };

    /**
     * One message. Title, abbreviation and message are separate strings, and any of them may be
     * null because writeString and readString carry null through.
     */
    public static class MessageInfo implements Parcelable {

        public int id;
        public String title;
        public String abbreviation;
        public String message;
        public long ctime;

        public MessageInfo() {
        }

        /**
         * The order int, String, String, String, long matches writeToParcel. A mismatch would not
         * fail at once but would misread every later field.
         */
        public MessageInfo(Parcel in) {
            this.id = in.readInt();
            this.title = in.readString();
            this.abbreviation = in.readString();
            this.message = in.readString();
            this.ctime = in.readLong();
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAbbreviation() {
            return abbreviation;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public long getCtime() {
            return ctime;
        }

        public void setCtime(long ctime) {
            this.ctime = ctime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.title);
            dest.writeString(this.abbreviation);
            dest.writeString(this.message);
            dest.writeLong(this.ctime);
        }

        public static final Creator<MessageInfo> CREATOR = new Creator<MessageInfo>() {
            @Override
            public MessageInfo createFromParcel(Parcel source) {
                return new MessageInfo(source);
            }

            @Override
            public MessageInfo[] newArray(int size) {
                return new MessageInfo[size];
            }
        };
    }
}
