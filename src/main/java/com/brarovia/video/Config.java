/*
 * Plain data holder for the parameters of one video file: two version numbers, a sign string, a
 * seed, hash and key strings, encryption and file type codes, frame width and height, and a byte
 * size. The same eleven fields travel three ways: in through the all-arguments constructor, which
 * ConfigDao calls when reading a row; in through the Parcel constructor when Android rebuilds the
 * object; and out through writeToParcel. Parcel reading and writing share one fixed field order,
 * so a field added or moved must take the same place in both sequences.
 */
package com.brarovia.video;

import android.os.Parcel;
import android.os.Parcelable;

public class Config implements Parcelable {
    public int structVersion;
    public int PwdCreaterVersion;
    public String FileSign;
    public int RandomSeed_Enc;
    public String UserHashKey;
    public String videoKey;
    public int iEncryptType;
    public int iFileType;
    public int width;
    public int height;
    public long videoSize;

    /**
     * Leaves ints and size at 0 and strings null. Fields are then filled by setters, as
     * ConfigDao's readEntity(cursor, entity, offset) does.
     */
    public Config(){}

    /**
     * Argument order matches the column order ConfigDao reads, offset+0 through offset+10, so
     * reordering the parameters here must be mirrored there.
     */
    public Config(int structVersion, int pwdCreaterVersion, String fileSign, int randomSeed_Enc, String userHashKey, String videoKey, int iEncryptType, int iFileType, int width, int height, long videoSize) {
        this.structVersion = structVersion;
        PwdCreaterVersion = pwdCreaterVersion;
        FileSign = fileSign;
        RandomSeed_Enc = randomSeed_Enc;
        UserHashKey = userHashKey;
        this.videoKey = videoKey;
        this.iEncryptType = iEncryptType;
        this.iFileType = iFileType;
        this.width = width;
        this.height = height;
        this.videoSize = videoSize;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so one out-of-order read shifts the values after it; for example, reading width
     * before iFileType would swap those two ints.
     */
    public Config(Parcel in) {
        structVersion = in.readInt();
        PwdCreaterVersion = in.readInt();
        FileSign = in.readString();
        RandomSeed_Enc = in.readInt();
        UserHashKey = in.readString();
        videoKey = in.readString();
        iEncryptType = in.readInt();
        iFileType = in.readInt();
        width = in.readInt();
        height = in.readInt();
        videoSize = in.readLong();
    }

    /**
     * Factory Android uses to rebuild single Config objects and typed arrays from a Parcel.
     */
    public static final Creator<Config> CREATOR = new Creator<Config>() {
        @Override
        public Config createFromParcel(Parcel in) {
            return new Config(in);
        }

        @Override
        public Config[] newArray(int size) {
            return new Config[size];
        }
    };

    public int getStructVersion() {
        return structVersion;
    }

    public void setStructVersion(int structVersion) {
        this.structVersion = structVersion;
    }

    public int getPwdCreaterVersion() {
        return PwdCreaterVersion;
    }

    public void setPwdCreaterVersion(int pwdCreaterVersion) {
        PwdCreaterVersion = pwdCreaterVersion;
    }

    public String getFileSign() {
        return FileSign;
    }

    public void setFileSign(String fileSign) {
        FileSign = fileSign;
    }

    public int getRandomSeed_Enc() {
        return RandomSeed_Enc;
    }

    public void setRandomSeed_Enc(int randomSeed_Enc) {
        RandomSeed_Enc = randomSeed_Enc;
    }

    public String getUserHashKey() {
        return UserHashKey;
    }

    public void setUserHashKey(String userHashKey) {
        UserHashKey = userHashKey;
    }

    public String getVideoKey() {
        return videoKey;
    }

    public void setVideoKey(String videoKey) {
        this.videoKey = videoKey;
    }

    /**
     * This pair and getiEncryptType/setiEncryptType read and write the same field. ConfigDao calls
     * this capital-I form, and the same holds for the two iFileType pairs.
     */
    public int getIEncryptType() {
        return iEncryptType;
    }

    public void setIEncryptType(int iEncryptType) {
        this.iEncryptType = iEncryptType;
    }

    public int getIFileType() {
        return iFileType;
    }

    public void setIFileType(int iFileType) {
        this.iFileType = iFileType;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(long videoSize) {
        this.videoSize = videoSize;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must equal the read order of the Parcel constructor. String fields may be
        // null, which writeString and readString carry through.
        dest.writeInt(structVersion);
        dest.writeInt(PwdCreaterVersion);
        dest.writeString(FileSign);
        dest.writeInt(RandomSeed_Enc);
        dest.writeString(UserHashKey);
        dest.writeString(videoKey);
        dest.writeInt(iEncryptType);
        dest.writeInt(iFileType);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(videoSize);
    }

    public int getiEncryptType() {
        return iEncryptType;
    }

    public void setiEncryptType(int iEncryptType) {
        this.iEncryptType = iEncryptType;
    }

    public int getiFileType() {
        return iFileType;
    }

    public void setiFileType(int iFileType) {
        this.iFileType = iFileType;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, with string fields wrapped in single quotes; a
        // null string shows as 'null'.
        return "Config{" +
                "structVersion=" + structVersion +
                ", PwdCreaterVersion=" + PwdCreaterVersion +
                ", FileSign='" + FileSign + '\'' +
                ", RandomSeed_Enc=" + RandomSeed_Enc +
                ", UserHashKey='" + UserHashKey + '\'' +
                ", videoKey='" + videoKey + '\'' +
                ", iEncryptType=" + iEncryptType +
                ", iFileType=" + iFileType +
                ", width=" + width +
                ", height=" + height +
                ", videoSize=" + videoSize +
                '}';
    }
}
