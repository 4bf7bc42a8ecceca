/*
 * Lesson entry that adds an agency id string, a learner count and way to BaseLessonInfo, with a
 * toString that prints its own fields followed by the base class's. Parceling writes the base
 * fields first and then these three, and the Parcel constructor reads them back in the same order.
 */
package com.brarovia.newyunketang.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class RecordLessonInfo extends BaseLessonInfo implements Parcelable{

    public String agencyId;
    public Integer learn; // 学习人数

    /**
     * This is a primitive int, so way defaults to 0 and can't be null, whereas learn is boxed and
     * can be.
     */
    public int way;

    public RecordLessonInfo() {

    }

    public String getAgencyId() {
        return agencyId;
    }

    public Integer getLearn() {
        return learn;
    }

    public int getWay() {
        return way;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public void setLearn(Integer learn) {
        this.learn = learn;
    }

    public void setWay(int way) {
        this.way = way;
    }

    @Override
    public String toString() {
        return "RecordLessonInfo{" +
                "agencyId='" + agencyId + '\'' +
                ", learn=" + learn +
                ", way=" + way +
                "} " + super.toString();
    }

    /****************************Parcel订阅者接口实现 start*********************************/

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.agencyId);
        dest.writeValue(this.learn);
        dest.writeInt(this.way);
    }

    public RecordLessonInfo(Parcel in) {
        // super(in) must run first to consume the base fields that writeToParcel put ahead of
        // agencyId; reading agencyId earlier would pick up base data instead.
        super(in);
        this.agencyId = in.readString();
        this.learn = (Integer) in.readValue(Integer.class.getClassLoader());
        this.way = in.readInt();
    }

    public static final Parcelable.Creator<RecordLessonInfo> CREATOR = new Parcelable.Creator<RecordLessonInfo>() {
        @Override
        public RecordLessonInfo createFromParcel(Parcel source) {
            return new RecordLessonInfo(source);
        }

        @Override
        public RecordLessonInfo[] newArray(int size) {
            return new RecordLessonInfo[size];
        }
    };

    /****************************Parcel订阅者接口实现 end ***********************************/
}
