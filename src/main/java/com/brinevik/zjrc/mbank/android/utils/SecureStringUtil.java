/*
 * Encrypts strings with AesUtil under one static key and carries the cipher bytes as Base64Util
 * text, decrypting in the reverse order.
 */
package com.brinevik.zjrc.mbank.android.utils;

import com.brinevik.log.Logger;
import com.brinevik.mbank.util.security.AesUtil;

import java.security.Key;

public class SecureStringUtil {
    private static Key secretKey;

    static {
        initKey();
    }

    /**
     * Failures differ by direction: encrypt returns "" and decrypt returns null, both after
     * logging; a null input fails the same way.
     */
    public static String encrypt(String str) {
        String enString;
        try {
            byte[] en = AesUtil.encrypt(str.getBytes(), secretKey);
            enString = Base64Util.encode(en);
        } catch (Exception e) {
            Logger.logError("CryptoKeyUtil", e.getMessage(), e);
            return "";
        }
        return enString;
    }

    /**
     * Runs once from the static initializer: a 16-character AesUtil.iv supplies the key bytes, any
     * other length falls back to the fixed literal, and every call then shares that key.
     */
    private static void initKey() {
        if (AesUtil.iv.length() != 16) {
            secretKey = AesUtil.toKey("abcdefghijklmnop".getBytes());
        } else {
            secretKey = AesUtil.toKey(AesUtil.iv.getBytes());
        }
    }

    public static String decrypt(String str) {
        String deString = null;
        try {
            byte[] de =  AesUtil.decrypt(Base64Util.decode(str), secretKey);
            deString = new String(de);
        } catch (Exception e) {
            Logger.logError("CryptoKeyUtil",e.getMessage(), e);
            return null;
        }
        return deString;
    }
}
