/*
 * Holds one account's userId, token, nickname and wx_code as plain mutable fields, each with a
 * getter and a setter. Nothing is validated or defaulted, so every field stays null until it is
 * set.
 */
package com.caldanex.work.sqlite;

/** A row of the login table: who signed in on this device. */
public class User {
    private String userId;
    private String token;
    private String nickname;
    private String wx_code;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getWx_code() {
        return wx_code;
    }

    public void setWx_code(String wx_code) {
        this.wx_code = wx_code;
    }
}
