/*
 * Turns each push-service result (tags, tag check, alias, mobile number) into one message, logs it
 * under TAG and shows it as a short toast; all four callbacks go through report, which only varies
 * the label and the value shown.
 */
package com.caldanex.work.jpushdemo;

import android.content.Context;
import android.widget.Toast;

import cn.jpush.android.api.JPushMessage;

/** Takes the push service's tag, alias and mobile-number results and tells the user. */
public class TagAliasOperatorHelper {
    private static final String TAG = "JIGUANG-TagAliasHelper";
    private static TagAliasOperatorHelper instance;

    /**
     * Lazy singleton, synchronized so that two threads cannot each create an instance.
     */
    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
        report(context, message, "标签设置", String.valueOf(message.getTags()));
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        report(context, message, "标签查询", message.getCheckTag() + " " + message.getTagCheckStateResult());
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
        report(context, message, "别名设置", message.getAlias());
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        report(context, message, "手机号设置", message.getMobileNumber());
    }

    private void report(Context context, JPushMessage message, String what, String value) {
        // An error code of 0 counts as success and shows the value; any other code shows only the
        // code.
        String text = message.getErrorCode() == 0 ? what + "成功：" + value : what + "失败，错误码：" + message.getErrorCode();
        Logger.i(TAG, text);
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
