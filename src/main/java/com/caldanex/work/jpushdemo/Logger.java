/*
 * Static wrappers over android.util.Log, one for each level, that pass the tag and message on only
 * while LOG_ENABLE is true. Because the flag is a compile-time constant, setting it to false turns
 * every wrapper into a no-op.
 */
package com.caldanex.work.jpushdemo;

import android.util.Log;

public class Logger {

    /**
     * 是否开启Log日志
     */
    private static final boolean LOG_ENABLE = true;

    public static void i(String tag, String msg) {
        if (LOG_ENABLE) {
            Log.i(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (LOG_ENABLE) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (LOG_ENABLE) {
            Log.d(tag, msg);
        }
    }


    public static void w(String tag, String msg) {
        if (LOG_ENABLE) {
            Log.w(tag, msg);
        }
    }


    public static void e(String tag, String msg) {
        if (LOG_ENABLE) {
            Log.e(tag, msg);
        }
    }
}
