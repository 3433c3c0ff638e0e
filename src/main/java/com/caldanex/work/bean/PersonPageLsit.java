/*
 * Maps a homepage answer: a status code and message around a DataBean that holds the user's
 * profile, follow state, counts and one page of dynamics. DataBean and both nested beans implement
 * Serializable while the outer wrapper does not, so the payload alone can be passed on as a
 * serialized object.
 */
package com.caldanex.work.bean;

import java.io.Serializable;
import java.util.List;

/** A user's homepage as User/getUserHomepg answers it: profile, counts and one page of dynamics. */
public class PersonPageLsit {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Serializing a DataBean also writes its userDetailMsg and dynamicList; both element types
     * implement Serializable, and the list itself has to be a serializable implementation for this
     * to succeed.
     */
    public static class DataBean implements Serializable {
        private UserDetailMsgBean userDetailMsg;
        /** "Y" when the signed-in user follows this user. */
        private String is_follow;
        /**
         * follow, fans and dynamicCount are totals held as Strings, apart from dynamicList, which
         * carries only one page; the list's size is not the dynamic count.
         */
        private String follow;
        private String fans;
        private String dynamicCount;
        private List<DynamicListBean> dynamicList;

        public UserDetailMsgBean getUserDetailMsg() {
            return userDetailMsg;
        }

        public String getIs_follow() {
            return is_follow;
        }

        public String getFollow() {
            return follow;
        }

        public String getFans() {
            return fans;
        }

        public String getDynamicCount() {
            return dynamicCount;
        }

        public List<DynamicListBean> getDynamicList() {
            return dynamicList;
        }

        public static class UserDetailMsgBean implements Serializable {
            private String user_id;
            private String nickname;
            private String avatar;
            private String signature;
            /**
             * Location comes as three separate Strings, province, city and county, with no
             * combined field.
             */
            private String province;
            private String city;
            private String county;

            public String getUser_id() {
                return user_id;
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

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getCounty() {
                return county;
            }
        }

        public static class DynamicListBean implements Serializable {
            private String d_id;
            private String content;
            private String img;
            private String create_time;
            /**
             * Each dynamic carries its own is_follow, apart from the DataBean's is_follow; nothing
             * here keeps the two in step.
             */
            private String is_follow;

            public String getD_id() {
                return d_id;
            }

            public String getContent() {
                return content;
            }

            public String getImg() {
                return img;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getIs_follow() {
                return is_follow;
            }
        }
    }
}
