/*
 * Carries a lesson id, a lesson type string and oum, and can be passed through an Android Parcel.
 * Its write and read sides mirror each other field for field.
 */
package com.brarovia.newyunketang.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class PayOrderInfo implements Parcelable {

    /**
     * This is a primitive int, so a PayOrderInfo always has a lessonId value; the other two fields
     * are strings and may be null.
     */
    public int lessonId;
    public String lessonType;
    public String oum;

    public PayOrderInfo(int lessonId, String lessonType, String oum) {
        this.lessonId = lessonId;
        this.lessonType = lessonType;
        this.oum = oum;
    }

    public int getLessonId() {
        return lessonId;
    }

    public String getLessonType() {
        return lessonType;
    }

    public String getOum() {
        return oum;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public void setLessonType(String lessonType) {
        this.lessonType = lessonType;
    }

    public void setOum(String oum) {
        this.oum = oum;
    }

    @Override
    public String toString() {
        return "PayOrderInfo{" +
                "lessonId=" + lessonId +
                ", lessonType='" + lessonType + '\'' +
                ", oum='" + oum + '\'' +
                '}';
    }

    /****************************Parcel订阅者接口实现 start*********************************/

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is int, string, string, and the Parcel constructor reads the same
        // sequence. writeString accepts null, so lessonType or oum may be absent.
        dest.writeInt(this.lessonId);
        dest.writeString(this.lessonType);
        dest.writeString(this.oum);
    }

    public PayOrderInfo(Parcel in) {
        this.lessonId = in.readInt();
        this.lessonType = in.readString();
        this.oum = in.readString();
    }

    public static final Parcelable.Creator<PayOrderInfo> CREATOR = new Parcelable.Creator<PayOrderInfo>() {
        @Override
        public PayOrderInfo createFromParcel(Parcel source) {
            return new PayOrderInfo(source);
        }

        @Override
        public PayOrderInfo[] newArray(int size) {
            return new PayOrderInfo[size];
        }
    };

    /****************************Parcel订阅者接口实现 end ***********************************/
}
