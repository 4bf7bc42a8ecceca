/*
 * Holds two strings and lets them travel through a Parcel, for example inside an Intent or a
 * Bundle.
 */
package app.live.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StringPair implements Parcelable {
    public String first;
    public String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Reads in the same order that writeToParcel writes, first and then second; changing one order
     * without the other swaps the two values.
     */
    public StringPair(Parcel in) {
        first = in.readString();
        second = in.readString();
    }

    public static final Creator<StringPair> CREATOR = new Creator<StringPair>() {
        @Override
        public StringPair createFromParcel(Parcel in) {
            return new StringPair(in);
        }

        @Override
        public StringPair[] newArray(int size) {
            return new StringPair[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(first);
        dest.writeString(second);
    }
}
