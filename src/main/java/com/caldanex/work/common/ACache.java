/*
 * Wraps a private preferences file named ACache. get builds a fresh wrapper on each call, and put
 * stores one string whose disk write happens later through apply.
 */
package com.caldanex.work.common;

import android.content.Context;
import android.content.SharedPreferences;

/** A small string cache kept beside the settings. */
public class ACache {
    private final SharedPreferences sp;

    private ACache(Context context) {
        sp = context.getSharedPreferences("ACache", Context.MODE_PRIVATE);
    }

    public static ACache get(Context context) {
        return new ACache(context);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
