/*
 * Saves WaterDto records into WaterStore and flags each one as newer or not by comparing its
 * parsed time with the first stored record. A newer record clears the table first, so it ends up
 * stored alone; any other record is added beside the existing ones. Access goes through a lazily
 * created singleton.
 */
package app.local.store;

import android.app.Application;
import android.content.Context;

import com.brarovia.video.dto.WaterDto;

import app.store.WaterStore;

import java.text.DateFormat;
import java.text.ParseException;

public class WaterRecordManager {

    public static WaterRecordManager instance;

    /**
     * A null new time counts as newer. An unparseable new time becomes -1, which never exceeds
     * oldTime, so it is not newer. A missing old time is -1, so any parseable new time wins. With
     * nothing stored yet, newer is false.
     */
    public void saveWater(WaterDto waterDto) {
        boolean newer = true;
        if(WaterStore.getInstance().getAllWaters().size() > 0) {
            WaterDto oldWater = WaterStore.getInstance().getAllWaters().get(0);

            // 没有时间的记录视为更新的记录
            if(waterDto.getTime() != null) {
                DateFormat newFormat = DateFormatter.format;
                long newTime;
                try {
                    newTime = newFormat.parse(waterDto.getTime()).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                    newTime = -1L;
                }
                DateFormat oldFormat = DateFormatter.format;
                long oldTime = -1L;
                try {
                    if(oldWater.getTime() != null)
                        oldTime = oldFormat.parse(oldWater.getTime()).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if(newTime <= oldTime) {
                    newer = false;
                }
            }
        }
        else {
            newer = false;
        }

        waterDto.setUpdate(newer);

        // Deleting first means that after a newer record is saved, only that record remains.
        if(newer)
            WaterStore.getInstance().daoSession.getWaterDtoDao().deleteAll();

        WaterStore.getInstance().daoSession.insertOrReplace(waterDto);
    }

    /**
     * The instance is created on the first call and reused after that.
     */
    public static WaterRecordManager getInstance() {
        if(instance == null) {
            instance = new WaterRecordManager();
        }
        return instance;
    }

    public void bindContext(Context context) {
        Application application = (Application) context.getApplicationContext();

    }
}
