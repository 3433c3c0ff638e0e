package com.caldanex.work.utils;

import com.amap.api.location.AMapLocation;
import com.caldanex.work.bean.UserInfoBean;

/** State the screens share while the app runs. */
public class AppStore {
    public static final String WX = "wxpay";
    public static final String AL = "alipay";
    public static final String YER = "balance";

    /** The signed-in user's profile, once loaded by ApiUtils.getUserMsg. */
    public static UserInfoBean userInfoBean;
    /** The pay method chosen in the pay popup: WX, AL or YER. */
    public static String PAYTYPE = WX;
    /** "show" after a WeChat payment succeeds. */
    public static String DDXQFB = "";
    /** The community sub-tab to open: 0 circle, 1 hot goods, 2 material. */
    public static int current = 0;
    /** Whether a freshly grabbed red packet's screen may be left. */
    public static boolean isBack = true;
    /** The dynamic whose comments are open. */
    public static String now_dongtai_id = "";
    public static AMapLocation aMapLocation;
    public static String x_Latitude = "";
    public static String y_Longitude = "";
    public static String district = "";
}
