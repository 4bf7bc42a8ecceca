/*
 * Groups downloads under a named lesson with an auth code. Instances serve as expandable rows in a
 * list adapter and pass between components as a Parcelable.
 */
package com.brarovia.video.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

/**
 * 虚拟课程
 */
public class VirtualLessonDto extends AbstractExpandableItem<DownloadDto> implements Parcelable, MultiItemEntity {

    public String name;
    public String authCode;
    public ArrayList<DownloadDto> downloads;

    public VirtualLessonDto() {
    }

    public VirtualLessonDto(Parcel in) {
        name = in.readString();
        authCode = in.readString();
        // Rebuilt through DownloadDto.CREATOR, in the order writeToParcel writes: name, authCode,
        // then the list. Only these three fields travel; state kept by the expandable superclass
        // is not written to the parcel.
        downloads = in.createTypedArrayList(DownloadDto.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(authCode);
        dest.writeTypedList(downloads);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VirtualLessonDto> CREATOR = new Creator<VirtualLessonDto>() {
        @Override
        public VirtualLessonDto createFromParcel(Parcel in) {
            return new VirtualLessonDto(in);
        }

        @Override
        public VirtualLessonDto[] newArray(int size) {
            return new VirtualLessonDto[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public ArrayList<DownloadDto> getDownloads() {
        return downloads;
    }

    public void setDownloads(ArrayList<DownloadDto> downloads) {
        this.downloads = downloads;
    }

    @Override
    public int getItemType() {
        // Fixed at 0 for every instance, so the adapter sees all virtual lessons as one item type.
        return 0;
    }

    @Override
    public int getLevel() {
        // Reports nesting level 0 for every instance.
        return 0;
    }
}
