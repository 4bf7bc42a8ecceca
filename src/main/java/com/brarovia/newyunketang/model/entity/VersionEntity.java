/*
 * Carries a version-update response: the entity holds one VersionInfo under data, and both levels
 * implement Parcelable so the object can be passed between Android components. Writing and reading
 * are paired: each writeToParcel emits fields in a fixed order, and the matching Parcel
 * constructor reads them back in that same order. Each CREATOR rebuilds its object by calling that
 * constructor.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 版本更新信息的实体类
 */

public class VersionEntity extends BaseEntity implements Parcelable {

    /**
     * Android rebuilds the entity from a Parcel through this CREATOR, which delegates to the
     * Parcel constructor below.
     */
    public static final Creator<VersionEntity> CREATOR = new Creator<VersionEntity>() {

        @Override
        public VersionEntity createFromParcel(Parcel source) {
            return new VersionEntity(source);
        }

        @Override
        public VersionEntity[] newArray(int size) {
            return new VersionEntity[size];
        }
    };
    public VersionInfo data;

    public VersionEntity() {

    }

    /**
     * Reads the nested VersionInfo with its own class loader so the Parcel can find the
     * VersionInfo CREATOR; a null written by writeToParcel comes back as null.
     */
    public VersionEntity(Parcel in) {
        this.data = in.readParcelable(VersionInfo.class.getClassLoader());
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public VersionInfo getData() {
        return data;
    }

    public void setData(VersionInfo data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nests VersionInfo through its own writeToParcel; this must stay the only item written
        // here, since the Parcel constructor reads exactly one parcelable back.
        dest.writeParcelable(this.data, flags);
    }

    public static class VersionInfo implements Parcelable {
        public static final Creator<VersionInfo> CREATOR = new Creator<VersionInfo>() {

            @Override
            public VersionInfo createFromParcel(Parcel source) {
                return new VersionInfo(source);
            }

            @Override
            public VersionInfo[] newArray(int size) {
                return new VersionInfo[size];
            }
        };
        /**
         * Both Integer fields are boxed and may be null; writeValue and readValue record a type
         * tag, so a null survives the round trip.
         */
        public Integer type;
        public Integer isForceUpdate;
        public String version;
        public String downloadUrl;
        public String log;

        public VersionInfo() {
        }

        /**
         * Reads in the exact order writeToParcel writes: type, isForceUpdate, version,
         * downloadUrl, log. Adding or reordering a field means changing both methods together, or
         * later values would land in the wrong fields.
         */
        public VersionInfo(Parcel in) {
            this.type = (Integer) in.readValue(Integer.class.getClassLoader());
            this.isForceUpdate = (Integer) in.readValue(Integer.class.getClassLoader());
            this.version = in.readString();
            this.downloadUrl = in.readString();
            this.log = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public Integer getIsForceUpdate() {
            return isForceUpdate;
        }

        public String getLog() {
            return log;
        }

        public Integer getType() {
            return type;
        }

        public String getVersion() {
            return version;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setIsForceUpdate(Integer isForceUpdate) {
            this.isForceUpdate = isForceUpdate;
        }

        public void setLog(String log) {
            this.log = log;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        /**
         * writeString accepts null for the three strings, so a response with missing text can
         * still be parcelled.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.type);
            dest.writeValue(this.isForceUpdate);
            dest.writeString(this.version);
            dest.writeString(this.downloadUrl);
            dest.writeString(this.log);
        }
    }
}
