/*
 * Application subclass that, when the process starts, keeps a static handle to itself and
 * registers the app with the WeChat open SDK. It also builds the signed-in user from the in-memory
 * profile plus the token stored in shared preferences.
 */
package com.caldanex.work;

import android.app.Application;

import com.caldanex.work.bean.UserInfoBean;
import com.caldanex.work.common.SPUtils;
import com.caldanex.work.utils.AppStore;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class CaiNiaoApplication extends Application {
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static IWXAPI api;
    private static CaiNiaoApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Runs before any screen, so the static api is ready for every activity.
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
    }

    public static CaiNiaoApplication getInstance() {
        return instance;
    }

    /** The signed-in user: the token saved at sign-in, and the profile once it is loaded. */
    public static UserInfoBean getUserBean() {
        UserInfoBean bean = AppStore.userInfoBean != null ? AppStore.userInfoBean : new UserInfoBean();
        // Overwrites token on each call, so a cached profile always carries the currently saved
        // token. A missing key yields the empty string.
        bean.token = SPUtils.getStringData(instance, "token", "");
        return bean;
    }
}
