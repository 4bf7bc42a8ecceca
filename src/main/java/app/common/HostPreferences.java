/*
 * Holds a private SharedPreferences file for a host value and copies a value saved under an older
 * key into the current key. init must run first; it casts the context to Application, so an
 * Activity or other non-Application context throws ClassCastException.
 */
package app.common;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class HostPreferences {

    public static HostPreferences instance;
    public SharedPreferences preferences;

    public HostPreferences() {
    }

    public static HostPreferences getInstance() {
        if (instance == null) {
            instance = new HostPreferences();
        }
        return instance;
    }

    public void init(Context context) {
        preferences = ((Application) context).getSharedPreferences("com.brarovia.newyunketang.SP_HOST", Context.MODE_PRIVATE);
    }

    /**
     * 把SP_HOST_PRE中保存的主机地址写入SP_HOST
     */
    public void migrateHostPreference() {
        // If the older key is absent, the empty string is written over the current host.
        String oldHost = preferences.getString("com.brarovia.newyunketang.SP_HOST_PRE", "");
        preferences
                .edit()
                .putString("com.brarovia.newyunketang.SP_HOST", oldHost)
                .commit();
    }
}
