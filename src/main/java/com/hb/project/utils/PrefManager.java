/*
 * Static getters and setters for string and boolean values. Each call fetches the default
 * preferences anew through prefs().
 */
package com.hb.project.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.hb.project.constant.GApp;

/**
 * The app's default SharedPreferences, reached through GApp.instance().
 */
public class PrefManager {

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(GApp.instance());
    }

    /**
     * Returns defaultValue when the key is unset. A key stored with another type throws
     * ClassCastException.
     */
    public static String getPrefString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void setPrefString(String key, String value) {
        // commit() writes on the calling thread before returning, so a later get sees the value,
        // and the caller waits for the write.
        prefs().edit().putString(key, value).commit();
    }

    public static boolean getPrefBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void setPrefBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).commit();
    }
}
