/*
 * Holds a list of coupon records and carries it across Android Parcels. CouponEntity writes the
 * BaseEntity fields first through the superclass, then the CouponInfo list as a typed list. Its
 * Parcel constructor reads them back in that same order through super(in) and CouponInfo.CREATOR.
 * Each CouponInfo writes its twelve fields one after another and reads them back in the identical
 * order. Any field that is added, removed or reordered must therefore be changed in writeToParcel
 * and in the Parcel constructor together.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CouponEntity extends BaseEntity implements Parcelable {

    /**
     * May be null. writeTypedList records a null list as a marker, and createTypedArrayList then
     * returns null rather than an empty list.
     */
    public List<CouponInfo> data;

    public CouponEntity() {
    }

    /**
     * Reads in the order writeToParcel writes: base fields first, then the list. Reading the list
     * before super(in) would misalign every later value.
     */
    public CouponEntity(Parcel in) {
        super(in);
        data = in.createTypedArrayList(CouponInfo.CREATOR);
    }

    public List<CouponInfo> getData() {
        return data;
    }

    public void setData(List<CouponInfo> data) {
        this.data = data;
    }


    /**
     * Android uses this to rebuild CouponEntity objects and arrays from a Parcel. newArray only
     * allocates the array, so every slot starts out null.
     */
    public static final Parcelable.Creator<CouponEntity> CREATOR = new Parcelable.Creator<CouponEntity>() {


        @Override
        public CouponEntity createFromParcel(Parcel source) {
            return new CouponEntity(source);
        }

        @Override
        public CouponEntity[] newArray(int size) {
            return new CouponEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Neither this class nor the list writes file descriptors, so no content flags are
        // reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // No class name is stored with each element, because the reader relies on
        // CouponInfo.CREATOR. Every element must therefore be written by CouponInfo.writeToParcel.
        dest.writeTypedList(this.data);
    }

    /**
     * 优惠券
     */
    public static class CouponInfo implements Parcelable{
        /**
         * The boxed fields can hold null. They go through writeValue/readValue, which store a type
         * tag ahead of each value so that null survives the round trip. For example, a null
         * discount reads back as null, not 0.0f.
         */
        public Integer id;
        public String name;
        public Integer use_type;
        public Long start_time;
        public Long end_time;
        public Integer type;
        public Integer discount_type;
        public Float discount_price;
        public String discount_code;
        public Float full_reduce_require;
        public Float full_reduce_price;
        public Float discount;

        public CouponInfo() {
        }

        /**
         * Must read exactly the sequence writeToParcel writes. Boxed values come first, name is
         * read as a string in the second slot and discount_code as a string in the ninth. Swapping
         * a readValue with a readString would misread the tag bytes, which either throws on the
         * cast or silently fills fields with the wrong data.
         */
        public CouponInfo(Parcel in) {
            id = (Integer) in.readValue(Integer.class.getClassLoader());
            name = in.readString();
            use_type = (Integer) in.readValue(Integer.class.getClassLoader());
            start_time = (Long) in.readValue(Long.class.getClassLoader());
            end_time = (Long) in.readValue(Long.class.getClassLoader());
            type = (Integer) in.readValue(Integer.class.getClassLoader());
            discount_type = (Integer) in.readValue(Integer.class.getClassLoader());
            discount_price = (Float) in.readValue(Float.class.getClassLoader());
            discount_code = in.readString();
            full_reduce_require = (Float) in.readValue(Float.class.getClassLoader());
            full_reduce_price = (Float) in.readValue(Float.class.getClassLoader());
            discount = (Float) in.readValue(Float.class.getClassLoader());
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getUse_type() {
            return use_type;
        }

        public void setUse_type(Integer use_type) {
            this.use_type = use_type;
        }

        public Long getStart_time() {
            return start_time;
        }

        public void setStart_time(Long start_time) {
            this.start_time = start_time;
        }

        public Long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(Long end_time) {
            this.end_time = end_time;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public Integer getDiscount_type() {
            return discount_type;
        }

        public void setDiscount_type(Integer discount_type) {
            this.discount_type = discount_type;
        }

        public Float getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(Float discount_price) {
            this.discount_price = discount_price;
        }

        public String getDiscount_code() {
            return discount_code;
        }

        public void setDiscount_code(String discount_code) {
            this.discount_code = discount_code;
        }

        public Float getFull_reduce_require() {
            return full_reduce_require;
        }

        public void setFull_reduce_require(Float full_reduce_require) {
            this.full_reduce_require = full_reduce_require;
        }

        public Float getFull_reduce_price() {
            return full_reduce_price;
        }

        public void setFull_reduce_price(Float full_reduce_price) {
            this.full_reduce_price = full_reduce_price;
        }

        public Float getDiscount() {
            return discount;
        }

        public void setDiscount(Float discount) {
            this.discount = discount;
        }

        public static final Parcelable.Creator<CouponInfo> CREATOR = new Parcelable.Creator<CouponInfo>() {
            @Override
            public CouponInfo createFromParcel(Parcel source) {
                return new CouponInfo(source);
            }

            @Override
            public CouponInfo[] newArray(int size) {
                return new CouponInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String toString() {
            // Quotes name and discount_code, so a null in either prints as name='null'. Null
            // numbers print as the bare word null, for example id=null.
            return "CouponInfo{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", use_type=" + use_type +
                    ", start_time=" + start_time +
                    ", end_time=" + end_time +
                    ", type=" + type +
                    ", discount_type=" + discount_type +
                    ", discount_price=" + discount_price +
                    ", discount_code='" + discount_code + '\'' +
                    ", full_reduce_require=" + full_reduce_require +
                    ", full_reduce_price=" + full_reduce_price +
                    ", discount=" + discount +
                    '}';
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order is the wire format that CouponInfo(Parcel) reads back, one slot per
            // field.
            dest.writeValue(this.id);
            dest.writeString(this.name);
            dest.writeValue(this.use_type);
            dest.writeValue(this.start_time);
            dest.writeValue(this.end_time);
            dest.writeValue(this.type);
            dest.writeValue(this.discount_type);
            dest.writeValue(this.discount_price);
            dest.writeString(this.discount_code);
            dest.writeValue(this.full_reduce_require);
            dest.writeValue(this.full_reduce_price);
            dest.writeValue(this.discount);
        }
    }
}
