/*
 * Wraps the backend requests that screens share. Each public method builds RequestParams, posts
 * them through HttpUtils and reports back through one of the small callback interfaces. Most calls
 * go through one of two helpers. postLoading shows the loading dialog and calls back only on
 * success, toasting the server's message or a network error otherwise. postMsg always calls back
 * with the server's code and message, or with -1 on a network failure. Login and getUserMsg share
 * state: Login stores the token and uid through SPUtils and clears AppStore.userInfoBean, and
 * getUserMsg reads that token before it loads the profile into AppStore.userInfoBean.
 */
package com.caldanex.work.utils;

import android.app.Activity;

import com.caldanex.work.base.BaseActivity;
import com.caldanex.work.bean.Response;
import com.caldanex.work.bean.UserInfoBean;
import com.caldanex.work.common.LogUtils;
import com.caldanex.work.common.SPUtils;
import com.caldanex.work.common.T;
import com.caldanex.work.https.HttpUtils;
import com.caldanex.work.https.onOKJsonHttpResponseHandler;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;

import cz.msebera.android.httpclient.Header;

/** The backend calls that several screens share. */
public class ApiUtils {
    /**
     * Base address for two kinds of route: the query form "?c=...&a=..." used by the account
     * calls, and the path form used by the postMsg callers.
     */
    private static final String HOST = "http://api.example//app.php";

    /**
     * Called with no arguments, and only when a postLoading request is accepted; refusals and
     * network failures never reach it.
     */
    public interface CallBack {
        void callBack();
    }

    /**
     * Gets the server's code and message whether or not the server accepted the request; on a
     * network failure it gets -1 and a fixed network-error text.
     */
    public interface CallBackMsg {
        void callBack(int code, String msg);
    }

    public interface LoginCallBack {
        void callBack(String phone, String pwd, String token);
    }

    public interface GetUserCallBack {
        void callBack(UserInfoBean bean);
    }

    /**
     * Gets the stored paths, or null for a missing file, a refusal or a network failure; null is
     * the only failure signal.
     */
    public interface CallBackUpLoad {
        void callBack(List<String> paths);
    }

    public static void Login(final Activity activity, final String phone, final String pwd, final LoginCallBack callBack) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("pwd", pwd);
        // Login uses Loading directly rather than postLoading because it needs the response data,
        // a map holding token and uid.
        HttpUtils.post(HOST + "?c=UserAccount&a=login", params, new Loading<Map<String, String>>(activity, new TypeToken<Response<Map<String, String>>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<Map<String, String>> response) {
                // A refusal only toasts the server's message; callBack is not called, so the
                // caller hears only of a successful login.
                if (!response.isSuccess()) {
                    T.showShort(activity, response.getMsg());
                    return;
                }
                String token = response.getData().get("token");
                // The token and uid go to SPUtils, where getUserMsg looks for the token. The phone
                // and password go to SPUtils2's separate store.
                SPUtils.saveStringData(activity, "token", token);
                SPUtils.saveStringData(activity, "uid", response.getData().get("uid"));
                SPUtils2.put(activity, "phone", phone);
                SPUtils2.put(activity, "pwd", pwd);
                // Drops the cached profile so that no screen shows the previous account's data
                // until getUserMsg loads the new one.
                AppStore.userInfoBean = null;
                callBack.callBack(phone, pwd, token);
            }
        });
    }

    public static void GetCode(final Activity activity, String phone, final CallBack callBack) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        // Posts to a separate SMS service address instead of HOST; callBack runs only if the
        // server accepts.
        postLoading(activity, "http://service.example//app.php?c=Sms&a=send", params, callBack);
    }

    public static void SetPwd(final Activity activity, String phone, String phonecode, String pwd, final CallBack callBack) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("phonecode", phonecode);
        params.put("pwd", pwd);
        postLoading(activity, HOST + "?c=UserAccount&a=setPwd", params, callBack);
    }

    /** Forgot password: a new password for a phone that has an account (refused for one that has none). */
    public static void ResetPwd(Activity activity, String phone, String phonecode, String pwd, CallBack callBack) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("phonecode", phonecode);
        params.put("pwd", pwd);
        postLoading(activity, HOST + "?c=UserAccount&a=resetPwd", params, callBack);
    }

    /** A new account for the phone; referrerCode (may be empty) binds the referrer. */
    public static void Register(Activity activity, String phone, String phonecode, String pwd, String referrerCode, CallBack callBack) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("phonecode", phonecode);
        params.put("pwd", pwd);
        params.put("referrer_code", referrerCode);
        postLoading(activity, HOST + "?c=UserAccount&a=register", params, callBack);
    }

    public static void EditPwd(Activity activity, String oldPwd, String pwd, CallBack callBack) {
        RequestParams params = new RequestParams();
        params.put("old_pwd", oldPwd);
        params.put("pwd", pwd);
        postLoading(activity, HOST + "?c=UserAccount&a=editPwd", params, callBack);
    }

    /** Moves the signed-in account to phone, with a code sent to the current phone and one sent to the new. */
    public static void EditPhone(Activity activity, String oldPhonecode, String phone, String phonecode, CallBack callBack) {
        RequestParams params = new RequestParams();
        params.put("old_phonecode", oldPhonecode);
        params.put("phone", phone);
        params.put("phonecode", phonecode);
        postLoading(activity, HOST + "?c=UserAccount&a=editPhone", params, callBack);
    }

    /** Loads the signed-in user into AppStore.userInfoBean; calls back with null when not signed in. */
    public static void getUserMsg(final Activity activity, final GetUserCallBack callBack) {
        // A missing or empty token means no one is signed in, so the call answers null at once and
        // sends no request.
        if (SPUtils.getStringData(activity, "token", "").isEmpty()) {
            callBack.callBack(null);
            return;
        }
        HttpUtils.post(HOST + "?c=User&a=getUserMsg", new RequestParams(), new onOKJsonHttpResponseHandler<UserInfoBean>(new TypeToken<Response<UserInfoBean>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<UserInfoBean> response) {
                // A refusal also clears the cached profile, so callers get null both when not
                // signed in and when refused.
                AppStore.userInfoBean = response.isSuccess() ? response.getData() : null;
                callBack.callBack(AppStore.userInfoBean);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A network failure is only logged; callBack is not called in this case.
                LogUtils.e("ApiUtils", "getUserMsg: " + throwable);
            }
        });
    }

    /** Comments on a topic (type 1 red packet, 2 dynamic), or replies to replyId when it is given. */
    public static void AddComment(String topicId, String type, String content, String replyId, CallBackMsg callBack) {
        RequestParams params = new RequestParams();
        params.put("topic_id", topicId);
        params.put("type", type);
        params.put("content", content);
        // reply_id is sent only when replyId is non-null; an empty string is still sent as a
        // reply_id.
        if (replyId != null) {
            params.put("reply_id", replyId);
        }
        postMsg(HOST + "/Comment/addComment", params, callBack);
    }

    public static void LikeComment(String cid, CallBackMsg callBack) {
        RequestParams params = new RequestParams();
        params.put("cid", cid);
        postMsg(HOST + "/Comment/likeComment", params, callBack);
    }

    public static void LikeDynamic(String dId, CallBackMsg callBack) {
        RequestParams params = new RequestParams();
        params.put("d_id", dId);
        postMsg(HOST + "/Dynamic/likeDynamic", params, callBack);
    }

    public static void FollwUser(String userId, CallBackMsg callBack) {
        RequestParams params = new RequestParams();
        params.put("follow_id", userId);
        postMsg(HOST + "/UserFollow/addFollow", params, callBack);
    }

    public static void CancelFollow(String id, String userId, CallBackMsg callBack) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("follow_id", userId);
        postMsg(HOST + "/UserFollow/cancelFollow", params, callBack);
    }

    /** Records a share: type 1 to WeChat friends, 2 to the WeChat circle. */
    public static void AddShareRecord(int type, CallBackMsg callBack) {
        RequestParams params = new RequestParams();
        // type goes out as an int: 1 for a share to friends, 2 for the circle, per the method
        // comment.
        params.put("type", type);
        postMsg(HOST + "/UserShareRecord/addShareRecord", params, callBack);
    }

    public static void BuyStaff(String id, CallBackMsg callBack) {
        RequestParams params = new RequestParams();
        params.put("staff_id", id);
        postMsg(HOST + "/Staff/buyStaff", params, callBack);
    }

    /** Uploads the files as one multipart request; calls back with the paths the backend stored them under. */
    public static void UploadImg(String url, List<String> paths, final CallBackUpLoad callBack) {
        RequestParams params = new RequestParams();
        try {
            // Keys keep the list index even when a path is skipped. For example, paths ["a", "",
            // "c"] give img0 and img2, with no img1.
            for (int i = 0; i < paths.size(); i++) {
                if (!paths.get(i).isEmpty()) {
                    // Putting a File into RequestParams can throw FileNotFoundException. The first
                    // file that fails ends the loop, and no request is sent at all.
                    params.put("img" + i, new File(paths.get(i)));
                }
            }
        } catch (FileNotFoundException e) {
            LogUtils.e("ApiUtils", "UploadImg: " + e);
            callBack.callBack(null);
            return;
        }
        HttpUtils.post(url, params, new onOKJsonHttpResponseHandler<List<String>>(new TypeToken<Response<List<String>>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<List<String>> response) {
                // A refusal is reported as null, just like a missing file or a network failure.
                callBack.callBack(response.isSuccess() ? response.getData() : null);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                LogUtils.e("ApiUtils", "UploadImg: " + throwable);
                callBack.callBack(null);
            }
        });
    }

    /**
     * callBack may be null, for fire-and-forget calls. The server's code is passed through
     * unchanged, so the caller decides from it whether the call succeeded.
     */
    private static void postMsg(String url, RequestParams params, final CallBackMsg callBack) {
        HttpUtils.post(url, params, new onOKJsonHttpResponseHandler<Object>(new TypeToken<Response<Object>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<Object> response) {
                if (callBack != null) {
                    callBack.callBack(response.getCode(), response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (callBack != null) {
                    // -1 stands for a network failure in the code that callers receive.
                    callBack.callBack(-1, "网络错误");
                }
            }
        });
    }

    /** Posts with the loading dialog shown; calls back on success, toasts the refusal otherwise. */
    private static void postLoading(final Activity activity, String url, RequestParams params, final CallBack callBack) {
        // On a network failure, Loading.onFailure toasts and callBack is not called, so callBack
        // runs only on an accepted request.
        HttpUtils.post(url, params, new Loading<Object>(activity, new TypeToken<Response<Object>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<Object> response) {
                if (response.isSuccess()) {
                    callBack.callBack();
                } else {
                    T.showShort(activity, response.getMsg());
                }
            }
        });
    }

    /** A handler that shows the loading dialog while its request runs and toasts a network failure. */
    private abstract static class Loading<D> extends onOKJsonHttpResponseHandler<D> {
        /**
         * Kept so the handler can show and close the dialog and can toast on this activity.
         */
        private final Activity activity;

        Loading(Activity activity, TypeToken<Response<D>> typeToken) {
            super(typeToken);
            this.activity = activity;
        }

        @Override
        public void onStart() {
            // Only a BaseActivity has the loading dialog; for any other activity the request still
            // runs, with toasts but no dialog.
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).showLoadingDialog();
            }
        }

        @Override
        public void onFinish() {
            // The HTTP library calls onFinish after both success and failure, so the dialog opened
            // in onStart is always closed.
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).closeLoadingDialog();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            // None of the subclasses override this, so no Loading user calls back on a network
            // failure; the only result is this toast.
            T.showShort(activity, "网络错误");
        }
    }
}
