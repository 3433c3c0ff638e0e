/*
 * Holds one staff-list answer. It has no setters, so its private fields only change through
 * reflection, such as a JSON mapper's. code and msg give the outcome, and data.list holds one
 * ListBean per hired staff entry.
 */
package com.caldanex.work.bean;

import java.util.List;

/** Staff/getStaffList type 2: the staff the user has hired, each with its expiry. */
public class StaffBean2 {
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
         * Stays null unless the parsed answer sets it, so callers must check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String title;
            /**
             * Kept as the raw string the answer gives; no date parsing happens here.
             */
            private String expiration_date;

            public String getTitle() {
                return title;
            }

            public String getExpiration_date() {
                return expiration_date;
            }
        }
    }
}
