package app.common;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import d.v.AppHelper;

/**
 * Keeps answers on disk for a given number of seconds, so that screens can show the last one when
 * the network is down. Each value is stored as its Parcel bytes behind its expiry time.
 */
public class CacheManager {

    public static CacheManager instance;

    public static CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public File file(String key) {
        File dir = new File(AppHelper.application.getCacheDir(), "json");
        dir.mkdirs();
        return new File(dir, Uri.encode(key));
    }

    public void put(String key, Parcelable value, int seconds) {
        Parcel parcel = Parcel.obtain();
        parcel.writeLong(System.currentTimeMillis() + seconds * 1000L);
        value.writeToParcel(parcel, 0);
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(parcel.marshall());
        } catch (IOException e) {
            Logger.error("cache put", key, e);
        } finally {
            parcel.recycle();
        }
    }

    /** The value stored under key, or null when there is none or it has expired. */
    public <T> T fetch(String key, Parcelable.Creator<T> creator) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            byte[] bytes = new byte[(int) file.length()];
            in.readFully(bytes);
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            if (parcel.readLong() < System.currentTimeMillis()) {
                return null;
            }
            return creator.createFromParcel(parcel);
        } catch (IOException e) {
            Logger.error("cache fetch", key, e);
            return null;
        } finally {
            parcel.recycle();
        }
    }
}
