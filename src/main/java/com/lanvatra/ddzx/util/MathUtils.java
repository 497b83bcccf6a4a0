package com.lanvatra.ddzx.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic on numbers given as text.
 */
public class MathUtils {

    /**
     * Digits kept after the decimal point by divide.
     */
    private static final int DIV_SCALE = 10;

    /**
     * v1 / v2 with 10 decimals, rounded half up; the result always contains a '.'. A zero v2
     * throws ArithmeticException, and text that is not a number throws NumberFormatException.
     */
    public static String divide(String v1, String v2) {
        // For example divide("1", "3") gives "0.3333333333"; toPlainString keeps small results out
        // of exponent form such as 1E-10.
        return new BigDecimal(v1).divide(new BigDecimal(v2), DIV_SCALE, RoundingMode.HALF_UP)
                .toPlainString();
    }

    /**
     * v1 * v2, exact. The result has as many decimals as the two inputs together, so a product of
     * a divide result keeps its '.'.
     */
    public static String multiply(String v1, String v2) {
        // No rounding: multiply("0.3333333333", "3") gives "0.9999999999".
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).toPlainString();
    }
}
