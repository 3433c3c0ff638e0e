/*
 * Maps a packet-detail answer as a status code, a message and a flat DataBean that carries the
 * publisher, content, link, the viewer's draw and follow state, and the drawers.
 */
package com.caldanex.work.bean;

import java.util.List;

/** A red packet as RedPurse/getRedPurseDetail answers it: its publisher, content, what the viewer drew and who drew it. */
public class RedPusreDetail {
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
        private String user_id;
        private String nickname;
        private String avatar;
        private String content;
        private String img;
        private String title;
        private String link;
        /** Comments under the packet. */
        private String count;
        /** What the signed-in user drew from it ("" when nothing). */
        private String draw_money;
        /**
         * Since draw_money can be "", a caller parses it only after checking for empty; draw_beans
         * is a separate String, so money and beans drawn are read apart.
         */
        private String draw_beans;
        /** "Y" when the signed-in user follows the publisher. */
        private String follow_stutas;
        private List<DrawListBean> draw_list;

        public String getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }

        public String getCount() {
            return count;
        }

        public String getDraw_money() {
            return draw_money;
        }

        public String getDraw_beans() {
            return draw_beans;
        }

        public String getFollow_stutas() {
            return follow_stutas;
        }

        /**
         * follow_stutas is the only field with a setter, so it alone can be changed on a loaded
         * detail.
         */
        public void setFollow_stutas(String follow_stutas) {
            this.follow_stutas = follow_stutas;
        }

        public List<DrawListBean> getDraw_list() {
            return draw_list;
        }

        /**
         * A drawer is carried only as an avatar, with no id or amount, so the list supports
         * showing faces and counting drawers but not naming them.
         */
        public static class DrawListBean {
            private String avatar;

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
