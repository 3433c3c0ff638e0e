/*
 * Shows a message as a short Toast from the given context.
 */
package com.caldanex.work.common;

import android.content.Context;
import android.widget.Toast;

public class T {
    public static void showShort(Context context, CharSequence msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
