/*
 * Stand-in for the Tencent QQ open SDK (com.tencent.tauth), not served here: the entry point of
 * QQ's share service. There is no QQ app on this host, so a share reaches no one: it is answered
 * at once with the error the SDK gives when QQ is not installed.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {
    /** The error code when QQ is not installed. */
    public static final int ERROR_QQ_NOT_INSTALLED = -6;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** Shares to a QQ friend. */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(listener);
    }

    /** Shares to QZone. */
    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(listener);
    }

    private static void notInstalled(IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "未安装QQ", null));
        }
    }
}
