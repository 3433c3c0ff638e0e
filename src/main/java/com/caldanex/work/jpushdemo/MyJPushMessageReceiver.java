/*
 * Receives JPush results for tag, tag-check, alias and mobile-number operations. Each callback
 * logs the message at error level under tag "jpush", passes it to the TagAliasOperatorHelper
 * singleton, and then calls the superclass's handling.
 */
package com.caldanex.work.jpushdemo;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

public class MyJPushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // toString is called without a null check, so every callback here expects a non-null
        // message.
        Log.e("jpush","onTagOperatorResult:"+jPushMessage.toString());
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.e("jpush","onCheckTagOperatorResult:"+jPushMessage.toString());
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.e("jpush","onAliasOperatorResult:"+jPushMessage.toString());
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    /**
     * Mobile-number results go through the same helper as tag and alias results, so the helper
     * sees all four kinds.
     */
    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.e("jpush","onMobileNumberOperatorResult:"+jPushMessage.toString());
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }
}
