package com.caldanex.work.bean;

/** The WeChat user as /sns/userinfo answers it. */
public class WXUserInfo {
    public String openid;
    public String nickname;
    public String headimgurl;
}
