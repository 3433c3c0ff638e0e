/*
 * Maps the dynamic-detail answer as a status code and message, then data, whose list holds the
 * dynamic and its author's profile flattened into one object.
 */
package com.caldanex.work.bean;

/** One dynamic with its author, as Dynamic/getDynamicDetail answers it. */
public class DynamiclDetail {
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

        /**
         * Despite its name, ListBean is one object, not a collection: getList returns a single
         * dynamic, so a caller reads its fields directly rather than taking an index.
         */
        public static class ListBean {
            private String d_id;
            private String user_id;
            private String nickname;
            private String avatar;
            private String sex;
            private String signature;
            private String content;
            /**
             * img, count and create_time are all Strings; count in particular has to be parsed to
             * show or change a number, and a missing key leaves null rather than zero.
             */
            private String img;
            /** The number of comments. */
            private String count;
            private String create_time;

            public String getD_id() {
                return d_id;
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

            public String getSignature() {
                return signature;
            }

            public String getContent() {
                return content;
            }

            public String getImg() {
                return img;
            }

            public String getCount() {
                return count;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
