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

        public static class ListBean {
            private String cid;
            /** The red packet or dynamic the comment is under, and its type ("1" red packet, "2" dynamic). */
            private String topic_id;
            private String type;
            private String user_id;
            private String nickname;
            private String avatar;
            private String sex;
            private String content;
            private String create_time;
            private String likes;
            private String is_like;
            private List<SublistBean> sublist;

            public String getCid() {
                return cid;
            }

            public String getTopic_id() {
                return topic_id;
            }

            public String getType() {
                return type;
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

            public List<SublistBean> getSublist() {
                return sublist;
            }

            public static class SublistBean {
                private String cid;
                private String user_id;
                private String nickname;
                private String avatar;
                private String sex;
                private String content;
                private String create_time;
                private String likes;
                private String is_like;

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
            }
        }
    }
}
