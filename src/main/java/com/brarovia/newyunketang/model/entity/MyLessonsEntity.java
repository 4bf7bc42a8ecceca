/*
 * Wraps the user's MyLessonInfo list in a Parcelable. Base fields are written first, then the list
 * through writeTypedList, and MyLessonInfo's CREATOR rebuilds the list.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.newyunketang.model.dto.MyLessonInfo;

import java.util.List;

/**
 * The user's lessons.
 */
public class MyLessonsEntity extends BaseEntity implements Parcelable {

    public List<MyLessonInfo> data;

    public MyLessonsEntity() {
    }

    /**
     * Reading mirrors writeToParcel: the base part through super, then the list.
     */
    public MyLessonsEntity(Parcel in) {
        super(in);
        this.data = in.createTypedArrayList(MyLessonInfo.CREATOR);
    }

    public List<MyLessonInfo> getData() {
        return data;
    }

    public void setData(List<MyLessonInfo> data) {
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

    public static final Creator<MyLessonsEntity> CREATOR = new Creator<MyLessonsEntity>() {
        @Override
        public MyLessonsEntity createFromParcel(Parcel source) {
            return new MyLessonsEntity(source);
        }

        @Override
        public MyLessonsEntity[] newArray(int size) {
            return new MyLessonsEntity[size];
        }
    };
}
