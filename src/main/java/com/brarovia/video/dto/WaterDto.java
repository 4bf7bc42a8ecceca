/*
 * Holds watermark settings, a URL plus nullable integer options, a time string and an update flag,
 * and passes them between components as a Parcelable. The parcel constructor reads back exactly
 * the order writeToParcel writes, so any new field must go into both at the same position.
 */
package com.brarovia.video.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class WaterDto implements Parcelable {

    public String watermarkUrl;
    /**
     * Boxed Integer fields may be null, which is why they are parcelled with writeValue and
     * readValue rather than writeInt.
     */
    public Integer is_fix_watermark;
    public Integer opacity;
    public Integer interval;
    public String time;
    public boolean isUpdate;

    public WaterDto() {
    }

    public WaterDto(String waterMarkUrl, Integer is_fix_watermark, Integer opacity, Integer interval, String time, boolean isUpdate) {
        this.watermarkUrl = waterMarkUrl;
        this.is_fix_watermark = is_fix_watermark;
        this.opacity = opacity;
        this.interval = interval;
        this.time = time;
        this.isUpdate = isUpdate;
    }

    public WaterDto(Parcel in) {
        watermarkUrl = in.readString();
        // readValue returns what writeValue stored, so a null written for a field comes back null
        // and a number comes back as an Integer.
        is_fix_watermark = (Integer) in.readValue(Integer.class.getClassLoader());
        opacity = (Integer) in.readValue(Integer.class.getClassLoader());
        interval = (Integer) in.readValue(Integer.class.getClassLoader());
        time = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false.
        isUpdate = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(watermarkUrl);
        dest.writeValue(is_fix_watermark);
        dest.writeValue(opacity);
        dest.writeValue(interval);
        dest.writeString(time);
        dest.writeByte((byte) (isUpdate ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WaterDto> CREATOR = new Creator<WaterDto>() {
        @Override
        public WaterDto createFromParcel(Parcel in) {
            return new WaterDto(in);
        }

        @Override
        public WaterDto[] newArray(int size) {
            return new WaterDto[size];
        }
    };

    public String getWatermarkUrl() {
        return watermarkUrl;
    }

    public void setWatermarkUrl(String watermarkUrl) {
        this.watermarkUrl = watermarkUrl;
    }


    public Integer getIs_fix_watermark() {
        return is_fix_watermark;
    }

    public void setIs_fix_watermark(Integer is_fix_watermark) {
        this.is_fix_watermark = is_fix_watermark;
    }

    public Integer getOpacity() {
        return opacity;
    }

    public void setOpacity(Integer opacity) {
        this.opacity = opacity;
    }

    public Integer getInterval() {
        return interval;
    }

    public void setInterval(Integer interval) {
        this.interval = interval;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Two accessor pairs reach the same isUpdate field: getIsUpdate and setIsUpdate here, and
     * isUpdate and setUpdate below. A change made through either pair is seen by both.
     */
    public boolean getIsUpdate() {
        return this.isUpdate;
    }

    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

}
