/*
 * Maps the level list as a status code, a message and a DataBean holding one ListBean per level,
 * in the order the list gives.
 */
package com.caldanex.work.bean;

import java.util.List;

/** UserGroup/getGroupList: the member levels in level order, each with its targets and rewards. */
public class GetGroupBean {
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Every field of a level is a String, counts and rates included, so any comparison between
         * levels or arithmetic on a rate needs parsing first, and a key left out of the answer
         * leaves null.
         */
        public static class ListBean {
            /**
             * id is a String too, so matching it against another id is a string comparison in
             * which "1" and "01" differ.
             */
            private String id;
            private String img;
            private String referrer_num;
            private String upgrade_effectnum;
            private String keep_effectnum;
            private String recovery_level;
            private String beans_rate;
            private String beans_extra;
            private String referrer_rate;
            private String staffgroup_title;

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getReferrer_num() {
                return referrer_num;
            }

            public String getUpgrade_effectnum() {
                return upgrade_effectnum;
            }

            public String getKeep_effectnum() {
                return keep_effectnum;
            }

            public String getRecovery_level() {
                return recovery_level;
            }

            public String getBeans_rate() {
                return beans_rate;
            }

            public String getBeans_extra() {
                return beans_extra;
            }

            public String getReferrer_rate() {
                return referrer_rate;
            }

            public String getStaffgroup_title() {
                return staffgroup_title;
            }
        }
    }
}
