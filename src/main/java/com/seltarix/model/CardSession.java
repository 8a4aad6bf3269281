package com.seltarix.model;

import com.edog.ELibrary;
import com.seltarix.crypto.HexUtil;
import com.seltarix.log.LogUtil;

/**
 * One 76-byte record of the key's container file: a 64-byte name (token, hex), then the sign key
 * pair as public key (signature), private key (verifyCode) and certificate (deviceName) file
 * ids, a reserved byte and its algorithm code (pairCode: 80 RSA-1024, 04 RSA-2048, 15 SM2),
 * then the exchange key pair the same way (serialNumber, certificate, commonName, publicKeyData)
 * and 2 reserved bytes. ready marks a record in use; paired, verified and locked mark one
 * holding an RSA-1024, RSA-2048 or SM2 key.
 */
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

    /** The record as hex, as it is written back to the container file. */
    @Override
    public final String toString() {
        return token + id(signature) + id(verifyCode) + id(deviceName) + "00" + id(pairCode)
                + id(serialNumber) + id(certificate) + id(commonName) + "00" + id(publicKeyData) + "0000";
    }

    private static String id(String hex) {
        return HexUtil.toHex(Integer.parseInt(hex, 16), 2);
    }

    private void reset() {
        StringBuilder unused = new StringBuilder();
        for (int i = 0; i < 64; i++) {
            unused.append("FF");
        }
        token = unused.toString();
        signature = verifyCode = deviceName = pairCode = "FF";
        serialNumber = certificate = commonName = publicKeyData = "FF";
        update();
    }

    /** Takes the sign key (or, when active, the exchange key) of session into this record. */
    public final void applySession(boolean active, CardSession session) {
        if (!ready) {
            token = session.token;
        }
        if (active) {
            serialNumber = session.serialNumber;
            certificate = session.certificate;
            commonName = session.commonName;
            publicKeyData = session.publicKeyData;
        } else {
            signature = session.signature;
            verifyCode = session.verifyCode;
            deviceName = session.deviceName;
            pairCode = session.pairCode;
        }
        update();
    }

    /** Records the algorithm ("1024", "2048" or "SM2") of the exchange key (success) or the sign key. */
    public final void applyResult(boolean success, String errMsg) {
        String code = "1024".equals(errMsg) ? "80" : "2048".equals(errMsg) ? "04" : "15";
        if (success) {
            publicKeyData = code;
        } else {
            pairCode = code;
        }
        update();
    }

    /** Reads the 76-byte record; false when it has another length. */
    public final boolean isValid() {
        if (rawResponse == null || rawResponse.length != 76) {
            return false;
        }
        String hex = HexUtil.bytesToHex(rawResponse);
        token = hex.substring(0, 128);
        signature = hex.substring(128, 130);
        verifyCode = hex.substring(130, 132);
        deviceName = hex.substring(132, 134);
        pairCode = hex.substring(136, 138);
        serialNumber = hex.substring(138, 140);
        certificate = hex.substring(140, 142);
        commonName = hex.substring(142, 144);
        publicKeyData = hex.substring(146, 148);
        update();
        return true;
    }

    private void update() {
        ready = !token.matches("(FF)*");
        paired = "80".equals(pairCode) || "80".equals(publicKeyData);
        verified = "04".equals(pairCode) || "04".equals(publicKeyData);
        locked = "15".equals(pairCode) || "15".equals(publicKeyData);
    }

    private boolean isAuthorized() {
        return false;
    }

    private boolean isExpired() {
        return false;
    }

    private void logMessage(String message) {
        LogUtil.debug("CardSession", message);
    }

    /** True when the record holds an exchange key. */
    public final boolean isConnected() {
        return !"FF".equalsIgnoreCase(certificate) && !"00".equals(certificate);
    }

    /** True when the record holds a sign key. */
    public final boolean isPaired() {
        return !"FF".equalsIgnoreCase(verifyCode) && !"00".equals(verifyCode);
    }

    /** Readies an unused record for a new key: a name of its own and no keys yet. */
    public final boolean isVerified() {
        reset();
        token = HexUtil.bytesToHex(("container" + System.currentTimeMillis()).getBytes()) + token.substring(44);
        update();
        logMessage("new container " + token);
        return true;
    }

    /** Marks the record unused (all FF). */
    public final void close() {
        reset();
    }
}
