/*
 * Mutable holder for one card command exchange: header and parameter bytes, lengths, status words,
 * and the signing and exchange key, certificate and key-size fields. Callers read and write every
 * field directly.
 */
package com.seltarix.bluetooth;

public final class ApduBuffer {
    public byte cla;
    public byte[] name;
    public byte signPubKeyId;
    public byte signPriKeyId;
    public byte signCertId;
    public int signKeyBits;
    public byte exchPubKeyId;
    public byte exchPriKeyId;
    public byte exchCertId;
    public int exchKeyBits;
    public byte reserved;
    public byte index;
    public short length;
    public byte ins;
    public byte le;
    public short lc;
    public byte p1;
    public byte p2;
    public byte status;
    public byte sw1;
    public byte sw2;

    public ApduBuffer() {
        this.status = 0;
        // name starts as 64 zero bytes for each new buffer.
        this.name = new byte[64];
        for (int i = 0; i < 64; i++) {
            this.name[i] = 0;
        }
    }
}
