package com.seltarix.bluetooth;

/**
 * How the key SDK reports an outcome: code 0 is success. A sign reports the certificate (hex) in
 * certHex and the signature in signature; other jobs report their value in data.
 */
public interface ResultCallback {
    void returnResult(int code, String certHex, String signature, String data);
}
