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
        byte[] k = HexUtil.hexToBytes(key);
        byte[] data = HexUtil.hexToBytes(input);
        byte[] out = iv == null ? cipher.ecb(k, data, encrypt) : cipher.cbc(k, HexUtil.hexToBytes(iv), data, encrypt);
        return HexUtil.bytesToHex(out);
    }

    private static void reset() {}

    private static void copyBlock(byte[] output, byte[] source, int srcOffset, int dstOffset, int length) {
        System.arraycopy(source, srcOffset, output, dstOffset, length);
    }

    /** ISO 9797-1 method 2: 80, then 00 up to a whole 8-byte block. */
    private static String pad(String hex) {
        byte[] data = HexUtil.hexToBytes(hex);
        byte[] out = new byte[(data.length / 8 + 1) * 8];
        copyBlock(out, data, 0, 0, data.length);
        out[data.length] = (byte) 0x80;
        return HexUtil.bytesToHex(out);
    }

    private String crypt(String key, String input, boolean encrypt) {
        return transform(input, key, null, encrypt);
    }

    /** The key that a PIN stands for: its text right-filled with F to 16 bytes, under the SDK key. */
    public final String encode(String input) {
        StringBuilder hex = new StringBuilder(HexUtil.stringToHex(input));
        while (hex.length() == 0 || hex.length() % 32 != 0) {
            hex.append('F');
        }
        return transform(hex.toString(), DeviceFlags.defaultKeyHex, DeviceFlags.defaultIv, true);
    }

    public final String encryptWithKey(String input, String key, String iv) {
        return transform(pad(input), key, iv, true);
    }

    /** ECB with the key; pad first applies method 2 padding to the input. */
    public final String encrypt(String input, String key, boolean pad) {
        return crypt(key, pad ? pad(input) : input, true);
    }

    public final String decryptWithKey(String output, String key, String iv) {
        return transform(output, key, iv, false);
    }

    public final String decrypt(String output, String key, boolean pad) {
        return crypt(key, pad ? pad(output) : output, false);
    }

    public final String desEncrypt(String data, String key, boolean pad) {
        return encrypt(data, key.substring(0, 16), pad);
    }

    public final String tripleDesEncrypt(String data, String key, boolean pad) {
        return encrypt(data, key, pad);
    }

    /** CBC-MAC of the padded data with single DES, starting from init. */
    public final String desMac(String hexData, String key, String init) {
        String out = transform(pad(hexData), key.substring(0, 16), init, true);
        return out.substring(out.length() - 16);
    }

    /** ISO 9797-1 MAC algorithm 3: single DES CBC with the left key, triple DES on the last block. */
    public final String tripleDesMac(String hexData, String key, String init) {
        if (key.length() == 16) {
            return desMac(hexData, key, init);
        }
        String last = desMac(hexData, key, init);
        String tail = crypt(key.substring(16, 32), last, false);
        return crypt(key.substring(0, 16), tail, true);
    }

    public final String computeMac(String hexData, String init, String key) {
        return tripleDesMac(hexData, key, init);
    }

    public final String computeMac(String hexData) {
        return tripleDesMac(hexData, DeviceFlags.defaultKeyHex, DeviceFlags.defaultIv);
    }
}
