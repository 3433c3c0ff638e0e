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

        public static class ListBean {
            private String cid;
            private String user_id;
            private String nickname;
            private String avatar;
            private String sex;
            private String content;
            private String create_time;
            private String likes;
            /** "Y" when the signed-in user likes it. */
            private String is_like;
            /** The replies; the tree's SublistBean is SubLIstB. */
            private List<SubLIstB> sublist;

            public String getCid() {
                return cid;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getSex() {
                return sex;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getLikes() {
                return likes;
            }

            public void setLikes(String likes) {
                this.likes = likes;
            }

            public String getIs_like() {
                return is_like;
            }

            public void setIs_like(String is_like) {
                this.is_like = is_like;
            }

            public List<SubLIstB> getSublist() {
                return sublist;
            }
        }
    }
}
