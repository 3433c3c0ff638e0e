package com.caldanex.work.bean;

/** One reply under a comment (CommentBean's sublist). */
public class SubLIstB {
    private String nickname;
    private String content;

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }
}
