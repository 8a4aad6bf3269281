package com.seltarix.model;

/**
 * The key pair chosen for signing: file ids of its public and private key, and its size code
 * (512 to 2048, or 15 for SM2).
 */
public final class KeyInfo {
    public byte pubKeyId;
    public byte priKeyId;
    public int keyBits;
    public int fileId;
    public int fileLength;
}
