package com.lanvatra.ddzx.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * String checks used by the screens: emptiness, length and mobile numbers, plus the address part
 * of a web page URL.
 */
public class StringUtils {

    /**
     * 手机号码：1 开头的 11 位数字，例如 13812345678。
     */
    private static final Pattern PHONE_NUM = Pattern.compile("^1\\d{10}$");

    /**
     * True for null or "".
     */
    public static boolean isEmpty(CharSequence str) {
        // Whitespace-only text is not empty.
        return TextUtils.isEmpty(str);
    }

    /**
     * True when the text has at least one character.
     */
    public static boolean notEmpty(CharSequence str) {
        return !TextUtils.isEmpty(str);
    }

    /**
     * True when the text is exactly one character long, as each verification code box must be.
     */
    public static boolean isLength1(CharSequence str) {
        // Length counts UTF-16 units, so a single emoji counts as 2 and fails.
        return str != null && str.length() == 1;
    }

    /**
     * 是否是手机号码
     */
    public static boolean isPhoneNum(String str) {
        // Only 11 plain digits pass; spaces, "+86" or dashes fail the match.
        return str != null && PHONE_NUM.matcher(str).matches();
    }

    /**
     * 不是手机号码（包括空）
     */
    public static boolean notPhoneNum(String str) {
        // Null also counts as not a phone number.
        return !isPhoneNum(str);
    }

    /**
     * Returns the address of a web page without its query: the text before the first '?', or the
     * whole text when it has none. Null gives "".
     */
    public static String getWebViewUrl(String url) {
        if (url == null) {
            return "";
        }
        int index = url.indexOf('?');
        return index < 0 ? url : url.substring(0, index);
    }
}
