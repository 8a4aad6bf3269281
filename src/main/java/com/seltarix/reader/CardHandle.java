package com.seltarix.reader;

/**
 * One reader slot: the key's Bluetooth address, the link state and what the key reported about
 * itself. state is 3 while connected, 4 after an explicit disconnect and 0 after a failed setup.
 */
public final class CardHandle {
    public String macAddress;
    public boolean enabled;
    public int openFlag;
    public int connType;
    public int protocol;
    public int state;
    public int status;
    public int deviceType;
    public int cardType;
    public Object connection;
    public String szKeySerialNumber;
    public String sessionKey;
    public String lastCommand;
}
