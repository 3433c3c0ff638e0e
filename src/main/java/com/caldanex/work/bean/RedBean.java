/*
 * Maps a page of grabbable red packets as a status code, a message and a DataBean whose list holds
 * one ListBean per packet.
 */
package com.caldanex.work.bean;

import java.util.List;

/** RedPurse/redPurseList: a page of the red packets the signed-in user may grab. */
public class RedBean {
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
            private String avatar;
            private String nickname;
            private String content;
            /**
             * x_axis and y_axis are Strings, so any numeric use needs parsing, and a missing key
             * leaves null.
             */
            private String x_axis;
            private String y_axis;
            /**
             * draw_moeny is the only double in a packet, so it needs no parsing, and a missing key
             * leaves 0.0, not null.
             */
            private double draw_moeny;

            public String getId() {
                return id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getContent() {
                return content;
            }

            public String getX_axis() {
                return x_axis;
            }

            public String getY_axis() {
                return y_axis;
            }

            public double getDraw_moeny() {
                return draw_moeny;
            }
        }
    }
}
