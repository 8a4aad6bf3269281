package com.seltarix.crypto;

import com.edog.ELibrary;
import com.seltarix.cipher.CipherEngine;

public final class CryptoHelper {
    /**
     * Each CryptoHelper instance holds its own CipherEngine.
     */
    private CipherEngine cipher = new CipherEngine();

    static {
        ELibrary.getLibrary().i1("Njgz");
    }

    private String transform(String input, String key, String iv, boolean encrypt) {
        return null;
    }

    private static void reset() {}

    private static void copyBlock(byte[] output, byte[] source, int srcOffset, int dstOffset, int length) {}

    private String crypt(String key, String input, boolean encrypt) {
        return null;
    }

    public final String encode(String input) {
        return null;
    }

    public final String encryptWithKey(String input, String key, String iv) {
        return null;
    }

    public final String encrypt(String key, String input, boolean encrypt) {
        return null;
    }

    public final String decryptWithKey(String output, String key, String iv) {
        return null;
    }

    public final String decrypt(String key, String output, boolean encrypt) {
        return null;
    }
}
