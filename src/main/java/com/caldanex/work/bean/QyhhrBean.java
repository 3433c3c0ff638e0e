/*
 * Maps the area-partner answer as a status code, a message and a DataBean holding the current
 * partner's avatar and nickname beside a list of bids.
 */
package com.caldanex.work.bean;

import java.util.List;

/** AreaCopartner/getAreaName: the area partner of a province and the bids for it. */
public class QyhhrBean {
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

    public static class DataBean {
        /**
         * The partner is given only by avatar and nickname, with no user id, while each bid in
         * area_list does carry user_id.
         */
        private String area_avatar;
        private String area_nickname;
        private List<AreaListBean> area_list;

        public String getArea_avatar() {
            return area_avatar;
        }

        public String getArea_nickname() {
            return area_nickname;
        }

        public List<AreaListBean> getArea_list() {
            return area_list;
        }

        public static class AreaListBean {
            private String user_id;
            private String avatar;
            private String nickname;
            /**
             * area_beans is a String, so ranking bids by amount needs parsing; as text "90" sorts
             * after "100".
             */
            private String area_beans;
            private String create_time;

            public String getUser_id() {
                return user_id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getArea_beans() {
                return area_beans;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
