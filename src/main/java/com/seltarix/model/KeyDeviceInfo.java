package com.seltarix.model;

public final class KeyDeviceInfo {
    public String deviceNameText;
    public String serialText;
    public String deviceAddress;
    public int versionMinor;
    public int versionMajor;
    private byte statusCode;
    private int flagBits;

    public KeyDeviceInfo() {
    }
}
