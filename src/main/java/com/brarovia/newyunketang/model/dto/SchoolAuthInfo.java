/*
 * Holds an agency's name and id, two Integer settings for password login and registration, and a
 * login_way code, with a getter and setter for each. It is parceled in declaration order:
 * agency_name, agencyId, open_password, open_register, then login_way.
 */
package com.brarovia.newyunketang.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 机构认证信息
 */
public class SchoolAuthInfo implements Parcelable {

    public String agency_name;
    public Integer agencyId;
    /**
     * This field is boxed, so null means no value was set. Null stays distinct from 0 and survives
     * parceling because writeValue and readValue carry it.
     */
    public Integer open_password; // 是否支持账号密码登录
    public Integer open_register; // 是否开放注册

    /**
     * This is a plain int, so an instance made with the no-argument constructor has login_way 0
     * until it is set.
     */
    public int login_way;

    public SchoolAuthInfo() {

    }

    public Integer getAgencyId() {
        return agencyId;
    }

    public String getAgency_name() {
        return agency_name;
    }

    public int getLogin_way() {
        return login_way;
    }

    public Integer getOpen_password() {
        return open_password;
    }

    public Integer getOpen_register() {
        return open_register;
    }

    public void setAgencyId(Integer agencyId) {
        this.agencyId = agencyId;
    }

    public void setAgency_name(String agency_name) {
        this.agency_name = agency_name;
    }

    public void setLogin_way(int login_way) {
        this.login_way = login_way;
    }

    public void setOpen_password(Integer open_password) {
        this.open_password = open_password;
    }

    public void setOpen_register(Integer open_register) {
        this.open_register = open_register;
    }

    /****************************Parcel订阅者接口实现 start*********************************/

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.agency_name);
        dest.writeValue(this.agencyId);
        dest.writeValue(this.open_password);
        dest.writeValue(this.open_register);
        // This is written last with writeInt, so the Parcel constructor's readInt must also stay
        // last. Parcel keeps no field names, and only position links each write to its read.
        dest.writeInt(this.login_way);
    }

    public SchoolAuthInfo(Parcel in) {
        this.agency_name = in.readString();
        this.agencyId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.open_password = (Integer) in.readValue(Integer.class.getClassLoader());
        this.open_register = (Integer) in.readValue(Integer.class.getClassLoader());
        this.login_way = in.readInt();
    }

    public static final Parcelable.Creator<SchoolAuthInfo> CREATOR = new Parcelable.Creator<SchoolAuthInfo>() {
        @Override
        public SchoolAuthInfo createFromParcel(Parcel source) {
            return new SchoolAuthInfo(source);
        }

        @Override
        public SchoolAuthInfo[] newArray(int size) {
            return new SchoolAuthInfo[size];
        }
    };

    /****************************Parcel订阅者接口实现 end ***********************************/
}
