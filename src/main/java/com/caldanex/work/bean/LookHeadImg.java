/*
 * Maps the viewers answer as a status code, a message and a plain list of viewers.
 */
package com.caldanex.work.bean;

import java.util.List;

/** The viewers of a dynamic, as Dynamic/addBrowsRecords answers them. */
public class LookHeadImg {
    private int code;
    private String msg;
    /**
     * data is the list itself, not wrapped in a further object; each entry holds only a user id
     * and an avatar.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String user_id;
        private String avatar;

        public String getUser_id() {
            return user_id;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
