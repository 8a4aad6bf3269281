package com.seltarix.model;

public final class SecureBuffer implements CommonConstants {
    private short sequence;
    private byte[] receiveBuffer;
    private byte[] sendBuffer;
    private int offset;

}
