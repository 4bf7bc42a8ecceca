/*
 * Wraps one private SharedPreferences file as a lazily created singleton: strings go in with put,
 * come back as bytes through getBinary, and keys are removed through a Manager that holds an
 * editor.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import d.v.AppHelper;

/**
 * A small key-value store (SharedPreferences) for cached lists.
 */
public class BaseStore {

    public static BaseStore instance;
    public SharedPreferences preferences;

    public static BaseStore getInstance() {
        // Not synchronized; the first call opens the file through AppHelper.application, which
        // must already be set.
        if (instance == null) {
            instance = new BaseStore();
            instance.preferences = AppHelper.application.getSharedPreferences("com.brarovia.newyunketang.SP_STORE", Context.MODE_PRIVATE);
        }
        return instance;
    }

    public void put(String key, String value) {
        // apply writes to memory at once and to disk in the background, so a following getBinary
        // already sees the value.
        preferences.edit().putString(key, value).apply();
    }

    public byte[] getBinary(String key) {
        String value = preferences.getString(key, null);
        // Bytes use the platform's default charset; a missing key gives null, not an empty array.
        return value == null ? null : value.getBytes();
    }

    public Manager getManager() {
        return new Manager(preferences.edit());
    }

    public static class Manager {
        public final SharedPreferences.Editor editor;

        public Manager(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        public static void remove(Manager manager, String key) {
            // Each removal applies its own edit at once.
            manager.editor.remove(key).apply();
        }
    }
}
