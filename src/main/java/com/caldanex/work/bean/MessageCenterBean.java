/*
 * Maps the message list as a status code, a message and data, which is directly the list of
 * entries.
 */
package com.caldanex.work.bean;

import java.util.List;

/** The message centre's list (Message/getMessageList): each message's image, title and time. */
public class MessageCenterBean {
    private int code;
    private String msg;
    private List<MessageCenterChildBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<MessageCenterChildBean> getData() {
        return data;
    }

    public static class MessageCenterChildBean {
        private String id;
        private String title;
        private String bigimg;
        /**
         * pubtime and the other fields are Strings as sent, so any date handling needs the caller
         * to parse pubtime first.
         */
        private String pubtime;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getBigimg() {
            return bigimg;
        }

        public String getPubtime() {
            return pubtime;
        }
    }
}
