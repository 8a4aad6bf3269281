package com.seltarix.cipher;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES and triple DES without padding. An 8-byte key is single DES; a 16-byte key is triple DES
 * with K1 K2 K1, a 24-byte key triple DES as it is.
 */
public final class CipherEngine {

    public byte[] ecb(byte[] key, byte[] data, boolean encrypt) {
        return run(key, null, data, encrypt);
    }

    public byte[] cbc(byte[] key, byte[] iv, byte[] data, boolean encrypt) {
        return run(key, iv, data, encrypt);
    }

    private static byte[] run(byte[] key, byte[] iv, byte[] data, boolean encrypt) {
        try {
            String alg = key.length == 8 ? "DES" : "DESede";
            byte[] k = key;
            if (key.length == 16) {
                k = new byte[24];
                System.arraycopy(key, 0, k, 0, 16);
                System.arraycopy(key, 0, k, 16, 8);
            }
            Cipher cipher = Cipher.getInstance(alg + (iv == null ? "/ECB/NoPadding" : "/CBC/NoPadding"));
            int mode = encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE;
            SecretKeySpec spec = new SecretKeySpec(k, alg);
            if (iv == null) {
                cipher.init(mode, spec);
            } else {
                cipher.init(mode, spec, new IvParameterSpec(iv, 0, 8));
            }
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }
}
