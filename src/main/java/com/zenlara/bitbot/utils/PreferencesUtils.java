/*
 * Each group name maps to its own private preferences file, reached through MainApp, so every call
 * needs Application.onCreate to have run.
 */
package com.zenlara.bitbot.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenlara.bitbot.app.MainApp;

/**
 * Strings kept in the app's preferences, one preferences file per group.
 */
public class PreferencesUtils {

    public static final String PREFERENCES_GROUP_DEFAULT = "BITBOT_PREFERENCES";

    private static SharedPreferences getGroup(String group) {
        return MainApp.getInstance().getSharedPreferences(group, Context.MODE_PRIVATE);
    }

    public static String getFromPreferencesGroupByKey(String group, String key, String defaultValue) {
        return getGroup(group).getString(key, defaultValue);
    }

    public static void saveToPreferencesGroupByKey(String group, String key, String value) {
        // commit writes before returning, so a read right after, as in LogEvent's append, sees the
        // new value.
        getGroup(group).edit().putString(key, value).commit();
    }
}
