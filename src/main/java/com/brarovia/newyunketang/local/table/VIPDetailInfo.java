package com.brarovia.newyunketang.local.table;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class VIPDetailInfo implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.userId);
        dest.writeString(this.name);
        dest.writeLong(this.stime);
        dest.writeLong(this.etime);
        dest.writeValue(this.days);
    }

    public VIPDetailInfo(Parcel in) {
        this.userId = in.readLong();
        this.name = in.readString();
        this.stime = in.readLong();
        this.etime = in.readLong();
        this.days = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<VIPDetailInfo> CREATOR = new Creator<VIPDetailInfo>() {
        @Override
        public VIPDetailInfo createFromParcel(Parcel source) {
            return new VIPDetailInfo(source);
        }

        @Override
        public VIPDetailInfo[] newArray(int size) {
            return new VIPDetailInfo[size];
        }
    };

    @Id
    public long userId;
    public String name;
    public long stime;
    public long etime;
    public Integer days;
    @Generated(hash = 991863611)
    public VIPDetailInfo(long userId, String name, long stime, long etime,
            Integer days) {
        this.userId = userId;
        this.name = name;
        this.stime = stime;
        this.etime = etime;
        this.days = days;
    }
    @Generated(hash = 248277842)
    public VIPDetailInfo() {
    }
    public long getUserId() {
        return this.userId;
    }
    public void setUserId(long userId) {
        this.userId = userId;
    }
    public String getName() {
        return this.name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public long getStime() {
        return this.stime;
    }
    public void setStime(long stime) {
        this.stime = stime;
    }
    public long getEtime() {
        return this.etime;
    }
    public void setEtime(long etime) {
        this.etime = etime;
    }
    public Integer getDays() {
        return this.days;
    }
    public void setDays(Integer days) {
        this.days = days;
    }

    @Override
    public String toString() {
        return "VIPDetailInfo{" +
                "userId=" + userId +
                ", name='" + name + '\'' +
                ", stime=" + stime +
                ", etime=" + etime +
                ", days=" + days +
                '}';
    }
}
