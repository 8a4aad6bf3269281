package com.seltarix.model;

import com.edog.ELibrary;

public final class CardSession {
    static {
        ELibrary.getLibrary().i1("");
    }

    public String certificate;
    public String deviceName;
    public String signature;
    public String pairCode;
    public String serialNumber;
    public String commonName;
    public String publicKeyData;
    public String verifyCode;
    public boolean verified = false;
    public boolean locked = false;
    public boolean ready = false;
    public boolean paired = false;
    public int retryCount;
    private String token;
    private String nonce;

    private byte[] rawResponse;
    private String challenge;
    private boolean connected;
    private String sessionKey;

    public CardSession(byte[] rawResponse) {
        this.rawResponse = rawResponse;
    }

    @Override
    public final String toString() {
        return null;
    }

    private void reset() {
    }

    public final void applySession(boolean active, CardSession session) {
    }

    public final void applyResult(boolean success, String errMsg) {
    }

    public final boolean isValid() {
        return false;
    }

    private boolean isAuthorized() {
        return false;
    }

    private boolean isExpired() {
        return false;
    }

    private void logMessage(String message) {
    }

    public final boolean isConnected() {
        return false;
    }

    public final boolean isPaired() {
        return false;
    }

    public final boolean isVerified() {
        return false;
    }

    public final void close() {
    }
}
