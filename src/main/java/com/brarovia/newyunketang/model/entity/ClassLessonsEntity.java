/*
 * Wraps a list of ClassLessonInfo lesson records on top of BaseEntity and carries that list
 * through a Parcel. The Parcel constructor and writeToParcel handle only the list, writing and
 * reading it as one length-prefixed typed list.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.newyunketang.model.dto.ClassLessonInfo;

import java.util.List;

public class ClassLessonsEntity extends BaseEntity implements Parcelable {

    public List<ClassLessonInfo> data;


    public ClassLessonsEntity() {
    }

    public ClassLessonsEntity(Parcel in) {
        // A list written as null comes back as null here, not as an empty list.
        this.data = in.createTypedArrayList(ClassLessonInfo.CREATOR);
    }

    public static final Creator<ClassLessonsEntity> CREATOR = new Creator<ClassLessonsEntity>() {
        @Override
        public ClassLessonsEntity createFromParcel(Parcel source) {
            return new ClassLessonsEntity(source);
        }

        @Override
        public ClassLessonsEntity[] newArray(int size) {
            return new ClassLessonsEntity[size];
        }
    };

    public List<ClassLessonInfo> getData() {
        return data;
    }

    public void setData(List<ClassLessonInfo> data) {
        this.data = data;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.data);
    }
}
