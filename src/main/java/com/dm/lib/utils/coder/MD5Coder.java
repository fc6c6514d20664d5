/*
 * Hashes a string to MD5 hex text: the UTF-8 bytes go through one MessageDigest, and each digest
 * byte becomes two hex digits, high half first.
 */
package com.dm.lib.utils.coder;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests.
 */
public class MD5Coder {

    private MD5Coder() {
    }

    /**
     * MD5 of the text's UTF-8 bytes as 32 lowercase hex digits. Null counts as "".
     */
    public static String encode(String text) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // The mask removes sign extension. Byte 0xAB is -85, -85 >> 4 is -6, and -6 & 0xF
                // is 10, which gives 'a'. The low half is 11, which gives 'b'.
                hex.append(Character.forDigit((b >> 4) & 0xF, 16));
                hex.append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
