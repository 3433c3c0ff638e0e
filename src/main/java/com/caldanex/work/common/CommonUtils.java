/*
 * Reports connectivity through the application's ConnectivityManager. It returns false when the
 * service or the active network is absent or not connected, and true only for a connected active
 * network.
 */
package com.caldanex.work.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.caldanex.work.CaiNiaoApplication;

public class CommonUtils {
    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) CaiNiaoApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
