/*
 * Holds the profile answer in public fields, so callers read user_msg and user_detail directly;
 * only the token has a getter. Every value, including flags and counts, is a string.
 */
package com.caldanex.work.bean;

/** The signed-in user's profile as ?c=User&a=getUserMsg answers it. */
public class UserInfoBean {
    public String token;
    public UserMsg user_msg;
    public UserDetail user_detail;

    public String getToken() {
        return token;
    }

    public static class UserMsg {
        public String uid;
        public String phone;
        public String nickname;
        public String avatar;
        public String group_id;
        public String group_name;
        /**
         * MineFragment treats the exact string "Y" as set and anything else, including null, as
         * not set. is_realname is read the same way.
         */
        public String is_svip;
        public String svip_date;
        public String is_realname;
        public String alipay_account;
        public String balance;
        public String beans;
        public String invite_code;
        public String follow_num;
        public String fans_num;
        public String dynamic_num;
        public String team_num;
        public String zxl;
        public String yxl;
    }

    public static class UserDetail {
        public String user_id;
        public String truename;
        public String weixin;
        public String signature;
    }
}
