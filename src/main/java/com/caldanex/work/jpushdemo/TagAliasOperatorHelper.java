package com.caldanex.work.jpushdemo;

import android.content.Context;
import android.util.SparseArray;
import android.widget.Toast;

import cn.jpush.android.api.JPushMessage;

/** Takes the push service's tag, alias and mobile-number results, keeps each by its sequence and tells the user. */
public class TagAliasOperatorHelper {
    private static final String TAG = "JIGUANG-TagAliasHelper";
    private static TagAliasOperatorHelper instance;
    private final SparseArray<JPushMessage> results = new SparseArray<>();

    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    /** The last result of the operation with this sequence, or null. */
    public JPushMessage getResult(int sequence) {
        return results.get(sequence);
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
        results.put(message.getSequence(), message);
        String text = message.getErrorCode() == 0 ? what + "成功：" + value : what + "失败，错误码：" + message.getErrorCode();
        Logger.i(TAG, text);
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
