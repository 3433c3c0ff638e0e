/*
 * Maps the hireable-staff answer as a status code, a message and a DataBean whose list holds one
 * ListBean per staff entry.
 */
package com.caldanex.work.bean;

import java.util.List;

/** Staff/getStaffList type 1: the staff that can be hired, with their price in beans. */
public class StaffBean {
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

        public static class ListBean {
            private String id;
            private String title;
            private String img;
            /**
             * beans_num, number and power_num are Strings, so comparing two prices needs parsing;
             * as text "900" sorts after "1000".
             */
            private String beans_num;
            private String number;
            private String power_num;
            /**
             * type is a String, so matching it takes a string comparison such as with "1", not the
             * int 1.
             */
            private String type;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public String getBeans_num() {
                return beans_num;
            }

            public String getNumber() {
                return number;
            }

            public String getPower_num() {
                return power_num;
            }

            public String getType() {
                return type;
            }
        }
    }
}
