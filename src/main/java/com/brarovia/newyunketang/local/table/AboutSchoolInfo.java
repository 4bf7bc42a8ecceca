/*
 * Holds one school's id, name, logo and introduction. It can be passed between Android components
 * as a Parcel, and it is the entity AboutSchoolInfoDao stores, with agencyId as the primary key.
 */
package com.brarovia.newyunketang.local.table;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @description 关于学校
 */


public class AboutSchoolInfo implements Parcelable {
    public AboutSchoolInfo() { }

    /**
     * Parcel machinery calls this to rebuild single instances, and arrays of them, from parcelled
     * data.
     */
    public static final Creator<AboutSchoolInfo> CREATOR = new Creator<AboutSchoolInfo>() {
        @Override
        public AboutSchoolInfo createFromParcel(Parcel source) {
            return new AboutSchoolInfo(source);
        }

        @Override
        public AboutSchoolInfo[] newArray(int size) {
            return new AboutSchoolInfo[size];
        }
    };
    public Long agencyId;//学校Id
    public String agency_name;//学校名称
    public String agency_logo;//学校logo
    public String agency_intro;//学校简介

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other garbles every field after the change. readValue brings a null id back as null.
     */
    public AboutSchoolInfo(Parcel in) {
        agencyId = (Long) in.readValue(Long.class.getClassLoader());
        agency_name = in.readString();
        agency_logo = in.readString();
        agency_intro = in.readString();
    }

    public AboutSchoolInfo(Long agencyId, String agency_name, String agency_logo,
                           String agency_intro) {
        this.agencyId = agencyId;
        this.agency_name = agency_name;
        this.agency_logo = agency_logo;
        this.agency_intro = agency_intro;
    }

    @Override
    public int describeContents() {
        // Returns zero because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses writeValue for the id because, unlike a primitive long write, it also records null.
        dest.writeValue(agencyId);
        dest.writeString(agency_name);
        dest.writeString(agency_logo);
        dest.writeString(agency_intro);
    }

    public Long getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(Long agencyId) {
        this.agencyId = agencyId;
    }

    public String getAgency_name() {
        return agency_name;
    }

    public void setAgency_name(String agency_name) {
        this.agency_name = agency_name;
    }

    public String getAgency_logo() {
        return agency_logo;
    }

    public void setAgency_logo(String agency_logo) {
        this.agency_logo = agency_logo;
    }

    public String getAgency_intro() {
        return agency_intro;
    }

    public void setAgency_intro(String agency_intro) {
        this.agency_intro = agency_intro;
    }
}
