/*
 * Parcelable wrapper for a list of orders filtered by status, built like OrderEntity. Its nested
 * OrderInfo inherits every field and the whole parcel layout from OrderEntity.OrderInfo and adds
 * only its own CREATOR, so the list is rebuilt as OrderStatusEntity.OrderInfo objects.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Orders filtered by status.
 */
public class OrderStatusEntity extends BaseEntity implements Parcelable {

    public List<OrderInfo> data;

    public OrderStatusEntity() {
    }

    public OrderStatusEntity(Parcel in) {
        super(in);
        // OrderInfo here resolves to the nested subclass, so this CREATOR builds the subclass
        // type.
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

    public static final Creator<OrderStatusEntity> CREATOR = new Creator<OrderStatusEntity>() {
        @Override
        public OrderStatusEntity createFromParcel(Parcel source) {
            return new OrderStatusEntity(source);
        }

        @Override
        public OrderStatusEntity[] newArray(int size) {
            return new OrderStatusEntity[size];
        }
    };

    /** The same order row as OrderEntity's; its own type so each list parcels as itself. */
    public static class OrderInfo extends OrderEntity.OrderInfo {

        public OrderInfo() {
        }

        /**
         * Delegates all reading to the parent constructor. writeToParcel is inherited, so both
         * sides keep the same layout.
         */
        public OrderInfo(Parcel in) {
            super(in);
        }

        /**
         * Hides the parent's CREATOR, so createTypedArrayList in this entity produces subclass
         * instances.
         */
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
