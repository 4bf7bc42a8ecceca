/*
 * Holds a score and a label and carries them through a Parcel. writeToParcel writes the float and
 * then the string, and the Parcel constructor reads them back in that same order, which must be
 * kept whenever fields change.
 */
package g.f.a.k.a.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelData implements Parcelable {

  public float score;
  public String label;

  public ParcelData(float score, String label) {
    this.score = score;
    this.label = label;
  }

  public ParcelData(Parcel in) {
    score = in.readFloat();
    label = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeFloat(score);
    dest.writeString(label);
  }

  /**
   * CREATOR is the static field that Android looks up to rebuild instances and arrays from a
   * Parcel.
   */
  public static final Parcelable.Creator<ParcelData> CREATOR = new Parcelable.Creator<ParcelData>() {

    @Override
    public ParcelData createFromParcel(Parcel in) {
      return new ParcelData(in);
    }

    @Override
    public ParcelData[] newArray(int size) {
      return new ParcelData[size];
    }
  };
}
