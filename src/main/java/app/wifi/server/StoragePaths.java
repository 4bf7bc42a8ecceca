/*
 * Fixed directories under the external storage root, built once at class load. downloadDir and
 * cacheDir end in a slash, while wifiDir and indexDir do not.
 */
package app.wifi.server;

import android.os.Environment;

public class StoragePaths {

    public static final String wifiDir =  Environment.getExternalStorageDirectory() + "/csdyunketang/wifi";

    public static final String downloadDir =  Environment.getExternalStorageDirectory() + "/csdyunketang/download/";

    public static final String cacheDir =  Environment.getExternalStorageDirectory() + "/csdyunketang/cache/";

    public static final String indexDir =   Environment.getExternalStorageDirectory() + "/csdyunketang/index";
}
