package com.caldanex.work.bean;

import java.util.List;

/** A page of comments under a red packet or a dynamic, as ?c=Comment&a=getCommentList answers it, each with its replies. */
public class CommentBean {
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

        public static class ListBean extends CommentItemBean {
            /** The replies under the comment. */
            private List<SubLIstB> sublist;

            public List<SubLIstB> getSublist() {
                return sublist;
            }
        }
    }
}
