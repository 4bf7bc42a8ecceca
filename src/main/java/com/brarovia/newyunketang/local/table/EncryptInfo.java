/*
 * Carries a value object of strings and ints that can be passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the nine fields in the same
 * order, because a Parcel is read by position. CREATOR is the hook the platform uses to reach that
 * constructor.
 */
package com.brarovia.newyunketang.local.table;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * The fields are public and are also exposed through getters and setters, so callers may change
 * them either way.
 */
@Deprecated
public class EncryptInfo implements Parcelable {
    public String[] abi;
    public String userName;
    public String encrypt;
    public String key;
    public int result;
    public int fId;
    public String videoName;
    public String json;
    public String url;

    public EncryptInfo(String[] abi, String userName, String encrypt, String key, int result, int fId, String videoName, String json, String url) {
        this.abi = abi;
        this.userName = userName;
        this.encrypt = encrypt;
        this.key = key;
        this.result = result;
        this.fId = fId;
        this.videoName = videoName;
        this.json = json;
        this.url = url;
    }

    /**
     * This form leaves json and url null.
     */
    public EncryptInfo(String[] abi, String userName, String encrypt, String key, int result, int fId, String videoName) {
        this.abi = abi;
        this.userName = userName;
        this.encrypt = encrypt;
        this.key = key;
        this.result = result;
        this.fId = fId;
        this.videoName = videoName;
    }

    /**
     * This form leaves fId at 0 and videoName, json and url null. All three short constructors
     * still have every field written to the parcel, nulls included.
     */
    public EncryptInfo(String[] abi, String userName, String encrypt, String key, int result) {
        this.abi = abi;
        this.userName = userName;
        this.encrypt = encrypt;
        this.key = key;
        this.result = result;
    }

    /**
     * Fields are read in exactly the write order: the string array first, then userName, encrypt,
     * key, result, fId, videoName, json and url. A new field must go in at the same position here
     * and in writeToParcel, or every later field is read from the wrong bytes.
     */
    public EncryptInfo(Parcel in) {
        // A null array written by writeStringArray comes back as null here, and null strings
        // likewise come back as null from readString.
        abi = in.createStringArray();
        userName = in.readString();
        encrypt = in.readString();
        key = in.readString();
        result = in.readInt();
        fId = in.readInt();
        videoName = in.readString();
        json = in.readString();
        url = in.readString();
    }

    public String[] getAbi() {
        return abi;
    }

    public void setAbi(String[] abi) {
        this.abi = abi;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEncrypt() {
        return encrypt;
    }

    public void setEncrypt(String encrypt) {
        this.encrypt = encrypt;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getfId() {
        return fId;
    }

    public void setfId(int fId) {
        this.fId = fId;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Arrays.toString is used so the abi array prints its contents rather than an identity hash.
     */
    @Override
    public String toString() {
        return "EncryptInfo{" +
                "abi=" + Arrays.toString(abi) +
                ", userName='" + userName + '\'' +
                ", encrypt='" + encrypt + '\'' +
                ", key='" + key + '\'' +
                ", result=" + result +
                ", fId=" + fId +
                ", videoName='" + videoName + '\'' +
                ", json='" + json + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    public static final Creator<EncryptInfo> CREATOR = new Creator<EncryptInfo>() {
        @Override
        public EncryptInfo createFromParcel(Parcel in) {
            return new EncryptInfo(in);
        }

        @Override
        public EncryptInfo[] newArray(int size) {
            return new EncryptInfo[size];
        }
    };

    /**
     * Returning 0 means no file descriptors are among the written values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is not used. The order of the writes here defines the layout that the
     * Parcel constructor expects.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeStringArray(abi);
        parcel.writeString(userName);
        parcel.writeString(encrypt);
        parcel.writeString(key);
        parcel.writeInt(result);
        parcel.writeInt(fId);
        parcel.writeString(videoName);
        parcel.writeString(json);
        parcel.writeString(url);
    }
}
