/*
 * Holds a list of SearchLessonInfo under data and moves it through a Parcel. The base class's part
 * goes first, then the typed list, and both are read back in the same order.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.newyunketang.model.dto.SearchLessonInfo;

import java.util.List;

/**
 * Lessons found by a search.
 */
public class SearchLessonEntity extends BaseEntity implements Parcelable {

    public List<SearchLessonInfo> data;

    public SearchLessonEntity() {
    }

    public SearchLessonEntity(Parcel in) {
        super(in);
        // Gives null if null was written; otherwise a new list whose elements
        // SearchLessonInfo.CREATOR rebuilds.
        this.data = in.createTypedArrayList(SearchLessonInfo.CREATOR);
    }

    public List<SearchLessonInfo> getData() {
        return data;
    }

    public void setData(List<SearchLessonInfo> data) {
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

    public static final Creator<SearchLessonEntity> CREATOR = new Creator<SearchLessonEntity>() {
        @Override
        public SearchLessonEntity createFromParcel(Parcel source) {
            return new SearchLessonEntity(source);
        }

        @Override
        public SearchLessonEntity[] newArray(int size) {
            return new SearchLessonEntity[size];
        }
    };
}
