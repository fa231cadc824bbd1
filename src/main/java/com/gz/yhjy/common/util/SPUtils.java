/*
 * Reads and writes app settings in the private preferences file share_data, keeping every value as
 * a string.
 */
package com.gz.yhjy.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** Stored as text. */
    public static void put(Context context, String key, Object object) {
        // String.valueOf turns any value into text, so 5 is stored as "5" and null as "null";
        // apply writes in the background.
        sp(context).edit().putString(key, String.valueOf(object)).apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        // defaultObject must be a String or null, or the cast fails; the result is always a String
        // or that default.
        return sp(context).getString(key, (String) defaultObject);
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
