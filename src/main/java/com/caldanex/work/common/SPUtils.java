/*
 * Reads and writes strings and booleans in one private preferences file named config, opened again
 * from the given context on each call. Saves use apply, so a read sees the new value at once while
 * the disk write happens later.
 */
package com.caldanex.work.common;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's saved settings: token, uid and flags. */
public class SPUtils {
    private static final String NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveStringData(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getStringData(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }
}
