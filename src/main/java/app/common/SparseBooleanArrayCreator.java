/*
 * Rebuilds a ParcelableSparseBooleanArray from a Parcel by reading the count, the key array and
 * the value array in the order writeToParcel wrote them, then putting each pair back.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseBooleanArray;

public final class SparseBooleanArrayCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        SparseBooleanArray array = new ParcelableSparseBooleanArray();
        int size = source.readInt();
        // Arrays are sized from the count because readIntArray and readBooleanArray fill an
        // existing array of matching length.
        int[] keys = new int[size];
        boolean[] values = new boolean[size];
        source.readIntArray(keys);
        source.readBooleanArray(values);
        for (int i = 0; i < size; i++) {
            array.put(keys[i], values[i]);
        }
        return array;
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelableSparseBooleanArray[size];
    }
}
