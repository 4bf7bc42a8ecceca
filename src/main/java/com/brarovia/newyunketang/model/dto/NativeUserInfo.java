/*
 * Holds a user's avatar, uid, the oauth_token and oauth_token_secret pair, name, a message, school
 * id and mac. It is built either from all eight values through the main constructor or from a
 * Parcel. writeToParcel and the Parcel constructor must keep the same field order and the same
 * read or write method for each field, or the round trip misaligns.
 */
package com.brarovia.newyunketang.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class NativeUserInfo implements Parcelable {

    public String userface; // 用户头像
    public Long uid; // 用户ID
    public String oauth_token_secret;
    public String oauth_token;
    public String uname; // 用户名
    public String msg;

    public Long schoolId;
    public String mac;

    /**
     * Takes every field in declaration order. There is no no-argument constructor, so callers must
     * pass all eight values, and any of them may be null.
     */
    public NativeUserInfo(String userface, Long uid, String oauth_token_secret, String oauth_token,
                          String uname, String msg, Long schoolId, String mac) {
        this.userface = userface;
        this.uid = uid;
        this.oauth_token_secret = oauth_token_secret;
        this.oauth_token = oauth_token;
        this.uname = uname;
        this.msg = msg;
        this.schoolId = schoolId;
        this.mac = mac;
    }

    public String getMac() {
        return mac;
    }

    public String getMsg() {
        return msg;
    }

    public String getOauth_token() {
        return oauth_token;
    }

    public String getOauth_token_secret() {
        return oauth_token_secret;
    }

    public Long getSchoolId() {
        return schoolId;
    }

    public Long getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public String getUserface() {
        return userface;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOauth_token(String oauth_token) {
        this.oauth_token = oauth_token;
    }

    public void setOauth_token_secret(String oauth_token_secret) {
        this.oauth_token_secret = oauth_token_secret;
    }

    public void setSchoolId(Long schoolId) {
        this.schoolId = schoolId;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setUserface(String userface) {
        this.userface = userface;
    }

    @Override
    public String toString() {
        return "NativeUserInfo{" +
                "userface='" + userface + '\'' +
                ", uid=" + uid +
                ", oauth_token_secret='" + oauth_token_secret + '\'' +
                ", oauth_token='" + oauth_token + '\'' +
                ", uname='" + uname + '\'' +
                ", msg='" + msg + '\'' +
                ", schoolId=" + schoolId +
                ", mac='" + mac + '\'' +
                '}';
    }

    /****************************Parcel订阅者接口实现 start*********************************/

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userface);
        // uid is a boxed Long, so writeValue is used instead of writeLong; it tags the value's
        // type and lets a null uid pass through.
        dest.writeValue(this.uid);
        dest.writeString(this.oauth_token_secret);
        dest.writeString(this.oauth_token);
        dest.writeString(this.uname);
        dest.writeString(this.msg);
        dest.writeValue(this.schoolId);
        dest.writeString(this.mac);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. For example, swapping the two
     * token reads would give oauth_token the secret's value, since both are plain strings and
     * nothing checks their order.
     */
    public NativeUserInfo(Parcel in) {
        this.userface = in.readString();
        // readValue returns whatever writeValue stored, including null, and the cast to Long holds
        // because uid was written as a Long.
        this.uid = (Long) in.readValue(Long.class.getClassLoader());
        this.oauth_token_secret = in.readString();
        this.oauth_token = in.readString();
        this.uname = in.readString();
        this.msg = in.readString();
        this.schoolId = (Long) in.readValue(Long.class.getClassLoader());
        this.mac = in.readString();
    }

    /**
     * Android unparcels through this public static CREATOR. createFromParcel delegates to the
     * Parcel constructor, and newArray returns an array of the given size filled with nulls.
     */
    public static final Parcelable.Creator<NativeUserInfo> CREATOR = new Parcelable.Creator<NativeUserInfo>() {
        @Override
        public NativeUserInfo createFromParcel(Parcel source) {
            return new NativeUserInfo(source);
        }

        @Override
        public NativeUserInfo[] newArray(int size) {
            return new NativeUserInfo[size];
        }
    };

    /****************************Parcel订阅者接口实现 end ***********************************/
}
