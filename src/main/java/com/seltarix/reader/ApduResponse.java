package com.seltarix.reader;

/**
 * One card answer: the data bytes, the status word and how long the exchange took. The buffer
 * holds a whole certificate, so readers copy into it without resizing.
 */
public final class ApduResponse {
    public byte[] data = new byte[4096];
    public int length;
    public int sw;
    public int sw2;
    public int elapsedMs;
    public int outLength;
    public String dataHex;
}
