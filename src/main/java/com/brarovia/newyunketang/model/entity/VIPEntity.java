/*
 * Holds the user's VIP answer under data: a status flag, a VIPDetailInfo and a list of VIP
 * packages. It moves through a Parcel, and each level writes its fields in a set order that its
 * Parcel constructor reads back the same way. The entity starts with the base class's part.
 * VIPInfo writes status, info, then vipList, and each package writes id, name, price, then
 * is_show.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.newyunketang.local.table.VIPDetailInfo;

import java.util.ArrayList;

/**
 * VIP state of the user and the VIP packages on sale.
 */
public class VIPEntity extends BaseEntity implements Parcelable {

    public VIPInfo data;

    public VIPEntity() {
    }

    public VIPEntity(Parcel in) {
        super(in);
        // Gives null back when null was written.
        this.data = in.readParcelable(VIPInfo.class.getClassLoader());
    }

    public VIPInfo getData() {
        return data;
    }

    public void setData(VIPInfo data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    public static final Creator<VIPEntity> CREATOR = new Creator<VIPEntity>() {
        @Override
        public VIPEntity createFromParcel(Parcel source) {
            return new VIPEntity(source);
        }

        @Override
        public VIPEntity[] newArray(int size) {
            return new VIPEntity[size];
        }
    };

    public static class VIPInfo implements Parcelable {

        /**
         * Written as one byte, 1 or 0, and read back as true for any nonzero byte.
         */
        public boolean status;
        public VIPDetailInfo info;
        /**
         * createTypedArrayList returns an ArrayList, so its result is assigned here without a
         * cast. The field is null if null was written.
         */
        public ArrayList<VipBuyInfo> vipList;

        public VIPInfo() {
        }

        public VIPInfo(Parcel in) {
            // The order must mirror writeToParcel: the status byte, then info, then the typed
            // list.
            this.status = in.readByte() != 0;
            this.info = in.readParcelable(VIPDetailInfo.class.getClassLoader());
            this.vipList = in.createTypedArrayList(VipBuyInfo.CREATOR);
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public VIPDetailInfo getInfo() {
            return info;
        }

        public void setInfo(VIPDetailInfo info) {
            this.info = info;
        }

        public ArrayList<VipBuyInfo> getVipList() {
            return vipList;
        }

        public void setVipList(ArrayList<VipBuyInfo> vipList) {
            this.vipList = vipList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(this.status ? (byte) 1 : (byte) 0);
            dest.writeParcelable(this.info, flags);
            dest.writeTypedList(this.vipList);
        }

        public static final Creator<VIPInfo> CREATOR = new Creator<VIPInfo>() {
            @Override
            public VIPInfo createFromParcel(Parcel source) {
                return new VIPInfo(source);
            }

            @Override
            public VIPInfo[] newArray(int size) {
                return new VIPInfo[size];
            }
        };

        /**
         * One package on sale, made of id, name, price and is_show.
         */
        public static class VipBuyInfo implements Parcelable {

            public int id;
            public String name;
            /**
             * A boxed Float, so a missing price stays null. writeValue and readValue tag the value
             * and keep that null, which writeFloat could not.
             */
            public Float price;
            /**
             * Primitive int, so it has no null state and is 0 when never set.
             */
            public int is_show;

            public VipBuyInfo() {
            }

            public VipBuyInfo(Parcel in) {
                // Reads id, name, price, then is_show, in the order writeToParcel writes them.
                this.id = in.readInt();
                this.name = in.readString();
                this.price = (Float) in.readValue(Float.class.getClassLoader());
                this.is_show = in.readInt();
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Float getPrice() {
                return price;
            }

            public void setPrice(Float price) {
                this.price = price;
            }

            public int getIs_show() {
                return is_show;
            }

            public void setIs_show(int is_show) {
                this.is_show = is_show;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
                dest.writeString(this.name);
                dest.writeValue(this.price);
                dest.writeInt(this.is_show);
            }

            public static final Creator<VipBuyInfo> CREATOR = new Creator<VipBuyInfo>() {
                @Override
                public VipBuyInfo createFromParcel(Parcel source) {
                    return new VipBuyInfo(source);
                }

                @Override
                public VipBuyInfo[] newArray(int size) {
                    return new VipBuyInfo[size];
                }
            };
        }
    }
}
