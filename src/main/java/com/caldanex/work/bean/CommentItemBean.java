/*
 * Carries the fields that each comment and each reply share, all as Strings, so a caller parses
 * likes or create_time itself; a key missing from the answer leaves its field null.
 */
package com.caldanex.work.bean;

/** The fields every comment and reply carries, as the comment routes answer them. */
public class CommentItemBean {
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

    /**
     * likes and is_like are the only fields with setters, so they alone can change after the
     * answer is read; likes stays a String, so a new count has to be written back as text.
     */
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
