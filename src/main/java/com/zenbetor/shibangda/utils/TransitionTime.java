/*
 * Formats a millisecond timestamp given as text into a "yyyy-MM-dd HH:mm:ss" string, with an empty
 * string for input that is empty or not a whole number.
 */
package com.zenbetor.shibangda.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式转换。
 */
public class TransitionTime {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 毫秒时间戳文本转成 "yyyy-MM-dd HH:mm:ss"；空的或不是数字时返回空字符串。
     */
    public static String getCurrentTime(String millis) {
        if (TextUtils.isEmpty(millis)) {
            return "";
        }
        try {
            // Surrounding spaces are trimmed first, so " 1700000000000 " parses, while a decimal
            // or an out-of-range number throws and gives "".
            long time = Long.parseLong(millis.trim());
            // A new formatter on each call means no SimpleDateFormat is shared between threads;
            // the text uses the device's default time zone.
            return new SimpleDateFormat(PATTERN, Locale.CHINA).format(new Date(time));
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
