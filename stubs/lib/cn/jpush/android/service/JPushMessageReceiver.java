/*
 * Stand-in for the JPush Android SDK (cn.jpush.android), a push service not served here:
 * the receiver the push service delivers operation results to. A result arrives as a broadcast
 * with the extra "operation" (tag, check_tag, alias or mobile) and the result's fields as extras.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Arrays;
import java.util.LinkedHashSet;

import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String[] tags = intent.getStringArrayExtra("tags");
        JPushMessage message = new JPushMessage(intent.getIntExtra("sequence", 0), intent.getIntExtra("errorCode", 0),
                intent.getStringExtra("alias"), tags == null ? null : new LinkedHashSet<>(Arrays.asList(tags)),
                intent.getStringExtra("checkTag"), intent.getBooleanExtra("tagCheckStateResult", false),
                intent.getStringExtra("mobileNumber"));
        String operation = String.valueOf(intent.getStringExtra("operation"));
        if (operation.equals("tag")) {
            onTagOperatorResult(context, message);
        } else if (operation.equals("check_tag")) {
            onCheckTagOperatorResult(context, message);
        } else if (operation.equals("alias")) {
            onAliasOperatorResult(context, message);
        } else if (operation.equals("mobile")) {
            onMobileNumberOperatorResult(context, message);
        }
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
