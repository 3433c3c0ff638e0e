package com.caldanex.work.config;

/** Fixed addresses. */
public class Constants {
    /** The host of the pages that shared links open. */
    public static final String SHARE_URL = "http://api.example";
}
