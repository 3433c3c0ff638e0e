package com.caldanex.work.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /** A time in seconds since the epoch, as text, as yyyy-MM-dd HH:mm. */
    public static String format_yyyy_MMstr(String seconds) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000));
        } catch (NumberFormatException e) {
            return seconds;
        }
    }
}
