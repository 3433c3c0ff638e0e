/*
 * Reads the current display's width and height, in pixels, from the context's resources.
 */
package com.caldanex.work.utils;

import android.content.Context;

public class BitmapUtils {
    public static int getScreenWith(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
