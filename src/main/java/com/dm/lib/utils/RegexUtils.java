package com.dm.lib.utils;

import android.text.TextUtils;

/**
 * Text patterns.
 */
public class RegexUtils {

    private RegexUtils() {
    }

    /**
     * Masks the middle four digits of an 11-digit mobile number: 13812345678 gives 138****5678.
     * Anything else is returned unchanged ("" for null).
     */
    public static String hidePhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        if (!phone.matches("\\d{11}")) {
            return phone;
        }
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }
}
