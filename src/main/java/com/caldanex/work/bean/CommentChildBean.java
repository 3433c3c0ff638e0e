package com.caldanex.work.bean;

import java.util.List;

/** One comment with all its replies, as Comment/getCommonChildList answers it. */
public class CommentChildBean {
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
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean extends CommentItemBean {
            /** The red packet or dynamic the comment is under, and its type ("1" red packet, "2" dynamic). */
            private String topic_id;
            private String type;
            private List<SublistBean> sublist;

            public String getTopic_id() {
                return topic_id;
            }

            public String getType() {
                return type;
            }

            public List<SublistBean> getSublist() {
                return sublist;
            }

            public static class SublistBean extends CommentItemBean {
            }
        }
    }
}
