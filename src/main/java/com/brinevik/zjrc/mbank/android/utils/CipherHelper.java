/*
 * Keeps a key string in an instance that only the class itself can construct, beside a static
 * instance field and methods taking ciphertext strings or input streams; outside code reaches it
 * through the static getInstance(key).
 */
package com.brinevik.zjrc.mbank.android.utils;

import com.edog.ELibrary;

import java.io.InputStream;
import java.security.Key;

public class CipherHelper {

    static {
        ELibrary.getLibrary().i1("MTYzNg==");
    }

    private String key;
    private static CipherHelper instance;

    private CipherHelper(String key) {
        this.key = key;
    }

    public static CipherHelper getInstance(String key) {
        return null;
    }

    private Key buildKey(byte[] keyBytes) {
        return null;
    }

    private byte[] decodeBytes(String input) {
        return null;
    }

    public InputStream decryptStream(InputStream in) {
        return null;
    }

    public String decryptText(String ciphertext) {
        return null;
    }
}
