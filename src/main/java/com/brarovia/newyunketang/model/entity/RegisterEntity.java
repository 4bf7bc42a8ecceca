/*
 * Holds a registration answer whose data is a pair of session token strings, and moves it through
 * a Parcel. The entity writes the base class's part and then data. The inner object writes
 * oauth_token and then oauth_token_secret, and each Parcel constructor reads back in that same
 * order.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Registration answer: the new session tokens.
 */
public class RegisterEntity extends BaseEntity implements Parcelable {

    public DataBean data;

    public RegisterEntity() {
    }

    public RegisterEntity(Parcel in) {
        super(in);
        // Gives null back when null was written.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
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

    public static final Creator<RegisterEntity> CREATOR = new Creator<RegisterEntity>() {
        @Override
        public RegisterEntity createFromParcel(Parcel source) {
            return new RegisterEntity(source);
        }

        @Override
        public RegisterEntity[] newArray(int size) {
            return new RegisterEntity[size];
        }
    };

    /**
     * Two strings, either of which may be null, because writeString and readString carry null.
     */
    public static class DataBean implements Parcelable {

        public String oauth_token;
        public String oauth_token_secret;

        public DataBean() {
        }

        public DataBean(Parcel in) {
            // oauth_token is read first, then oauth_token_secret. Both are strings, so a swapped
            // order would not fail; it would put each value in the other field.
            this.oauth_token = in.readString();
            this.oauth_token_secret = in.readString();
        }

        public String getOauth_token() {
            return oauth_token;
        }

        public void setOauth_token(String oauth_token) {
            this.oauth_token = oauth_token;
        }

        public String getOauth_token_secret() {
            return oauth_token_secret;
        }

        public void setOauth_token_secret(String oauth_token_secret) {
            this.oauth_token_secret = oauth_token_secret;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.oauth_token);
            dest.writeString(this.oauth_token_secret);
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
