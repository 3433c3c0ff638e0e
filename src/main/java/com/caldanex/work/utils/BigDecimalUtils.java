package com.caldanex.work.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Money arithmetic without double rounding slips. */
public class BigDecimalUtils {
    public static double multiply(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    /** The value with scale decimals, rounded half up, as text. */
    public static String format(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** value as a whole percent of total, at most 100; 100 when total is not above zero. */
    public static int getPercent(float value, float total) {
        if (total <= 0) {
            return 100;
        }
        return Math.min(100, BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(100))
                .divide(BigDecimal.valueOf(total), 0, RoundingMode.DOWN).intValue());
    }
}
