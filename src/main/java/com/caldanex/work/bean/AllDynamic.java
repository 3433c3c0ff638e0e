/*
 * Holds one page of dynamics, with no code or msg envelope of its own. ListBean is Serializable,
 * so an item can be put into an Intent or Bundle as it is. Only likes and is_like have setters, so
 * those two values can be changed on an item already in the list while everything else stays as
 * mapped.
 */
package com.caldanex.work.bean;

import java.io.Serializable;
import java.util.List;

/** A page of dynamics with their authors, as Dynamic/getAllDynamic answers it. */
public class AllDynamic {
    /**
     * Null if the reply has no list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String d_id;
        private String user_id;
        private String phone;
        private String nickname;
        private String avatar;
        private String sex;
        private String signature;
        private String is_svip;
        private String content;
        /** The images' stored paths as a JSON array string, e.g. ["a\/1.jpg","b.jpg"]. */
        private String img;
        /** The number of comments. */
        private String count;
        /** The number of likes. */
        private String likes;
        /** "Y" when I like it. */
        private String is_like;
        /** "Y" when I follow its author. */
        private String is_follow;
        private String create_time;

        public String getD_id() {
            return d_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getPhone() {
            return phone;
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

        public String getIs_svip() {
            return is_svip;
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

        public String getLikes() {
            return likes;
        }

        /**
         * The count is text, so whoever changes it must parse and reformat it, for example "12" to
         * "13".
         */
        public void setLikes(String likes) {
            this.likes = likes;
        }

        public String getIs_like() {
            return is_like;
        }

        /**
         * Setting this alongside setLikes keeps the flag and the count in agreement.
         */
        public void setIs_like(String is_like) {
            this.is_like = is_like;
        }

        public String getIs_follow() {
            return is_follow;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
