package com.caldanex.work.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.caldanex.work.CaiNiaoApplication;
import com.caldanex.work.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/** Sharing to WeChat through its SDK. */
public class WxUtil {
    /**
     * Shares url (a page or a picture's address) with the text as its description and the app
     * icon as its thumbnail. scene 0 sends it to a friend, 1 to the WeChat circle; tag names the
     * transaction. Returns whether WeChat took the request (false when it is not installed).
     */
    public static boolean sharePicByBitMap2(String url, String tag, int scene, Context context, String text) {
        if (CaiNiaoApplication.api == null || url == null || url.isEmpty()) {
            return false;
        }
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(page);
        msg.title = text;
        msg.description = text;
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_icon);
        if (icon != null) {
            msg.setThumbImage(Bitmap.createScaledBitmap(icon, 100, 100, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = tag + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return CaiNiaoApplication.api.sendReq(req);
    }
}
