package com.caldanex.work.bean;

import java.util.List;

/** One page of my follows or fans (the data of UserFollow/getUserFllowList and getUserFansList). */
public class GFBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /** A follow: user_id follows be_userid; the profile fields are the other person's. */
    public static class ListBean {
        private String id;
        private String user_id;
        private String be_userid;
        private String nickname;
        private String avatar;
        private String signature;
        private String sex;

        public String getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getBe_userid() {
            return be_userid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getSignature() {
            return signature;
        }

        public String getSex() {
            return sex;
        }
    }
}
