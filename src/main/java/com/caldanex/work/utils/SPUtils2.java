package com.caldanex.work.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Settings kept apart from the token: the last phone, password and WeChat code. */
public class SPUtils2 {
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("config2", Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        sp(context).edit().putString(key, String.valueOf(value)).apply();
    }

    public static Object get(Context context, String key, Object defValue) {
        return sp(context).getString(key, String.valueOf(defValue));
    }
}
