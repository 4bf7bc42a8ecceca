/*
 * Holds an answer whose data is a single flag, and moves it through a Parcel. The base class's
 * part goes first, then the flag as one byte.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result of adding a comment.
 */
public class SendLessonCommentEntity extends BaseEntity implements Parcelable {

    public boolean data;

    public SendLessonCommentEntity() {
    }

    public SendLessonCommentEntity(Parcel in) {
        super(in);
        // Any nonzero byte reads as true, while writeToParcel only ever writes 1 or 0.
        this.data = in.readByte() != 0;
    }

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The flag is stored as one byte: 1 for true, 0 for false.
        dest.writeByte(this.data ? (byte) 1 : (byte) 0);
    }

    public static final Creator<SendLessonCommentEntity> CREATOR = new Creator<SendLessonCommentEntity>() {
        @Override
        public SendLessonCommentEntity createFromParcel(Parcel source) {
            return new SendLessonCommentEntity(source);
        }

        @Override
        public SendLessonCommentEntity[] newArray(int size) {
            return new SendLessonCommentEntity[size];
        }
    };
}
