/*
 * A SparseBooleanArray that can travel in a Parcel: writeToParcel flattens it into parallel key
 * and value arrays, and SparseBooleanArrayCreator, held in CREATOR, rebuilds it in the same order.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseBooleanArray;

public class ParcelableSparseBooleanArray extends SparseBooleanArray implements Parcelable {

    public static final Creator CREATOR = new SparseBooleanArrayCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int[] keys = new int[size()];
        boolean[] values = new boolean[size()];
        for (int i = 0; i < size(); i++) {
            keys[i] = keyAt(i);
            values[i] = valueAt(i);
        }
        // The count goes first so the reader can size its arrays before filling them.
        dest.writeInt(size());
        dest.writeIntArray(keys);
        dest.writeBooleanArray(values);
    }
}
