/*
 * Static access to shared preferences. Writes go through the shared editor with apply, which saves
 * in the background, and reads return an empty string for a missing key.
 */
package com.britetro.nasatv.utils;

import android.content.SharedPreferences;

/**
 * The user_info preferences; SplashScreen sets both fields when it starts.
 */
public class PrefUtils {
    /**
     * Both fields stay null until they are assigned, so any call made before then throws
     * NullPointerException.
     */
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    public static void putString(String key, String value) {
        editor.putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value).apply();
    }

    public static String getString(String key) {
        return preferences.getString(key, "");
    }
}
