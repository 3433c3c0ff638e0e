package com.caldanex.work.wmm;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

/** Sharing to QQ and QZone through the Tencent QQ SDK. */
public class QQShareUtil {
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    /** The SDK's share parameters (QQShare / QzoneShare). */
    private static final String KEY_TYPE = "req_type";
    private static final String KEY_TITLE = "title";
    private static final String KEY_SUMMARY = "summary";
    private static final String KEY_TARGET_URL = "targetUrl";
    private static final String KEY_IMAGE_URL = "imageUrl";
    private static final int TYPE_DEFAULT = 1;
    private static final int TYPE_IMAGE_TEXT = 1;

    private static Tencent tencent;

    private static Tencent tencent(Activity activity) {
        if (tencent == null) {
            tencent = Tencent.createInstance(QQ_APP_ID, activity.getApplicationContext());
        }
        return tencent;
    }

    /** Shares the title and summary to a QQ friend, with the first image and a link to it. */
    public static void shareToQQ(String title, String summary, ArrayList<String> images, Activity activity, IUiListener listener) {
        Bundle params = new Bundle();
        params.putInt(KEY_TYPE, TYPE_DEFAULT);
        params.putString(KEY_TITLE, title);
        params.putString(KEY_SUMMARY, summary);
        if (images != null && !images.isEmpty()) {
            params.putString(KEY_TARGET_URL, images.get(0));
            params.putString(KEY_IMAGE_URL, images.get(0));
        }
        tencent(activity).shareToQQ(activity, params, listener);
    }

    /** Shares the title, summary and images to QZone. */
    public static void shareToQZone(ArrayList<String> images, String title, String summary, Activity activity, IUiListener listener) {
        Bundle params = new Bundle();
        params.putInt(KEY_TYPE, TYPE_IMAGE_TEXT);
        params.putString(KEY_TITLE, title);
        params.putString(KEY_SUMMARY, summary);
        if (images != null && !images.isEmpty()) {
            params.putString(KEY_TARGET_URL, images.get(0));
            params.putStringArrayList(KEY_IMAGE_URL, images);
        }
        tencent(activity).shareToQzone(activity, params, listener);
    }
}
