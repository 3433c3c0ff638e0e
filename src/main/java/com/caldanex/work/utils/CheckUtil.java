package com.caldanex.work.utils;

public class CheckUtil {
    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isMobile(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
