/*
 * Carries three lists through an Android Parcel inside one HomeRecommendInfo: RecordLessonInfo,
 * LiveDto and ClassLessonInfo items. HomeRecommendEntity writes the info object with
 * writeParcelable. HomeRecommendInfo writes its lists with writeList in the order video, live,
 * classVideo and reads them back in that order. The element types are resolved through each DTO's
 * class loader rather than through a CREATOR.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.newyunketang.model.dto.ClassLessonInfo;
import com.brarovia.newyunketang.model.dto.LiveDto;
import com.brarovia.newyunketang.model.dto.RecordLessonInfo;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommendEntity extends BaseEntity implements Parcelable{

    /**
     * A null info object is kept as null across the parcel, because writeParcelable and
     * readParcelable handle it with a marker.
     */
    public HomeRecommendInfo data;

    public HomeRecommendInfo getData() {
        return data;
    }

    public void setData(HomeRecommendInfo data) {
        this.data = data;
    }

    public HomeRecommendEntity() {
    }

    public HomeRecommendEntity(Parcel in) {
        this.data = in.readParcelable(HomeRecommendInfo.class.getClassLoader());
    }

    public static final Creator<HomeRecommendEntity> CREATOR = new Creator<HomeRecommendEntity>() {
        @Override
        public HomeRecommendEntity createFromParcel(Parcel source) {
            return new HomeRecommendEntity(source);
        }

        @Override
        public HomeRecommendEntity[] newArray(int size) {
            return new HomeRecommendEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
    }

    public static class HomeRecommendInfo implements Parcelable{
        /**
         * The setters use the field names. The getters further down return these same lists as
         * getRecordLessons, getLiveLessons and getClassLessons.
         */
        public List<RecordLessonInfo> video;
        public List<LiveDto> live;
        public List<ClassLessonInfo> classVideo;

        public void setVideo(List<RecordLessonInfo> video) {
            this.video = video;
        }

        public void setLive(List<LiveDto> live) {
            this.live = live;
        }

        public void setClassVideo(List<ClassLessonInfo> classVideo) {
            this.classVideo = classVideo;
        }

        public HomeRecommendInfo() {
        }

        /**
         * Each list is created empty before readList fills it, so none of the three is null after
         * unparceling. A list that was null when written comes back empty, because readList adds
         * nothing for the negative count that writeList stores.
         */
        public HomeRecommendInfo(Parcel in) {
            this.video = new ArrayList<>();
            in.readList(this.video, RecordLessonInfo.class.getClassLoader());
            this.live = new ArrayList<>();
            in.readList(this.live, LiveDto.class.getClassLoader());
            this.classVideo = new ArrayList<>();
            in.readList(this.classVideo, ClassLessonInfo.class.getClassLoader());
        }

        public List<RecordLessonInfo> getRecordLessons() {
            return video;
        }

        public List<LiveDto> getLiveLessons() {
            return live;
        }

        public List<ClassLessonInfo> getClassLessons() {
            return classVideo;
        }

        public static final Creator<HomeRecommendInfo> CREATOR = new Creator<HomeRecommendInfo>() {
            @Override
            public HomeRecommendInfo createFromParcel(Parcel source) {
                return new HomeRecommendInfo(source);
            }

            @Override
            public HomeRecommendInfo[] newArray(int size) {
                return new HomeRecommendInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeList stores each element through writeValue with a type tag, unlike the typed
            // lists in the other entities. The reading order video, live, classVideo must stay
            // identical to this order.
            dest.writeList(this.video);
            dest.writeList(this.live);
            dest.writeList(this.classVideo);
        }
    }

}
