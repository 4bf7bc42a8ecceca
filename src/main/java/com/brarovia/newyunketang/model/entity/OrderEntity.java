/*
 * Parcelable wrapper for a list of order rows. The entity writes BaseEntity's fields, then a typed
 * list of OrderInfo. Each OrderInfo writes its eleven fields in declaration order, using
 * writeValue for the two Integer ids so they can be null. The Parcel constructor reads them back
 * in the same order. OrderStatusEntity reuses this row type as a base class.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Orders (older list).
 */
public class OrderEntity extends BaseEntity implements Parcelable {

    /**
     * Null if never set; writeTypedList and createTypedArrayList keep a null list null and an
     * empty list empty.
     */
    public List<OrderInfo> data;

    public OrderEntity() {
    }

    public OrderEntity(Parcel in) {
        super(in);
        this.data = in.createTypedArrayList(OrderInfo.CREATOR);
    }

    public List<OrderInfo> getData() {
        return data;
    }

    public void setData(List<OrderInfo> data) {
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

    public static final Creator<OrderEntity> CREATOR = new Creator<OrderEntity>() {
        @Override
        public OrderEntity createFromParcel(Parcel source) {
            return new OrderEntity(source);
        }

        @Override
        public OrderEntity[] newArray(int size) {
            return new OrderEntity[size];
        }
    };

    /**
     * Not final: OrderStatusEntity.OrderInfo extends it and relies on this class's Parcel
     * constructor and writeToParcel.
     */
    public static class OrderInfo implements Parcelable {

        /**
         * Boxed Integer so a missing id can stay null instead of becoming 0.
         */
        public Integer oid;
        public String oum;
        public Integer video_id;
        public String agency_name;
        public String title;
        public String teacherName;
        public String cover;
        public String status;
        /**
         * Primitive long, so unlike oid it cannot be null and defaults to 0.
         */
        public long ctime;
        public String pay;
        public String pType;

        public OrderInfo() {
        }

        public OrderInfo(Parcel in) {
            // readValue returns Object, hence the cast. The stored type tag decides what comes
            // back, so a null written by writeValue reads back as null.
            this.oid = (Integer) in.readValue(Integer.class.getClassLoader());
            this.oum = in.readString();
            this.video_id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.agency_name = in.readString();
            this.title = in.readString();
            this.teacherName = in.readString();
            this.cover = in.readString();
            this.status = in.readString();
            // ctime sits between status and pay in both the read and the write. Moving it in one
            // method alone would misread pay and pType.
            this.ctime = in.readLong();
            this.pay = in.readString();
            this.pType = in.readString();
        }

        public Integer getOid() {
            return oid;
        }

        public void setOid(Integer oid) {
            this.oid = oid;
        }

        public String getOum() {
            return oum;
        }

        public void setOum(String oum) {
            this.oum = oum;
        }

        public Integer getVideo_id() {
            return video_id;
        }

        public void setVideo_id(Integer video_id) {
            this.video_id = video_id;
        }

        public String getAgency_name() {
            return agency_name;
        }

        public void setAgency_name(String agency_name) {
            this.agency_name = agency_name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public long getCtime() {
            return ctime;
        }

        public void setCtime(long ctime) {
            this.ctime = ctime;
        }

        public String getPay() {
            return pay;
        }

        public void setPay(String pay) {
            this.pay = pay;
        }

        public String getpType() {
            return pType;
        }

        public void setpType(String pType) {
            this.pType = pType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The layout is Integer, String, Integer, five Strings, long, two Strings, the same as the
         * Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue stores a type tag before the value. For example, a null oid becomes a
            // null tag and reads back as null, while oid 42 becomes an integer tag followed by 42.
            dest.writeValue(this.oid);
            dest.writeString(this.oum);
            dest.writeValue(this.video_id);
            dest.writeString(this.agency_name);
            dest.writeString(this.title);
            dest.writeString(this.teacherName);
            dest.writeString(this.cover);
            dest.writeString(this.status);
            dest.writeLong(this.ctime);
            dest.writeString(this.pay);
            dest.writeString(this.pType);
        }

        public static final Creator<OrderInfo> CREATOR = new Creator<OrderInfo>() {
            @Override
            public OrderInfo createFromParcel(Parcel source) {
                return new OrderInfo(source);
            }

            @Override
            public OrderInfo[] newArray(int size) {
                return new OrderInfo[size];
            }
        };
    }
}
